/*
 * Composable that takes a link string; its body emits no UI.
 */
package app.ui.compose3

import androidx.compose.runtime.Composable

@Composable
fun LinkLabelPlaceholder(link: String) {
}
