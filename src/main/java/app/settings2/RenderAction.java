/*
 * Restart lambda for three settings-row composables, chosen by variant: 0 calls
 * LayoutRenderer.ConnectionRow again, 1 calls LayoutRenderer.FocusableRow, and any other value
 * calls ComponentsKt.ToggleItem. action and callback are untyped slots whose meaning depends on
 * the variant. invoke casts them to an ImageVector and a Function1, a FocusRequester and a
 * Function0, or a Modifier and a Function0.
 */
package app.settings2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderAction implements Function2 {
    /** Selects which row composable this restart lambda re-invokes. */
    public final int variant;
    /**
     * Holds the per-variant object: the row icon, the focus target, or the modifier.
     */
    public final Object action;
    public final Function callback;
    public final String detail;
    public final boolean disabledToneSelectors;
    public final boolean enabled;
    /**
     * focusRequester and requester are the two Compose flag masks despite their names.
     * focusRequester gets bit 0 and updateChangedFlags in every branch, while requester is passed
     * as is.
     */
    public final int focusRequester;
    public final Function0 onClick;
    public final int requester;
    public final String title;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageVector listItemState;
        FocusRequester target;
        Modifier modifier;
        Function1 onToggle;
        Function0 onAction;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.focusRequester | 1);
                // Variant 0 needs action to be an ImageVector and callback to be a Function1. Only
                // the first constructor guarantees both.
                listItemState = (ImageVector) this.action;
                onToggle = (Function1) this.callback;
                // ConnectionRow takes the icon first and the toggle callback before onClick, while
                // FocusableRow and ToggleItem take the title first and the cast slot after
                // onClick, so each branch spells out its own argument order.
                LayoutRenderer.ConnectionRow(listItemState, this.title, this.detail, this.enabled, onToggle, this.onClick, this.disabledToneSelectors, composer, updateChangedFlags, this.requester);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.focusRequester | 1);
                target = (FocusRequester) this.action;
                onAction = (Function0) this.callback;
                LayoutRenderer.FocusableRow(this.title, this.detail, this.enabled, this.onClick, target, onAction, this.disabledToneSelectors, composer, updateChangedFlags, this.requester);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.focusRequester | 1);
                modifier = (Modifier) this.action;
                onAction = (Function0) this.callback;
                ComponentsKt.ToggleItem(this.title, this.detail, this.enabled, this.onClick, modifier, onAction, this.disabledToneSelectors, composer, updateChangedFlags, this.requester);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Serves the ConnectionRow case: it fixes the variant at 0, and its parameter order follows
     * ConnectionRow's own order.
     */
    public RenderAction(ImageVector action, String title, String detail, boolean enabled, Function1 callback, Function0 onClick, boolean disabledToneSelectors, int focusRequester, int requester) {
        this.variant = 0;
        this.action = action;
        this.title = title;
        this.detail = detail;
        this.enabled = enabled;
        this.callback = callback;
        this.onClick = onClick;
        this.disabledToneSelectors = disabledToneSelectors;
        this.focusRequester = focusRequester;
        this.requester = requester;
    }

    /**
     * Takes the variant explicitly: 1 selects FocusableRow, where action must be a FocusRequester,
     * and any value other than 0 or 1 selects ToggleItem, where action must be a Modifier. Variant
     * 0 belongs to the other constructor, because this one types callback as Function0.
     */
    public RenderAction(String title, String detail, boolean enabled, Function0 onClick, Object action, Function0 callback, boolean disabledToneSelectors, int focusRequester, int requester, int variant) {
        this.variant = variant;
        this.title = title;
        this.detail = detail;
        this.enabled = enabled;
        this.onClick = onClick;
        this.action = action;
        this.callback = callback;
        this.disabledToneSelectors = disabledToneSelectors;
        this.focusRequester = focusRequester;
        this.requester = requester;
    }
}
