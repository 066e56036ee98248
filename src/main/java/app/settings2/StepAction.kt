package app.settings2

/**
 * A stepper card's button: kind 0 lowers [value] by [step] down to [bound], kind 1 raises it up
 * to [bound]; [onValueChange] receives the new value. Nothing happens while the card is not
 * [active].
 */
internal class StepAction(
    private val active: Boolean,
    private val value: Int,
    private val step: Int,
    private val bound: Int,
    private val onValueChange: (Int) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (!active) return
        when (kind) {
            0 -> onValueChange((value - step).coerceAtLeast(bound))
            else -> onValueChange((value + step).coerceAtMost(bound))
        }
    }
}
