package app.ui.content

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import app.codec.TextStyle
import app.gestures.DensityHolder
import app.gestures.DragState
import app.items.ListItemsKt
import app.profile.ProfileData
import kotlin.jvm.internal.Ref

// Kind 3 and the fallback branch of the R8-merged ScreenContentLambda. Kind 3 is the restart of
// a mikepenz markdown-renderer element (content String, its ASTNode, TextStyle); the fallback is
// foundation's scrollable drag dispatch (the remaining delta through the scrolling logic with
// NestedScrollSource.UserInput). The real libraries' copies are built.

            3 -> {
                val title = capturedA1 as String
                val profile = capturedB1 as ProfileData
                val style = capturedC1 as TextStyle
                val comp = composer as Composer
                ListItemsKt.profileTitle(title, profile, style, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            else -> {
                // Dispatches the remaining drag delta and accumulates what was consumed.
                val ref = capturedA1 as Ref.FloatRef
                val state = capturedB1 as DragState
                val density = capturedC1 as DensityHolder
                val floatValue = composer as Float
                // ref.element holds how much of the total has already been consumed, so only the
                // remainder is dispatched. For example, with ref at 10 and a value of 25, 15 is
                // sent. If 12 of it is consumed, ref becomes 22.
                val px = state.toOffset(state.reverseIfNeeded(floatValue - ref.element))
                val dragLogic = density.dragState
                // The consumed amount goes back through toFloat and reverseIfNeeded, mirroring the
                // conversion on the input side, before being added to ref.
                val delta = state.reverseIfNeeded(state.toFloat(dragLogic.dispatchScroll(dragLogic.scrollScope, px, 1)))
                ref.element += delta
                return unit
            }

// Kind 1 and its constructor: the restart of foundation's CoreTextFieldRootBox(modifier,
// manager, content), called with the fixed flags 384 | 1 (foundation's CoreTextField). The
// real library's copy is built.

import app.container.LayoutStateContainerKt
import app.dispatch2.ComposeLayoutState

    /**
     * This always selects branch 1. The index argument is ignored, and the slot layout matches
     * branch 6.
     */
    constructor(modifier: Modifier, state: ComposeLayoutState, content: ComposableLambda, index: Int) : this(1, state, content, modifier)

            1 -> {
                val modifier = capturedC1 as Modifier
                val state = capturedA1 as ComposeLayoutState
                val content = capturedB1 as ComposableLambda
                val comp = composer as Composer
                LayoutStateContainerKt.layoutStateContainer(modifier, state, content, comp, ComposerKt.updateChangedFlags(385))
                return unit
            }

// Kind 6 and its constructor: the content lambda of foundation's
// ProvidePlatformTextContextMenuToolbar (a propagating Box that stores its LayoutCoordinates in the
// MutableState). The real library's copy is built.

    /**
     * This always selects branch 6, with state in capturedA, content in capturedB and modifier in
     * capturedC.
     */
    constructor(modifier: Modifier, state: MutableState<*>, content: ComposableLambda) : this(6, state, content, modifier)

            6 -> {
                val modifier = capturedC1 as Modifier
                val state = capturedA1 as MutableState<*>
                val content = capturedB1 as ComposableLambda
                val comp = composer as Composer
                val intValue = changed as Int
                // The low two bits of changed decide whether skipping is allowed. Bit 0 is passed
                // to shouldExecute separately.
                val skip = (intValue and 3) != 2
                val impl = comp
                if (impl.shouldExecute(skip, intValue and 1)) {
                    val fn = impl.rememberedValue()
                    // The callback is built only when the slot is empty. It is keyed on nothing,
                    // so the instance made on first composition is reused while this group lives.
                    val lambda = if (fn === composerCompanion.Empty) {
                        val created = Function1Adapter(state, 2)
                        impl.updateRememberedValue(created)
                        created
                    } else fn
                    val modifier1 = modifier.onGloballyPositioned(lambda as (LayoutCoordinates) -> Unit)
                    val measurePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val hashCode = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val layoutState = impl.currentCompositionLocalMap
                    val modifier3 = LoweredCalls.materializeModifier(impl, modifier1)
                    val factory = ComposeUiNodeSetters.Constructor
                    // The node must be created or reused before any setter below runs, because the
                    // setters write into that node.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    LoweredCalls.Updater_set(impl, measurePolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                    LoweredCalls.Updater_set(impl, layoutState, ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    LoweredCalls.Updater_init(impl, hashCode, ComposeUiNodeSetters.SetCompositeKeyHash)
                    // Reconcile runs after the key hash is set and before the modifier is applied,
                    // the same order used in every node block here.
                    LoweredCalls.Updater_reconcile(impl, ComposeUiNodeSetters.ApplyOnDeactivatedNodeAssertion)
                    LoweredCalls.Updater_set(impl, modifier3, ComposeUiNodeSetters.SetModifier)
                    // content is drawn inside the box node, so it must run before end(true) closes
                    // that node.
                    content.invoke(impl, 0)
                    impl.endNode()
                } else {
                    // If shouldExecute says no, the whole group is skipped, and content is not
                    // invoked.
                    impl.skipToGroupEnd()
                }
                return unit
            }
*/
