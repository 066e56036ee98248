package app.player2

class SubtitleLoadAction(
    val value: String?,
    val callback: ((String) -> Unit)?,
    val state: d1.c1_2<Boolean>,
    val variant: Int,
) : (w1.g0_2) -> Unit {
    override fun invoke(it: w1.g0_2) {
        // Both variants behave the same: state mirrors focus, and the callback fires only when
        // focus is gained and value is non-null.
        when (variant) {
            0 -> {
                val focusState = it as w1.h0_2
                // State is updated before the callback, so the callback observes the new focus
                // state.
                state.setValue(focusState.b())
                if (focusState.b()) {
                    val currentValue = value
                    if (currentValue != null) {
                        callback?.invoke(currentValue)
                    }
                }
            }
            else -> {
                val focusState = it as w1.h0_2
                state.setValue(focusState.b())
                if (focusState.b()) {
                    val currentValue = value
                    if (currentValue != null) {
                        callback?.invoke(currentValue)
                    }
                }
            }
        }
    }
}
