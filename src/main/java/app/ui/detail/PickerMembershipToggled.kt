/*
 * Overlay event that carries the key of a list whose membership was toggled.
 */
package app.ui.detail

data class OnPickerMembershipToggled(val listKey: String) : CommentOverlayEvent()
