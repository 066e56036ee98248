/*
 * Holds a people tab, its label and its own FocusRequester.
 */
package app.ui.detail

import androidx.compose.ui.focus.FocusRequester

data class PeopleTabItem(
    val tab: PeopleTab,
    val label: String,
    val focusRequester: FocusRequester,
)
