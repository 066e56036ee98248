/*
 * Grid entry keyed by catalog, addon and type, compared by value.
 */
package app.home

data class SeeAllKey(
    val catalogId: String,
    val addonId: String,
    val type: String,
) : GridItem()
