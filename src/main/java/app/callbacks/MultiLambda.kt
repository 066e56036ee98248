/*
 * Bundles thirty unrelated single-argument callbacks into one Function1 class. An integer kind
 * picks the branch, and one captured object supplies that branch's context. Each call casts the
 * argument and the captured object to the types its branch expects. The branch then either
 * performs a side effect and returns Unit, or computes a value such as a back-stack entry, a
 * restored controller, a Boolean match, a packed color or a traversal action. No state is held
 * beyond the two constructor values, so an instance can be invoked repeatedly. The drag branch is
 * the only one that builds a fresh instance of the class, which it uses to walk nested children.
 */
package app.callbacks

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import animation.ColorVector
import animation.DropTarget
import animation.TransitionState
import cache.DiskCache
import channels.SendScope
import collection.KeySet
import colorspace.ColorSpace
import colorspace.ColorSpaces
import coroutines.Launcher
import datastore.FinalState
import datastore.StoreImpl
import dragdrop.DragNode
import drawing.DrawContext
import drawing.DrawScope
import drawing.DrawTransform
import effects.EffectLambda
import geometry.FloatRect
import grammar.CompositeRule
import grammar.Rule
import graphics.Brush
import graphics.ColorFactory
import graphics.LayerModifier
import graphics.LayerScope
import graphics.PackedColor
import interop.RequestHolder
import interop.TouchHandler
import interop.TouchInterop
import kotlin.jvm.internal.Lambda
import layout.AlignmentLines
import layout.LayoutNode
import layout.LinesOwner
import layout.NodeTraversal
import layout.RulerScope
import layout.TraversalAction
import listeners.ListenerEntry
import listeners.ListenerGroup
import measure.AlignmentLine
import measure.InsetRulerPair
import measure.InsetRulerSet
import measure.InsetValues
import measure.RectRulers
import modifiers.CanvasState
import modifiers.ShadowSpec
import navhost.ControllerFactory
import navigation.BackStackEntry
import navigation.DestinationNavigator
import navigation.NavigationOptions
import navigation.SavedEntryState
import navstack.EntryFactory
import nodes.BaseNode
import nodes.NodeEntry
import parsing.TextPosition
import platform.ChangeNotifier
import platform.InsetsNode
import platform.LayerDrawer
import platform.SemanticsDescriber
import platform.ViewObserver
import platform.ViewTracker
import pointer.EventReceiver
import pointer.EventSource
import rounding.Rounding
import rules.RuleMatching
import runtime.EffectScope
import runtime.MutableValueState
import runtime.ValueState
import scrolling.BringIntoViewNode
import semantics.SemanticsNode
import storage.StorageConnection
import tasks.TaskLambda
import units.Density
import units.IntPacking
import util.Util
import vector.NodeGroup
import vector.VectorNode
import vectors.ItemVector
import views.AttachedView
import java.io.IOException

/**
 * The kind and the captured object must be paired as the branches expect. A captured object or an
 * argument of the wrong type fails with ClassCastException at the first cast. Any kind outside 0
 * to 28, including a negative one, falls to the layer-modifier branch.
 */
public class MultiLambda(public val kind: Int, public val captured: Any?) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Builds the back-stack-entry mapping callback (kind 3) around the given navigator.
     */
    public constructor(navigator: DestinationNavigator, options: NavigationOptions?) : this(3, navigator)

    override fun invoke(p1: Any?): Any? {
        val u = Unit

        return when (kind) {
            0 -> {
                val it = p1 as DrawScope
                val outer = captured as DrawLayer
                val trace = outer.outlinePath

                // Clipping happens only when both flags are set and a path exists. Otherwise the
                // content is drawn unclipped, with no save or restore.
                if (outer.clip && outer.pathClip && trace != null) {
                    val remeasureCall = it.drawContext()
                    val token = remeasureCall.size()
                    remeasureCall.canvas().save()
                    try {
                        ((remeasureCall.transform as DrawTransform).context as DrawContext).canvas().clipPath(trace)
                        outer.drawContent(it)
                    } finally {
                        // Restore runs in finally, so the canvas save stays balanced even when
                        // drawContent throws. The value read from the context before saving is
                        // handed back here.
                        CanvasState.restore(remeasureCall, token)
                    }
                } else {
                    outer.drawContent(it)
                }
                u
            }

            1 -> {
                val it = p1 as IOException
                val e = captured as DiskCache
                Util.emptyByteArray
                // Any IOException marks the cache's journal as having errors, whatever the
                // exception says.
                e.hasJournalErrors = true
                u
            }

            2 -> {
                val it = p1 as VectorNode
                val drawableHolder = captured as NodeGroup

                // The node is marked dirty before the listener fires, so a listener reading the
                // group sees the mark already set. A null listener is skipped.
                drawableHolder.markDirty(it)
                drawableHolder.invalidateListener?.invoke(it)
                u
            }

            3 -> {
                val it = p1 as BackStackEntry
                val controller = captured as DestinationNavigator

                // The result is null when the entry has no destination or the navigator returns
                // null. It is the same entry when the navigator returns that same destination, and
                // a new entry for the returned destination otherwise.
                val state = it.destination
                if (state != null) {
                    it.arguments()
                    val destination = controller.navigate(state)
                    if (destination != null) {
                        if (destination == state) {
                            it
                        } else {
                            val graph = controller.state()
                            // The new destination's default arguments are merged with the original
                            // entry's arguments. The entry is then built with the host's context,
                            // lifecycle state and view model.
                            val copiedArgs = destination.addInDefaultArgs(it.arguments())
                            val host = graph.controller
                            EntryFactory.create(
                                host.context,
                                destination,
                                copiedArgs,
                                host.hostLifecycleState(),
                                host.viewModel
                            )
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            4 -> {
                val it = p1 as Bundle?
                // Builds a fresh controller and restores its saved state into it
                val navigator = ControllerFactory.createController(captured as Context)

                val backStack = navigator.backStackStates
                // A null bundle returns the newly created controller with nothing restored.
                if (it != null) {
                    // The class loader is set before any parcelable is read, so the saved objects
                    // can be unmarshalled with the app's classes.
                    it.classLoader = navigator.context.classLoader
                    navigator.navigatorStateToRestore = it.getBundle("android-support-nav:controller:navigatorState")
                    navigator.backStackToRestore =
                        it.getParcelableArray("android-support-nav:controller:backStack")
                    // Saved back stacks already present are cleared, so only the bundle's entries
                    // remain after restoring.
                    backStack.clear()
                    val backStackIds =
                        it.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds2 =
                        it.getStringArrayList("android-support-nav:controller:backStackIds")
                    // IDs pair with the string list by position. For example, [5, 9] with ["a",
                    // "b"] maps 5 to "a" and 9 to "b". Both must be present for any mapping to be
                    // restored, and the string list needs at least as many entries as the int
                    // array.
                    if (backStackIds != null && backStackIds2 != null) {
                        var index = 0
                        for (i in backStackIds.indices) {
                            val t = backStackIds[i]
                            navigator.backStackMap[t] = backStackIds2[index]
                            index++
                        }
                    }
                    val backStackIds3 =
                        it.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackIds3 != null) {
                        // Each listed ID has its own parcelable array, stored under the key
                        // suffixed with that ID. IDs whose array is missing are skipped.
                        val iterator = backStackIds3.iterator()
                        while (iterator.hasNext()) {
                            val id = iterator.next()
                            val parcelableArray =
                                it.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (parcelableArray != null) {
                                // The deque keeps the saved states in the order of the array.
                                val list = ArrayDeque<SavedEntryState>(parcelableArray.size)
                                for (p in parcelableArray) {
                                    list.addLast(p as SavedEntryState)
                                }
                                backStack[id] = list
                            }
                        }
                    }
                    // A missing key reads as false.
                    navigator.deepLinkHandled = it.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                navigator
            }

            5 -> {
                val position = p1 as TextPosition
                val predicate = captured as Rule
                // The captured rule must be a CompositeRule. Its result at the position is
                // compared back to the rule itself.
                val left = (predicate as CompositeRule).apply(position)
                val size = position.text
                val right = RuleMatching.endOf(left, size)
                var matched = false
                // A match needs the same rule and must reach the end of the input. With text of
                // length 5, an end of 5 matches at once. An end of 2 moves to offset 3 and matches
                // only if no character is current there.
                if (RuleMatching.isSameRule(left, predicate)) {
                    if (right < size.length) {
                        val character2 = position.moveTo(right + 1)
                        if (character2?.current() == null) {
                            matched = true
                        }
                    } else {
                        matched = true
                    }
                }
                matched
            }

            6 -> {
                val it = p1
                val holder = captured as ListenerGroup
                // Entries receive the value in list order, each with its own token. Receivers must
                // not change the entry list during delivery, because ArrayList's iterator fails on
                // concurrent modification.
                val iterator = (holder.entries as ArrayList<ListenerEntry>).iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    next.receiver.deliver(it, next.token)
                }
                u
            }

            7 -> {
                val it = p1 as MotionEvent
                ((captured as TouchInterop).touchHandler() as TouchHandler).invoke(it)
                u
            }

            8 -> {
                val it = p1 as Throwable
                val positionalMemoizer = captured as RequestHolder
                // Cancels the pending request with the given cause and then clears it, so a second
                // call finds null and does nothing.
                positionalMemoizer.pending?.cancel(it)
                positionalMemoizer.pending = null
                u
            }

            9 -> {
                val it = p1 as Throwable?
                val outerScope = captured as StoreImpl
                val connection = outerScope.connection
                // A null throwable leaves the store state unchanged; only the connection handling
                // below runs.
                if (it != null) {
                    outerScope.state.update(FinalState(it))
                }
                // The connection is closed only when it reports itself initialized.
                if (connection.isInitialized()) {
                    (connection.value as StorageConnection).close()
                }
                u
            }

            10 -> {
                val it = p1 as DrawScope
                val source = captured as Brush
                DrawScope.fillWithBrush(it, source, 0L, 0L, 0.0f, null, 126)
                u
            }

            11 -> {
                val it = p1 as LinesOwner
                val scope = captured as AlignmentLines
                // A child whose placeOrder is Int.MAX_VALUE contributes no lines at all.
                if (it.placeOrder() != Int.MAX_VALUE) {
                    if (it.alignmentLines().dirty) {
                        // Dirty alignment lines are recomputed by laying out the children first,
                        // so the calculated map read next is current.
                        it.layoutChildren()
                    }
                    val iterator = it.alignmentLines().calculated.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val line = entry.key as AlignmentLine
                        val value = entry.value as Number
                        // Each calculated line is added at its value, measured within the child's
                        // inner coordinator.
                        AlignmentLines.addLine(scope, line, value.toInt(), it.innerCoordinator())
                    }
                    // Walk up the coordinator chain until the owner's inner coordinator
                    var descendant = it.innerCoordinator().wrappedBy!!
                    // Each coordinator between the child and the owner adds its own lines at the
                    // positions it reports. The !! throws if the chain ends before it reaches the
                    // owner's inner coordinator.
                    while (descendant != (scope.owner as LinesOwner).innerCoordinator()) {
                        val iterator2 = scope.linesFor(descendant).keys.iterator()
                        while (iterator2.hasNext()) {
                            val line2 = iterator2.next() as AlignmentLine
                            AlignmentLines.addLine(
                                scope, line2, scope.positionOf(descendant, line2), descendant
                            )
                        }
                        descendant = descendant.wrappedBy!!
                    }
                }
                u
            }

            12 -> {
                val it = p1 as NodeEntry
                (captured as ItemVector).add(it)
                // Always returns true after adding the entry.
                true
            }

            13 -> {
                val it = p1 as Density
                val interactionDelegate = captured as LayoutNode
                interactionDelegate.setDensity(it)
                u
            }

            14 -> {
                val it = p1 as FloatRect
                val scrollHandler: BaseNode = captured as BringIntoViewNode
                // Nothing is launched for a detached node. The launched task receives the node and
                // the requested rectangle.
                if (scrollHandler.isAttached) {
                    Launcher.launch(
                        scrollHandler.coroutineScope(),
                        null,
                        null,
                        TaskLambda(28, null, scrollHandler, it),
                        3
                    )
                }
                u
            }

            15 -> {
                val receiver = p1 as EventReceiver
                receiver.receive((captured as EventSource).event)
            }

            16 -> {
                val rot = p1 as RulerScope
                val measureResult2 = (captured as InsetsNode).view
                // Rulers are provided only while at least one inset type is tracked. Otherwise the
                // scope is left untouched.
                if (measureResult2.insetsListener.trackedInsets.activeCount() > 0) {
                    InsetRulerSet.registry
                    rot.rulersSet = true
                    val child = rot.coordinator
                    val rootMatrix = child.coordinates()
                    // The marker value means no root position has been recorded yet
                    if (IntPacking.same(rot.rootPosition, 9223372034707292159L)) {
                        // The root position and size are recorded only the first time and kept
                        // after that.
                        rot.rootPosition = Rounding.roundToIntPair(rootMatrix.localToRoot(0L))
                        rot.rootSize = rootMatrix.size()
                    }
                    child.layoutNode().layoutDelegate.markDirty()
                    val packed = rootMatrix.size()
                    val informationsMap = measureResult2.insetsListener.insetValues
                    // The root size is packed into a Long and split into its upper and lower 32
                    // bits. For example, (1080 shl 32) or 1920 gives 1080 and 1920. Both halves go
                    // to every provideInset call.
                    val unpackFloat1 = (packed shr 32).toInt()
                    val unpackFloat2 = (packed and 4294967295L).toInt()
                    for (rulerType in InsetRulerSet.rulerTypes) {
                        // Every ruler type needs an entry in the values map, or the !! throws
                        // NullPointerException.
                        val info = informationsMap.get(rulerType)!! as InsetValues
                        val insetsKey = rulerType as InsetRulerPair
                        InsetRulerSet.provideInset(rot, insetsKey.current, info.currentInsets, unpackFloat1, unpackFloat2)
                        // Source and target rulers are provided only while that inset type is
                        // animating. Current and maximum rulers are provided every time.
                        if (info.animating.value as Boolean) {
                            InsetRulerSet.provideInset(rot, info.sourceRuler, info.sourceInsets, unpackFloat1, unpackFloat2)
                            InsetRulerSet.provideInset(rot, info.targetRuler, info.targetInsets, unpackFloat1, unpackFloat2)
                        }
                        InsetRulerSet.provideInset(rot, insetsKey.maximum, info.maximumInsets, unpackFloat1, unpackFloat2)
                    }
                    val rootMatrix2 = measureResult2.insetsListener.rectStates
                    if (rootMatrix2.isNotEmpty()) {
                        val insetsController = measureResult2.insetsListener.rectRulers
                        val data = rootMatrix2.content
                        val capacity = rootMatrix2.size
                        var index = 0
                        // Rect states and rect rulers are paired by index, and each state's Rect
                        // edges feed the four sides of the matching ruler. The rulers need an
                        // entry for every state.
                        while (index < capacity) {
                            val resolver: ValueState = data[index] as MutableValueState
                            val lookup = insetsController.get(index) as RectRulers
                            val invoke = resolver.value as Rect
                            rot.provide(lookup.left(), invoke.left)
                            rot.provide(lookup.top(), invoke.top)
                            rot.provide(lookup.right(), invoke.right)
                            rot.provide(lookup.bottom(), invoke.bottom)
                            index++
                        }
                    }
                }
                u
            }

            17 -> {
                val it = p1 as SemanticsNode
                val fixedGrid = captured as KeySet
                // True when the node's config is in the captured set.
                fixedGrid.contains(it.config)
            }

            18 -> {
                val it = p1 as SemanticsNode
                SemanticsDescriber.describe(it, captured as Resources)
            }

            19 -> {
                val e = p1 as EffectScope
                val valueStore = captured as ViewObserver
                // Returns a new kind-13 EffectLambda wrapped around the captured observer.
                EffectLambda(13, valueStore)
            }

            20 -> {
                // Only the call that flips the pending flag from false to true sends. While the
                // flag stays true, later calls send nothing. trySend does not suspend.
                if (ChangeNotifier.pending.compareAndSet(false, true)) {
                    (captured as SendScope).trySend(u)
                }
                u
            }

            21 -> {
                val it = p1 as DrawScope
                val measureCall = captured as LayerDrawer
                val owner = it.drawContext().canvas()
                val active = measureCall.drawBlock
                // With no draw block set, nothing is drawn. The block receives the canvas and the
                // context's current layer, which must be a DrawLayer.
                if (active != null) {
                    active.invoke(owner, it.drawContext().layer as DrawLayer)
                }
                u
            }

            22 -> {
                val it = p1 as AttachedView
                val cancel = it.pendingRelease
                // Any pending release is applied and cleared before the view is removed from the
                // tracker.
                if (cancel != null) {
                    it.release(cancel)
                    it.pendingRelease = null
                }
                val scrollState = captured as ViewTracker
                val list = scrollState.views
                val size = list.content
                val index = list.size
                var index2 = 0
                // A linear search with ==, ending at -1 when nothing matches. Only the first equal
                // view is removed.
                while (true) {
                    if (index2 >= index) {
                        index2 = -1
                        break
                    } else if (size[index2] == it) {
                        break
                    } else {
                        index2++
                    }
                }
                if (index2 >= 0) {
                    list.removeAt(index2)
                }
                // onEmpty runs whenever the list is empty afterwards, even when the view was not
                // found in a list that was already empty.
                if (list.size == 0) {
                    scrollState.onEmpty.invoke()
                }
                u
            }

            23 -> {
                val it = p1
                val element = captured
                // Structural equality with ==, so two nulls are equal.
                it == element
            }

            24 -> {
                val it = p1 as ColorVector
                val cte = captured as ColorSpace
                // Each component is clamped: lightness and alpha to 0..1, green-red and
                // blue-yellow to -0.5..0.5. For example, lightness 1.3 and greenRed -0.8 become
                // 1.0 and -0.5.
                val e2 = if (it.lightness < 0.0f) {
                    0.0f
                } else {
                    it.lightness
                }
                val e3 = if (e2 > 1.0f) {
                    1.0f
                } else {
                    e2
                }
                val e4 = if (it.greenRed < -0.5f) {
                    -0.5f
                } else {
                    it.greenRed
                }
                val e5 = if (e4 > 0.5f) {
                    0.5f
                } else {
                    e4
                }
                val e6 = if (it.blueYellow < -0.5f) {
                    -0.5f
                } else {
                    it.blueYellow
                }
                val e7 = if (e6 > 0.5f) {
                    0.5f
                } else {
                    e6
                }
                val e8 = if (it.alpha < 0.0f) {
                    0.0f
                } else {
                    it.alpha
                }
                val e9 = if (e8 > 1.0f) {
                    1.0f
                } else {
                    e8
                }
                // The clamped values form an Oklab color, which is converted into the captured
                // color space before packing.
                val vector = PackedColor.convert(ColorFactory.fromComponents(e3, e5, e7, e9, ColorSpaces.oklab), cte)
                PackedColor(vector)
            }

            25 -> {
                // True when the argument differs from the transition's current target value.
                p1 != (captured as TransitionState).target.value
            }

            26 -> {
                val it = p1 as LayerScope
                // The state is read on each call, so alpha follows the latest value.
                it.setAlpha(((captured as ValueState).value as Number).toFloat())
                u
            }

            27 -> {
                val dragNode = p1 as DragNode
                // A detached node skips its subtree, but the traversal goes on.
                if (!dragNode.node.isAttached) {
                    TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    // The last child is visited first with a fresh visitor of the same kind. Its
                    // descendants are walked only if that visit returns ContinueTraversal.
                    val containerNode = dragNode.lastChild
                    if (containerNode != null) {
                        val dropTarget = captured as DropTarget
                        val visitor = MultiLambda(27, dropTarget)
                        if (visitor.invoke(containerNode) == TraversalAction.ContinueTraversal) {
                            NodeTraversal.traverseDescendants(containerNode, visitor)
                        }
                    }
                    // The last child and event are cleared after dispatch on every attached node,
                    // whether or not a child was present.
                    dragNode.lastChild = null
                    dragNode.lastEvent = null
                    TraversalAction.ContinueTraversal
                }
            }

            28 -> {
                val it = p1 as LayerScope
                val source = captured as ShadowSpec
                // Elevation is scaled by density. For example, 4 at density 2.5 gives 10.
                it.setShadowElevation(it.getDensity() * source.elevation)
                it.setShape(source.shape)
                it.setClip(source.clip)
                it.setAmbientShadowColor(source.ambientColor)
                it.setSpotShadowColor(source.spotColor)
                u
            }

            else -> { // 29
                val it = p1 as LayerScope
                val dataProvider = captured as LayerModifier
                it.setScaleX(dataProvider.scaleX)
                it.setScaleY(dataProvider.scaleY)
                it.setAlpha(dataProvider.alpha)
                // Translation X is always reset to 0, whatever the modifier holds.
                it.setTranslationX(0.0f)
                it.setShadowElevation(dataProvider.shadowElevation)
                // Each flag bit records which layer property was changed
                val rotationZ = dataProvider.rotationZ
                // Rotation and camera distance set their bits only when the value actually
                // changes, so unchanged values leave the mask as it was.
                if (it.rotationZ != rotationZ) {
                    it.mutatedFields = it.mutatedFields or 0x400
                    it.rotationZ = rotationZ
                }
                val cameraDistance = dataProvider.cameraDistance
                if (it.cameraDistance != cameraDistance) {
                    it.mutatedFields = it.mutatedFields or 0x800
                    it.cameraDistance = cameraDistance
                }
                it.setTransformOrigin(dataProvider.transformOrigin)
                it.setShape(dataProvider.shape)
                it.setClip(dataProvider.clip)
                it.setAmbientShadowColor(dataProvider.ambientShadowColor)
                it.setSpotShadowColor(dataProvider.spotShadowColor)
                // Compositing strategy is forced to 0, and its bit is set only if it held another
                // value.
                if (it.compositingStrategy != 0) {
                    it.mutatedFields = it.mutatedFields or 0x8000
                    it.compositingStrategy = 0
                }
                val blendMode = dataProvider.blendMode
                if (it.blendMode != blendMode) {
                    it.mutatedFields = it.mutatedFields or 0x80000
                    it.blendMode = blendMode
                }
                u
            }
        }
    }
}
