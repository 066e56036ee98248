package app.home

/**
 * A catalog card of the home carousel's row; [focusKey] is its [Catalog] entry, whose focus key
 * CarouselRowTitleLookup looks the row's title up by.
 */
class CarouselCatalogRowItem(@JvmField val focusKey: Catalog?)
