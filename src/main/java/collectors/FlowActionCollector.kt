package collectors

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collectors merged into one class; kind picks the body.
 * Kind 4: each event shows the message [second] as a toast in the context [first].
 * Kind 5: each new value replays the animation [first] in the scope [second], from 0 to 1.
 */
class FlowActionCollector(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> Toast.makeText(first as Context, second as String, Toast.LENGTH_SHORT).show()
            else -> {
                val animatable = first as Animatable<Float, AnimationVector1D>
                (second as CoroutineScope).launch {
                    animatable.snapTo(0f)
                    animatable.animateTo(1f, tween(durationMillis = 300))
                }
            }
        }
    }
}
