package e0

import androidx.compose.runtime.MutableState

/**
 * Callbacks on one captured state, merged into one class; kind picks the body. Kinds 21 and 22
 * are the modern and classic sidebars' "switch profile": clearing the chosen flag brings the
 * profile picker back. Kind 28 is the click on the "add repository" card's field surface: it
 * starts editing, as the add-on install card's field does.
 */
class k(val captured: Any?, val kind: Int) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            28 -> {
                val editing = captured as MutableState<Boolean>
                editing.value = true
            }
            else -> {
                val profileChosen = captured as MutableState<Boolean>
                profileChosen.value = false
            }
        }
    }
}
