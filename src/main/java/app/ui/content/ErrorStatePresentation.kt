/*
 * Holds error text together with character ranges to render in bold.
 */
package app.ui.content

data class ErrorStatePresentation(val text: String, val boldRanges: List<IntRange>)
