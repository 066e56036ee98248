package app.home

import com.sysalin.tv.domain.model.MetaPreview

/**
 * A section of the home screen.
 */
abstract class HomeSection

/** An item of the hero section: the title previewed there, as the grid's hero block holds it. */
typealias HeroItem = MetaPreview
