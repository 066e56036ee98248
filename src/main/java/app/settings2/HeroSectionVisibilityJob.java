/*
 * Coroutine bodies that move focus to a FocusRequester when a settings screen shows a given
 * section. One class serves nine variants: variants 0 to 4 compare the layout state with a
 * LayoutSettingsSection constant, and variants 5 and up compare it with a SettingsCategory
 * constant. Each variant requests focus only while the controller state holds false. create copies
 * the three captured objects into a fresh instance, invoke builds that instance and runs its body
 * at once, and invokeSuspend does the check.
 */
package app.settings2;

import app.compose.LoweredCalls;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HeroSectionVisibilityJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Selects which section value triggers the request. */
    public final int variant;
    /**
     * $isHidden holds the FocusRequester that receives focus; despite its name, it carries no
     * hidden flag.
     */
    public final FocusRequester $isHidden;
    /**
     * $layoutState must hold the enum type that matches the variant, LayoutSettingsSection for 0
     * to 4 and SettingsCategory otherwise, or the cast in invokeSuspend throws ClassCastException.
     */
    public final MutableState $layoutState;
    /**
     * controller must hold a non-null Boolean: true blocks the focus request in every variant, and
     * a null value would make booleanValue throw.
     */
    public final MutableState controller;

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        FocusRequester target = this.$isHidden;
        State layoutState = this.$layoutState;
        State controllerState = this.controller;
        switch (variant) {
            case 0: {
                // throwOnFailure rethrows only if the value passed in is a failed Result; invoke
                // always passes Unit, so on that path it returns normally.
                ResultKt.throwOnFailure(obj);
                // Example: with controller false and layout value HOME_LAYOUT, focus is requested.
                // With controller true, any other section, or a null value (== against the
                // constant is then false), nothing happens. Both states are read once per run, so
                // a later change takes effect only on another run.
                if (!((Boolean) controllerState.getValue()).booleanValue() && ((LayoutSettingsSection) layoutState.getValue()) == LayoutSettingsSection.HOME_LAYOUT) {
                    LoweredCalls.requestFocus(target);
                }
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) controllerState.getValue()).booleanValue() && ((LayoutSettingsSection) layoutState.getValue()) == LayoutSettingsSection.HOME_CONTENT) {
                    LoweredCalls.requestFocus(target);
                }
                return unit;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) controllerState.getValue()).booleanValue() && ((LayoutSettingsSection) layoutState.getValue()) == LayoutSettingsSection.DETAIL_PAGE) {
                    LoweredCalls.requestFocus(target);
                }
                return unit;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) controllerState.getValue()).booleanValue() && ((LayoutSettingsSection) layoutState.getValue()) == LayoutSettingsSection.FOCUSED_POSTER) {
                    LoweredCalls.requestFocus(target);
                }
                return unit;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) controllerState.getValue()).booleanValue() && ((LayoutSettingsSection) layoutState.getValue()) == LayoutSettingsSection.POSTER_CARD_STYLE) {
                    LoweredCalls.requestFocus(target);
                }
                return unit;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) controllerState.getValue()).booleanValue() && ((SettingsCategory) layoutState.getValue()) == SettingsCategory.GENERAL) {
                    LoweredCalls.requestFocus(target);
                }
                return unit;
            }
            case 6: {
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) controllerState.getValue()).booleanValue() && ((SettingsCategory) layoutState.getValue()) == SettingsCategory.STREAM_SELECTION) {
                    LoweredCalls.requestFocus(target);
                }
                return unit;
            }
            case 7: {
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) controllerState.getValue()).booleanValue() && ((SettingsCategory) layoutState.getValue()) == SettingsCategory.AUDIO_TRAILER) {
                    LoweredCalls.requestFocus(target);
                }
                return unit;
            }
            // The default branch covers variant 8 and any value outside 0 to 7, so every such job
            // checks for SUBTITLES.
            default: {
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) controllerState.getValue()).booleanValue() && ((SettingsCategory) layoutState.getValue()) == SettingsCategory.SUBTITLES) {
                    LoweredCalls.requestFocus(target);
                }
                return unit;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                ((HeroSectionVisibilityJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((HeroSectionVisibilityJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((HeroSectionVisibilityJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((HeroSectionVisibilityJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((HeroSectionVisibilityJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((HeroSectionVisibilityJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((HeroSectionVisibilityJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((HeroSectionVisibilityJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((HeroSectionVisibilityJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int variant = this.variant;
        FocusRequester target = this.$isHidden;
        MutableState controllerState = this.controller;
        MutableState layoutState = this.$layoutState;
        switch (variant) {
            case 0:
                return new HeroSectionVisibilityJob(target, controllerState, layoutState, continuation, 0);
            case 1:
                return new HeroSectionVisibilityJob(target, controllerState, layoutState, continuation, 1);
            case 2:
                return new HeroSectionVisibilityJob(target, controllerState, layoutState, continuation, 2);
            case 3:
                return new HeroSectionVisibilityJob(target, controllerState, layoutState, continuation, 3);
            case 4:
                return new HeroSectionVisibilityJob(target, controllerState, layoutState, continuation, 4);
            case 5:
                return new HeroSectionVisibilityJob(target, controllerState, layoutState, continuation, 5);
            case 6:
                return new HeroSectionVisibilityJob(target, controllerState, layoutState, continuation, 6);
            case 7:
                return new HeroSectionVisibilityJob(target, controllerState, layoutState, continuation, 7);
            default:
                // Any variant outside 0 to 7 becomes 8, so a copy of an out-of-range job behaves
                // and reports as variant 8.
                return new HeroSectionVisibilityJob(target, controllerState, layoutState, continuation, 8);
        }
    }

    /**
     * The argument order (target, controllerState, layoutState) differs from the field declaration
     * order, and create passes its locals in exactly this order.
     */
    public HeroSectionVisibilityJob(FocusRequester target, MutableState controllerState, MutableState layoutState, Continuation continuation, int variant) {
        // Arity 2 matches the (scope, continuation) shape that invoke receives as a Function2.
        super(2, continuation);
        this.variant = variant;
        this.$isHidden = target;
        this.controller = controllerState;
        this.$layoutState = layoutState;
    }
}
