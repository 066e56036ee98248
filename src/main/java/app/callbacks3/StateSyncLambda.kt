/*
 * Forwards a picked value to `onChange`, then sets `visibleState` to true and increments the
 * counter in `valueState`.
 */
package app.callbacks3

import androidx.compose.runtime.MutableState as ObservableValue
import com.sysalin.tv.domain.model.Subtitle

class StateSyncLambda(
    private val onChange: Function1<Any?, Any?>,
    private val visibleState: ObservableValue<Any?>,
    private val valueState: ObservableValue<Any?>,
    private val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Both branches differ only in the cast: kind 1 needs an Int, any other kind a Subtitle, and a
     * wrong type throws before `onChange` runs.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                p1 as Int
                onChange.invoke(p1)
                visibleState.value = true
                // Reading through Number accepts any numeric start value, so 2 becomes 3, while
                // Int.MAX_VALUE wraps to Int.MIN_VALUE.
                valueState.value = (valueState.value as Number).toInt() + 1
            }
            else -> {
                p1 as Subtitle
                onChange.invoke(p1)
                visibleState.value = true
                valueState.value = (valueState.value as Number).toInt() + 1
            }
        }
        return Unit
    }
}
