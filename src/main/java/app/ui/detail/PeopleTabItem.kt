package app.ui.detail

/**
 * One people tab, its label, and the focus requester it uses.
 */
data class PeopleTabItem(
    val tab: PeopleTab,
    val label: String,
    val focusRequester: w1.y_2,
)
