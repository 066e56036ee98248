/*
 * Runs one of several unrelated suspend tasks, chosen by an integer kind fixed at construction,
 * through a single function object. Four generic slots plus the kind are set once by the
 * constructors and read back in invoke, where each branch casts them to the types that branch
 * needs. What invoke's receiver is differs by branch: a coroutine scope for kinds 0, 18 and the
 * default, a flow for kind 4, and unused otherwise. Several branches register state, run
 * suspending work, then undo the registration in a finally block, so cleanup also runs on failure
 * or cancellation.
 */
package app.dispatch2

import backstack.BackStackEntry
import flags.InputFlags
import foundation.PressState
import foundation.TapGestureTask
import geometry.Rect
import gestures.runGestureLoop
import input.ImeOptions
import input.OffsetMapping
import input.TextFieldValue
import input.TextInputService
import intercept.InterceptorChain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import loader.EventListener
import loader.RealImageLoader
import navigation.FlowStateCollector
import navigation.Navigator
import observers.ApplyObserver
import platform.PlatformTextInputSession
import pointer.PointerInputScope
import reader.StateValueReader
import relocation.BringIntoViewRequester
import request.ImageRequest
import selection.SelectionManager
import display.Size
import snapshot.SnapshotGlobals
import tasks.InputSessionTask
import text.TextFieldCollector
import text.TextFieldState
import text.TextLayoutProxy
import text.computeDefaultSize
import textinput.InputMethodManagerImpl
import textinput.InputModifierNode
import textinput.InputSession
import textinput.RequestAdapter
import textinput.SessionRequest
import animation.AnimationVector1D
import animation.SeekableTransition
import animation.SeekingAnimation
import animation.Transition
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import text.stopInputSession
import kotlin.math.roundToLong

/**
 * Library code R8 merged into [HomeCoroutineTask], moved here unchanged; the libraries' own copies
 * are the ones built, so this file stays out of the build. Kind 0 is the Compose runtime's
 * Recomposer.recompositionRunner, 4 navigation-compose's NavHost predictive-back handler, 6 and 7
 * foundation's legacy text field (input session collector, bringSelectionEndIntoView), 17 coil's
 * image-loader interceptor chain, 18 Compose ui's platform text input session, 20 animation-core's
 * SeekableTransitionState.animateTo and the default (22) foundation's detectTapGestures loop.
 */
@Suppress("UNCHECKED_CAST")
private class HomeCoroutineTaskLibraryKinds private constructor(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : suspend (Any?) -> Any? {

    /**
     * Builds the default-branch task: the pointer scope goes in target, the gesture callback in
     * first, the optional tap callback in second and the press state in third, with extra left
     * null.
     */
    constructor(
        scope: PointerInputScope,
        onGesture: suspend (Any?, Any?) -> Any?,
        onTap: ((Any?) -> Unit)?,
        pressState: PressState
    ) : this(22, scope, null, onGesture, onTap, pressState)

    /**
     * Builds kind 20: the target state goes in extra, the seekable transition in second and the
     * transition in third, with target and first left null.
     */
    constructor(seekable: SeekableTransition, targetState: Any?, transition: Transition) :
        this(20, null, targetState, null, seekable, transition)

    /**
     * Any kind without its own branch falls to the default branch and casts target to a pointer
     * input scope, so a slot holding an unexpected type fails with a ClassCastException at its
     * cast.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                // Registers the recomposer as running for the lifetime of the block.
                val recomposer = first as Recomposer
                // The job of the scope this call runs in is what gets recorded, so a second runner
                // on another job is refused.
                val runnerJob = (receiver as CoroutineScope).coroutineContext.job
                // The checks run in a fixed order (recorded close cause, then shut-down state,
                // then an existing runner), and each throws before anything is registered, so a
                // refused start leaves no cleanup to do.
                synchronized(recomposer.stateLock) {
                    recomposer.closeCause?.let { throw it }
                    if (recomposer.stateFlow.value <= RecomposerState.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.runnerJob != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.runnerJob = runnerJob
                    recomposer.deriveStateLocked()
                }
                val applyObserver = ApplyObserver(5, recomposer)
                SnapshotGlobals.advance(SnapshotGlobals.emptyObserver)
                synchronized(SnapshotGlobals.lock) {
                    // The list is replaced with a new list that has the observer added, under the
                    // global lock, rather than changed in place.
                    SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers + applyObserver
                }
                val observerHandle = androidx.media3.common.p_2(12, applyObserver)
                // MutableStateFlow.update retries its compare-and-set until it succeeds, so
                // concurrent registrations are not lost.
                Recomposer.runningRecomposers.update { it.add(recomposer.recomposerInfo) }
                try {
                    // The compositions are read under the state lock, then invalidated outside it.
                    val compositions = synchronized(recomposer.stateLock) {
                        recomposer.knownCompositionsLocked()
                    }
                    for (index in compositions.indices) {
                        compositions[index].invalidateAll()
                    }
                    // coroutineScope returns only after the block and all its children finish, so
                    // the cleanup below runs only when the recompose loop ends or throws.
                    coroutineScope(
                        androidx.lifecycle.j0_2(1, null, second as RecomposeTask, third as FrameSignal)
                            as suspend CoroutineScope.() -> Unit
                    )
                } finally {
                    observerHandle.a()
                    synchronized(recomposer.stateLock) {
                        // The job is cleared only if it is still this call's job, so a runner
                        // recorded by another call is left in place.
                        if (recomposer.runnerJob === runnerJob) {
                            recomposer.runnerJob = null
                        }
                        recomposer.deriveStateLocked()
                    }
                    RecomposerInfo.removeRunning(recomposer.recomposerInfo)
                }
                Unit
            }

            4 -> {
                // Predictive back: follows the back gesture progress and pops the top entry when it completes.
                val progress = second as MutableFloatState
                val inPredictiveBack = third as MutableState<Boolean>
                val navigator = target as Navigator
                val backStack = first as MutableState<List<BackStackEntry>>
                var currentEntry: BackStackEntry? = null
                // With a single entry there is nothing to go back to, so no progress is reset and
                // no entry is captured; both the top entry and the one beneath it are prepared for
                // the transition.
                if (backStack.value.size > 1) {
                    progress.floatValue = 0f
                    currentEntry = backStack.value.last()
                    navigator.prepareForTransition(currentEntry)
                    navigator.prepareForTransition(backStack.value[backStack.value.size - 2])
                }
                try {
                    (receiver as Flow<Any?>).collect(FlowStateCollector(backStack, inPredictiveBack, progress, 0))
                    // The top entry captured before collecting is popped, not whatever is on top
                    // now, and only if more than one entry remains when the gesture flow
                    // completes.
                    if (backStack.value.size > 1) {
                        inPredictiveBack.value = false
                        navigator.popBackStack(currentEntry!!, false)
                    }
                } catch (e: CancellationException) {
                    if (backStack.value.size > 1) {
                        inPredictiveBack.value = false
                    }
                }
                Unit
            }

            6 -> {
                val state = target as TextFieldState
                try {
                    // snapshotFlow emits whenever the state read from extra changes, and each
                    // value is handed to the collector together with the text field state, input
                    // service, selection manager and IME options.
                    snapshotFlow(StateValueReader(extra as MutableState<*>, 10)).collect(
                        TextFieldCollector(
                            state,
                            first as TextInputService,
                            second as SelectionManager,
                            third as ImeOptions,
                            0
                        )
                    )
                } finally {
                    // The input session is stopped when collection ends for any reason, including
                    // cancellation.
                    state.stopInputSession()
                }
                Unit
            }

            7 -> {
                // Brings the cursor rectangle into view.
                val requester = target as BringIntoViewRequester
                val value = extra as TextFieldValue
                val delegate = (first as TextFieldState).textDelegate
                val layoutResult = (second as TextLayoutProxy).value
                val offsetMapping = third as OffsetMapping
                // The end of the selection is mapped into transformed-text offsets, because the
                // layout result is measured on the transformed text.
                val offset = offsetMapping.originalToTransformed(value.selection.max)
                // For text "abc" with the selection ending at 3, offset 3 is not below length 3
                // and is nonzero, so the rectangle of offset 2 is used; an offset of 0 in empty
                // text falls through to a default-size rectangle.
                val cursorRect = if (offset < layoutResult.layoutInput.text.text.length) {
                    layoutResult.getCursorRect(offset)
                } else if (offset != 0) {
                    layoutResult.getCursorRect(offset - 1)
                } else {
                    val defaultSize = computeDefaultSize(delegate.style, delegate.density, delegate.fontFamilyResolver)
                    // The low 32 bits of the packed default size become the rectangle's height;
                    // its width is fixed at 1.
                    Rect(0f, 0f, 1f, (defaultSize and 0xffffffffL).toInt().toFloat())
                }
                requester.bringIntoView(cursorRect)
                Unit
            }

            17 -> {
                val request = target as ImageRequest
                val chain = InterceptorChain(
                    request,
                    (extra as RealImageLoader).interceptors,
                    0,
                    request,
                    first as Size,
                    second as EventListener,
                    third != null
                )
                // The chain starts at index 0 with the request as both its first and current
                // request, and the value proceed returns is what invoke returns.
                chain.proceed(request)
            }

            18 -> {
                // Starts an input method session; the session is cleared when the call ends.
                val node = second as InputModifierNode
                val host = target as PlatformTextInputSession
                val scope = receiver as CoroutineScope
                val inputMethodManager = InputMethodManagerImpl(host.view)
                val session = InputSession(host.view, RequestAdapter(third as SessionRequest), inputMethodManager)
                // The session task is launched as a child of the receiving scope only when the
                // input flag is enabled.
                if (InputFlags.enabled) {
                    scope.launch(
                        block = InputSessionTask(6, null, node, inputMethodManager)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
                (first as ((InputSession) -> Unit)?)?.invoke(session)
                // The optional callback sees the session before it is stored on the node.
                node.currentSession = session
                // The try expression gives invoke startInputMethod's result, and the finally
                // clears the node's session whether that call returns, throws or is cancelled.
                try {
                    host.startInputMethod(session)
                } finally {
                    node.currentSession = null
                }
            }

            20 -> {
                // Animates a seekable transition to the target state.
                val transition = third as Transition
                val targetState = extra
                val seekable = second as SeekableTransition
                val currentState = seekable.currentStateHolder.value
                // When the target differs from the current state, the fraction and play time are
                // reset to 0, the old current state becomes the initial state, and the target
                // becomes the current state.
                if (targetState != currentState) {
                    seekable.endAllAnimations()
                    seekable.setFraction(0f)
                    transition.updateTarget(targetState)
                    transition.setPlayTimeNanos(0L)
                    seekable.setInitialState(currentState)
                    seekable.currentStateHolder.value = targetState
                }
                // The composed target is read under the transition's mutex.
                val composedTarget = seekable.mutex.withLock { seekable.composedTargetState }
                if (targetState != composedTarget) {
                    // Long.MIN_VALUE in lastFrameNanos marks that no frame has been seen yet, so
                    // the first frame is awaited through the context's frame clock instead of
                    // awaitNextFrame.
                    if (seekable.lastFrameNanos == Long.MIN_VALUE) {
                        monotonicFrameClock(coroutineContext).withFrameNanos(seekable.firstFrameCallback)
                    } else {
                        seekable.awaitNextFrame()
                    }
                    seekable.runAnimations()
                }
                // An early return happens if the target state holder already holds the target,
                // skipping the seeking setup and the waits.
                if (seekable.targetStateHolder.value == targetState) {
                    return Unit
                }
                val fractionState = seekable.fractionState
                if (fractionState.floatValue < 1f) {
                    var seeking = seekable.seekingAnimation
                    // An existing seeking animation without a spec is kept as it is; a new one is
                    // created or an existing one is reset only when there is none or it still has
                    // a spec.
                    if (seeking == null || seeking.animationSpec != null) {
                        val spec = seeking?.animationSpec
                        var velocity = SeekableTransition.defaultVelocity
                        if (seeking != null && spec != null) {
                            velocity = spec.getVelocity(
                                seeking.progressNanos,
                                seeking.initialValue,
                                SeekableTransition.targetVector,
                                seeking.initialVelocity ?: velocity
                            ) as AnimationVector1D
                        } else if (seeking != null && seeking.progressNanos != 0L) {
                            // A 500 000 000 ns duration gives 0.5 s, so the velocity becomes 2
                            // (fraction per second); Long.MIN_VALUE in durationNanos means the
                            // total duration is used instead, and a zero or negative duration
                            // keeps the default velocity.
                            val durationSeconds = (
                                if (seeking.durationNanos == Long.MIN_VALUE) seekable.totalDurationNanos
                                else seeking.durationNanos
                                ) / 1e9f
                            if (!(durationSeconds <= 0f)) {
                                velocity = AnimationVector1D(1f / durationSeconds)
                            }
                        }
                        if (seeking == null) {
                            seeking = SeekingAnimation()
                        }
                        val initialValue = seeking.initialValue
                        seeking.animationSpec = null
                        seeking.isComplete = false
                        seeking.startFraction = fractionState.floatValue
                        initialValue.update(fractionState.floatValue, 0)
                        seeking.durationNanos = seekable.totalDurationNanos
                        seeking.progressNanos = 0L
                        seeking.initialVelocity = velocity
                        // With fraction 0.25 and a duration of 400 000 000 ns, the remaining time
                        // is 0.75 × 400 000 000 = 300 000 000 ns.
                        seeking.remainingNanos =
                            ((1.0 - fractionState.floatValue) * seeking.durationNanos).roundToLong()
                        seekable.seekingAnimation = seeking
                    }
                }
                // After waiting for composition, the target becomes the initial state and the call
                // waits for the animation to end before the fraction is reset to 0.
                seekable.waitForComposition()
                seekable.setInitialState(targetState)
                seekable.awaitAnimationEnd()
                seekable.setFraction(0f)
                Unit
            }


            else -> {
                // The tap task is built on the receiver scope with the callbacks and press state
                // from the slots, and the gesture loop runs it on the pointer scope held in
                // target.
                runGestureLoop(
                    target as PointerInputScope,
                    TapGestureTask(
                        receiver as CoroutineScope,
                        first as suspend (Any?, Any?) -> Any?,
                        second as ((Any?) -> Unit)?,
                        third as PressState,
                        null
                    )
                )
                Unit
            }
        }
    }
}
