/*
 * An immutable title and detail for a parental warning, compared by value.
 */
package app.player2

data class ParentalWarning(val title: String, val detail: String)
