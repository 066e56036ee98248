package com.sysalin.tv.domain.model

/** A catalog an addon's manifest declares, with the extras (genre, search, skip...) it takes. */
data class CatalogDescriptor(
    val type: ContentType,
    val rawType: String?,
    val id: String,
    val name: String,
    val extra: List<CatalogExtra>,
) {
    /** The catalog type as the addon spells it. */
    val apiType: String
        get() = rawType ?: type.toApiString()
}

/** True when the catalog declares the extra [name], compared ignoring case. */
fun CatalogDescriptor.supportsExtra(name: String): Boolean =
    extra.any { it.name.equals(name, ignoreCase = true) }

/**
 * How many items one page of the catalog skips: the smallest positive option of its "skip" extra,
 * or 100 when the extra lists none.
 */
fun CatalogDescriptor.skipStep(): Int =
    extra.firstOrNull { it.name.equals("skip", ignoreCase = true) }
        ?.options?.mapNotNull { it.toIntOrNull() }?.filter { it > 0 }?.minOrNull() ?: 100
