/*
 * Maps the focus and key callbacks of one list item onto shared state, chosen by kind. Kind 0
 * stores this item's index when focus arrives and notifies target. Kind 1 opens the item from key
 * events and swallows the release that follows. Other kinds write row and item indexes into a
 * FocusPosition. The state serves as an index holder in kind 0 and as a Boolean flag in the other
 * kinds.
 */
package app.ui.content

import app.home.FocusPosition
import app.input.KeyCodes

/**
 * Lambda de foco e teclas de um item; `kind` escolhe o comportamento:
 * 0 = foco recebido, 1 = tecla pressionada, outro = posição do item focado.
 */
class FocusKeyLambda(
    private val target: Any?,
    private val index: Int,
    private val state: d1.c1_2<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds a kind 0 instance; focusState must be the index holder that kind 0 reads with g and
     * writes with h.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(index: Int, onInitiallyFocused: (Any?) -> Any?, focusState: d1.k1_2) :
        this(onInitiallyFocused, index, focusState as d1.c1_2<Any?>, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val focusState = arg as w1.g0_2
                val intState = state as d1.k1_2
                if ((focusState as w1.h0_2).b()) {
                    ContentDefaults.defaultStyle
                    // The index is written only when it differs, so refocusing the same item does
                    // not call target again.
                    if (intState.g() != index) {
                        intState.h(index)
                        (target as (Any?) -> Any?).invoke(index)
                    }
                }
                return Unit
            }
            1 -> {
                val event = (arg as j2.b_2).a
                val onKey = target as (Any?) -> Any?
                if (event.action == 0) {
                    // Tecla de menu abre logo
                    if (event.keyCode == 82) {
                        state.value = true
                        onKey(index)
                        return true
                    }
                    // Pressão longa ou repetida da tecla de confirmação também abre
                    if ((event.isLongPress || event.repeatCount > 0) && KeyCodes.isConfirmKey(event.keyCode)) {
                        state.value = true
                        onKey(index)
                        return true
                    }
                }
                // The flag set by a press above lets the release of that confirm key be consumed
                // instead of passing on as a separate click.
                if (event.action == 1 && state.value as Boolean && KeyCodes.isConfirmKey(event.keyCode)) {
                    state.value = false
                    return true
                }
                return false
            }
            else -> {
                val intValue = (arg as Number).toInt()
                // Any pending open flag is cleared before the new position is recorded.
                if (state.value as Boolean) {
                    state.value = false
                }
                val position = target as FocusPosition
                position.rowIndex = index
                position.itemIndex = intValue
                return Unit
            }
        }
    }
}
