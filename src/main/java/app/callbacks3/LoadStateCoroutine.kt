/*
 * Runs one of five suspend actions chosen by `kind`, reusing `scratch` and `collector` for
 * differently typed values in each branch. Kind 0 replaces an outstanding press held in an
 * observable value, and kind 1 runs the owner's pending action before sending an event into a
 * channel. Kind 2 emits a press after an optional tap delay, and kind 3 waits for a job and then
 * emits a press immediately followed by its release. Any other kind animates a float from zero to
 * a scroll target's remaining distance.
 */
package app.callbacks3

import app.channel.EventChannel
import app.dispatch2.ObservableValue
import app.foundation.PressTiming
import app.foundation.PressableNode
import app.interaction.InteractionSink
import app.interaction.PressCancel
import app.interaction.PressRelease
import app.interaction.PressStart
import app.motion.Duration2
import app.node.ScrollTarget
import app.node.SemanticsReader
import app.stylus.StylusEvent
import app.stylus.StylusState
import app.updates.FloatStepUpdater
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Each branch casts `scratch` and `collector` to its own types, so the arguments must match the
 * chosen `kind` or `invoke` throws ClassCastException.
 */
class LoadStateCoroutine(
    private val kind: Int,
    private val startTime: Long,
    private val scratch: Any?,
    private val collector: Any?
) : suspend (Any?) -> Unit {
    /**
     * Only the secondary constructor assigns this, and kind 1 casts it to StylusState, so kind 1
     * instances come from that constructor.
     */
    private var owner: Any? = null

    /**
     * Fixes `kind` to 1, passing the channel as `scratch` and the event as `collector`.
     */
    constructor(
        state: StylusState,
        startTime: Long,
        channel: EventChannel,
        event: StylusEvent
    ) : this(1, startTime, channel, event) {
        owner = state
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val latest = collector as InteractionSink?
                val latestValue = scratch as ObservableValue<Any?>
                // Cancel the press still in progress before starting a new one
                val current = latestValue.value as PressStart?
                if (current != null) {
                    val cancel = PressCancel(current)
                    latest?.emit(cancel)
                    latestValue.value = null
                }
                val press = PressStart(startTime)
                latest?.emit(press)
                latestValue.value = press
            }
            1 -> {
                (owner as StylusState).pendingAction?.invoke()
                val channel = scratch as EventChannel
                val event = collector as StylusEvent
                channel.send(event)
            }
            2 -> {
                val snapshot = scratch as PressableNode
                // If the coroutine is cancelled during `delay`, it throws CancellationException
                // and no press is emitted.
                if (snapshot.shouldDelayPress()) {
                    delay(PressTiming.tapDelay)
                }
                val press = PressStart(startTime)
                val latest = collector as InteractionSink
                latest.emit(press)
                snapshot.pressInteraction = press
            }
            3 -> {
                val latest = collector as InteractionSink
                (scratch as Job).join()
                val press = PressStart(startTime)
                val release = PressRelease(press)
                latest.emit(press)
                latest.emit(release)
            }
            else -> {
                // Also reached for kind 4 and any other unlisted value.
                val snapshot = scratch as ScrollTarget
                val reader = p1 as SemanticsReader
                // The remaining distance becomes the animation's end value, so the animation runs
                // from 0 toward it.
                val remaining = snapshot.distanceTo(startTime)
                val previous = collector as Ref.FloatRef
                val updater = FloatStepUpdater(previous, snapshot, reader, 17)
                Duration2.animate(0.0f, remaining, block = updater)
            }
        }
    }
}
