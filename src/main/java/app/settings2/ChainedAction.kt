/*
 * Wraps a consumer so that each value it receives is cast to the type chosen by caseIndex, passed
 * to the consumer, and then followed by afterAction. invoke always returns Unit. An input of the
 * wrong type throws ClassCastException before either function runs.
 */
package app.settings2

import app.settings3.DataSource2
import app.settings3.SourceScope
import app.settings3.SubtitleMode
import app.settings3.ThresholdUnit
import app.settings3.UpdateMode
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ChainedAction(
    private val consumer: Function1<Any?, Any?>,
    private val afterAction: Function0<Any?>,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Cases 0 and 5 require a non-null String, so a null input fails here, unlike in cases
            // 1, 9 and 10.
            0, 5 -> {
                val value = p1 as String
                consumer.invoke(value)
                afterAction.invoke()
            }
            1, 9, 10 -> {
                // These variants pass a missing value through unchanged.
                val value = p1 as String?
                consumer.invoke(value)
                afterAction.invoke()
            }
            2, 7 -> {
                val value = p1 as Int
                consumer.invoke(value)
                afterAction.invoke()
            }
            3 -> {
                val value = p1 as UpdateMode
                consumer.invoke(value)
                afterAction.invoke()
            }
            4 -> {
                val value = p1 as SourceScope
                consumer.invoke(value)
                afterAction.invoke()
            }
            6 -> {
                val value = p1 as ThresholdUnit
                consumer.invoke(value)
                afterAction.invoke()
            }
            8 -> {
                val value = p1 as DataSource2
                consumer.invoke(value)
                afterAction.invoke()
            }
            else -> {
                val value = p1 as SubtitleMode
                consumer.invoke(value)
                afterAction.invoke()
            }
        }
        return Unit
    }
}
