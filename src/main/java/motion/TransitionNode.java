/*
 * A layout node that animates one child during an enter or exit transition. A lookahead pass
 * measures the child and records its size in lastSize. When visibilityPredicate allows, the main
 * pass measures the child again and animates size, offset and slide starting from that recorded
 * size. It then aligns the child inside the animated bounds and attaches alpha, scale and origin
 * animations. The alignment is chosen once for each running transition and cleared when current
 * matches target.
 */
package motion;

import app.density.ConstraintMath;
import app.density.DensityOffset;
import app.density.FlowDirection;
import app.density.PackedSize;
import app.lambda.NodeBase;
import app.motion.AnimatedValue;
import app.motion.AnimationState;
import app.motion.HomeSettingsViewModel;
import app.navigation.ChoiceLambda;
import empties.EmptyEntries;
import fn.Action0;
import graphics.PivotPoint;
import layout.Disposable;
import layout.DisposableRegistry;
import layout.MeasuredItem;
import layout.PinResetDelayTask;
import layout.PlaceAction;
import placement.AlignmentPresets;
import placement.AppComponent;

public final class TransitionNode extends NodeBase {
    /**
     * Null while the transition is settled; set on the first measure of a running transition and
     * kept until it settles.
     */
    public AppComponent alignment;
    public HomeSettingsViewModel changeEffect;
    public AnimationState transitionState;
    public HomeSettingsViewModel enterEffect;
    public HomeSettingsViewModel exitEffect;
    public NavActionEmpty enterTransition;
    public NavActionAlt exitTransition;
    public Action0 visibilityPredicate;
    public EffectSet effects;
    /**
     * Packed width (high 32 bits) and height (low 32) from the latest lookahead pass, or
     * SizeDefaults.UNSET when none has run since construction or reset.
     */
    public long lastSize;
    /**
     * Passed as the first animate argument for the size animation; exitMarker plays the same role
     * for the slide animation.
     */
    public final MetaDetail enterMarker;
    public final MetaDetail exitMarker;

    public TransitionNode(AnimationState animationState, HomeSettingsViewModel enterEffect, HomeSettingsViewModel exitEffect, HomeSettingsViewModel changeEffect, NavActionEmpty navActionEmpty, NavActionAlt navActionAlt, Action0 visibilityPredicate, EffectSet effectSet) {
        super(1);
        this.transitionState = animationState;
        this.enterEffect = enterEffect;
        this.exitEffect = exitEffect;
        this.changeEffect = changeEffect;
        this.enterTransition = navActionEmpty;
        this.exitTransition = navActionAlt;
        this.visibilityPredicate = visibilityPredicate;
        this.effects = effectSet;
        this.lastSize = SizeDefaults.UNSET;
        ConstraintMath.create(0, 0, 15);
        this.enterMarker = new MetaDetail(this, 0);
        this.exitMarker = new MetaDetail(this, 1);
    }

    @Override
    public final void onReset() {
        this.lastSize = SizeDefaults.UNSET;
    }

    /**
     * Follows one of three paths: a lookahead records the child size, a true visibilityPredicate
     * runs the animated layout, and otherwise the child is laid out unchanged at its measured
     * size.
     */
    @Override
    public final Disposable measure(DisposableRegistry disposableRegistry, PinResetDelayTask measurable, long constraints) {
        // This is a reference comparison of current and target. When they match the alignment is
        // dropped, so the next transition resolves a new one.
        if (this.transitionState.current.currentValue() == this.transitionState.target.getValue()) {
            this.alignment = null;
        } else if (this.alignment == null) {
            AppComponent resolved = resolveAlignment();
            // Resolved once per transition, falling back to AlignmentPresets.DEFAULT when neither
            // transition supplies an alignment.
            this.alignment = resolved == null ? AlignmentPresets.DEFAULT : resolved;
        }
        boolean lookahead = disposableRegistry.isLookahead();
        EmptyEntries noLines = EmptyEntries.INSTANCE;
        if (lookahead) {
            MeasuredItem placeable = measurable.measure(constraints);
            // Example: a 200 by 100 child packs to (200L << 32) | 100, and the shift and mask
            // below unpack 200 and 100 again.
            long packedValue = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            this.lastSize = packedValue;
            return disposableRegistry.layout((int) (packedValue >> 32), (int) (0xffffffffL & packedValue), noLines, new PlaceAction(placeable, 4));
        }
        if ((Boolean) this.visibilityPredicate.invoke()) {
            EffectSet effectSet = this.effects;
            HomeSettingsViewModel transitionAnimation = effectSet.alphaAnimation;
            HomeSettingsViewModel resizeAnimation = effectSet.scaleAnimation;
            AnimationState transitionState = effectSet.transition;
            NavActionEmpty enter = effectSet.enter;
            SemanticsNode enterData = enter.data;
            NavActionAlt exit = effectSet.exit;
            HomeSettingsViewModel changeAnimation = effectSet.originAnimation;
            // Alpha and scale animate only when effects supplies the matching animation; each
            // receives two ClearPinRequest objects over the same enter and exit pair.
            AnimatedValue alphaValue = transitionAnimation != null ? transitionAnimation.animate(new ClearPinRequest(enter, exit, 0), new ClearPinRequest(enter, exit, 1)) : null;
            AnimatedValue scaleValue = resizeAnimation != null ? resizeAnimation.animate(new ClearPinRequest(enter, exit, 2), new ClearPinRequest(enter, exit, 3)) : null;
            PivotPoint pivot;
            // In PreEnter the enter pivot is preferred, and otherwise the exit pivot; the other
            // side is the fallback, and pivot stays null when neither side has scale data.
            if (transitionState.current.currentValue() == VisibilityPhase.PreEnter) {
                ScaleData fadeInScale = enterData.scale;
                if (fadeInScale != null) {
                    pivot = new PivotPoint(fadeInScale.pivot);
                } else {
                    ScaleData fadeOutScale = exit.data.scale;
                    pivot = fadeOutScale != null ? new PivotPoint(fadeOutScale.pivot) : null;
                }
            } else {
                ScaleData fadeOutScale = exit.data.scale;
                if (fadeOutScale != null) {
                    pivot = new PivotPoint(fadeOutScale.pivot);
                } else {
                    ScaleData fadeInScale = enterData.scale;
                    pivot = fadeInScale != null ? new PivotPoint(fadeInScale.pivot) : null;
                }
            }
            AnimatedValue originValue = changeAnimation != null ? changeAnimation.animate(MotionLambdas.ORIGIN_TRANSITION, new ChoiceLambda(pivot, enter, exit, 6)) : null;
            ChoiceLambda layerBlock = new ChoiceLambda(alphaValue, scaleValue, originValue, 5);
            MeasuredItem placeable = measurable.measure(constraints);
            long measuredSize = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            // Animate from the lookahead size when one was recorded.
            long startSize;
            // Example: the lookahead measured 200 by 100 and this pass measures 150 by 80, so the
            // animation starts from 200 by 100. With no lookahead value it starts from 150 by 80.
            if (!PackedSize.same(this.lastSize, SizeDefaults.UNSET)) {
                startSize = this.lastSize;
            } else {
                startSize = measuredSize;
            }
            HomeSettingsViewModel sizeAnimation = this.enterEffect;
            AnimatedValue animatedSize;
            if (sizeAnimation != null) {
                SectionState sizeTarget = new SectionState(this, startSize, 0);
                // enterEffect drives the size animation, keyed by enterMarker; without it the
                // measured size is used directly.
                animatedSize = sizeAnimation.animate(this.enterMarker, sizeTarget);
            } else {
                animatedSize = null;
            }
            // Whichever size applies is clamped to the incoming constraints before it becomes the
            // layout size.
            long constrained = ConstraintMath.constrain(constraints, animatedSize != null ? ((PackedSize) animatedSize.getValue()).packed : measuredSize);
            HomeSettingsViewModel offsetAnimation = this.exitEffect;
            long noOffset = 0L;
            // exitEffect supplies an extra placement offset, which is 0 when that effect is
            // absent.
            long offset = offsetAnimation != null ? ((DensityOffset) offsetAnimation.animate(MotionLambdas.OFFSET_TRANSITION, new SectionState(this, startSize, 1)).getValue()).packed : 0L;
            HomeSettingsViewModel slideAnimation = this.changeEffect;
            long slideOffset;
            if (slideAnimation != null) {
                SectionState slideTarget = new SectionState(this, startSize, 2);
                slideOffset = ((DensityOffset) slideAnimation.animate(this.exitMarker, slideTarget).getValue()).packed;
            } else {
                slideOffset = 0L;
            }
            AppComponent currentAlignment = this.alignment;
            // align places a child of startSize inside the constrained bounds in left-to-right
            // direction, and the slide offset is then added; with no alignment only the slide
            // offset remains.
            long alignmentOffset = DensityOffset.plus(currentAlignment != null ? currentAlignment.align(startSize, constrained, FlowDirection.Ltr) : noOffset, slideOffset);
            return disposableRegistry.layout((int) (constrained >> 32), (int) (constrained & 0xffffffffL), noLines, new SeeAllBase(placeable, alignmentOffset, offset, layerBlock));
        }
        // When the predicate is false the child is measured and placed without animation, and
        // lastSize is left as it is.
        MeasuredItem placeable = measurable.measure(constraints);
        return disposableRegistry.layout(placeable.width, placeable.height, noLines, new PlaceAction(placeable, 5));
    }

    /**
     * Picks the changeSize alignment that matches the direction. For PreEnter to Visible it
     * prefers a non-null enter alignment and falls back to the exit one; any other segment checks
     * the exit side first. The fallback side's alignment is returned even when null, and null is
     * returned when neither side has an Item.
     */
    public final AppComponent resolveAlignment() {
        if (this.transitionState.segment().matches(VisibilityPhase.PreEnter, VisibilityPhase.Visible)) {
            Item enterChange = this.enterTransition.data.changeSize;
            if (enterChange != null) {
                AppComponent enterAlignment = enterChange.alignment;
                if (enterAlignment != null) {
                    return enterAlignment;
                }
            }
            Item exitChange = this.exitTransition.data.changeSize;
            if (exitChange != null) {
                return exitChange.alignment;
            }
        } else {
            Item exitChange = this.exitTransition.data.changeSize;
            if (exitChange != null) {
                AppComponent exitAlignment = exitChange.alignment;
                if (exitAlignment != null) {
                    return exitAlignment;
                }
            }
            Item enterChange = this.enterTransition.data.changeSize;
            if (enterChange != null) {
                return enterChange.alignment;
            }
        }
        return null;
    }
}
