package e0

import androidx.compose.runtime.MutableState

/**
 * Callbacks on one captured state, merged into one class; kind picks the body. Kinds 21 and 22
 * are the modern and classic sidebars' "switch profile": clearing the chosen flag brings the
 * profile picker back.
 */
class k(val captured: Any?, val kind: Int) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            else -> {
                val profileChosen = captured as MutableState<Boolean>
                profileChosen.value = false
            }
        }
    }
}
