/*
 * Immutable record of preview text, genre and image URL values with a series flag; as a data class
 * it compares by value and supports copy, and its eight fields defaulted to null may be left out
 * when constructing it.
 */
package app.home

data class HeroPreview(
	val title: String,
	val logo: String?,
	val description: String?,
	val contentTypeText: String?,
	val isSeries: Boolean,
	val yearText: String?,
	val runtimeText: String? = null,
	val secondaryHighlightText: String? = null,
	val imdbText: String?,
	val ageRatingText: String? = null,
	val statusText: String? = null,
	val countryText: String? = null,
	val languageText: String? = null,
	val genres: List<String>,
	val poster: String?,
	val backdrop: String?,
	val imageUrl: String?,
	val frozenBackdropUrl: String? = null,
	val frozenLogoUrl: String? = null,
)
