package app.player2

// Runs the action on a key press of the given key, or on release of the back key
class KeyActionHandler(private val variant: Int, private val onDismissControls: () -> Unit) : (j2.b_2) -> Boolean {
    override fun invoke(p1: j2.b_2): Boolean {
        val event = p1.a
        when (variant) {
            0 -> {
                // Variant 0 and the default act on key-down of j2.a_2.d.
                if (event.action == 0 && j2.a_2.a(j2.c_2.a(event.keyCode), j2.a_2.d)) {
                    onDismissControls()
                    return true
                }
                return false
            }
            1 -> {
                // Acts on release of back (4), so the matching press passes through unconsumed.
                if (event.action == 1 && event.keyCode == 4) {
                    onDismissControls()
                    return true
                }
                return false
            }
            2 -> {
                if (event.action == 1 && event.keyCode == 4) {
                    onDismissControls()
                    return true
                }
                return false
            }
            else -> {
                if (event.action == 0 && j2.a_2.a(j2.c_2.a(event.keyCode), j2.a_2.d)) {
                    onDismissControls()
                    return true
                }
                return false
            }
        }
    }
}
