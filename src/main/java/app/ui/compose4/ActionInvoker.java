/*
 * Composable lambda that renders one of five button-like pieces, each built around the same stored
 * callback, with kind picking which one.
 */
package app.ui.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.plugin.PluginScreensKt;

import app.settings2.LayoutRenderer;
import app.settings2.SettingToggle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final Function0 callback;
    public final int kind;
  
    public ActionInvoker(int changed, int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }
 
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Labels are matched by value, so listing default first changes nothing: 0 draws an action
        // button, 1 a dialog button, 2 a filter chip row, 3 the layout renderer, and every other
        // value, e.g. 4 or -1, a setting toggle.
        switch (kind) {
            default: {
                // Like every branch, this one casts changedArg to Integer only as a check and
                // passes flags derived from a constant, so the caller's changed bits are not
                // forwarded.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingToggle.render(callback, composer, flags);
                break;
            }
            case 3: {
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                LayoutRenderer.render(callback, composer, flags2);
                break;
            }
            case 2: {
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                PluginScreensKt.FilterChipRow(callback, composer, flags3);
                break;
            }
            case 1: {
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                AddonScreensKt.dialogButton(callback, composer, flags4);
                break;
            }
            case 0: {
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(1);
                AddonScreensKt.actionButton(callback, composer, flags5);
                break;
            }
        }
        return Unit.INSTANCE;
    }
    
}
