package app.catalog

import com.sysalin.tv.domain.model.MetaPreview

/**
 * The discover items to show: the fetched ones in their order, each title once, since pages of
 * an addon catalog may repeat a title. The plan stays in the state for the search screen; the
 * discover grid shows its items whatever the plan holds.
 */
fun prepareDiscoverItems(items: List<MetaPreview>, plan: LocalMatchedItemProjection.Plan?): Collection<MetaPreview> =
    items.distinctBy { "${it.apiType}:${it.id}" }
