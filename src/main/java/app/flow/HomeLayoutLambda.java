/*
 * Bundles one item, one flag, one Function0 and one extra value so that a single Function2 can
 * later draw one of seven setting or list rows. The kind field picks the row function and decides
 * how item and extra are cast. The fields are typed Object, so a stored value that does not fit
 * its kind fails only as a ClassCastException when the lambda is invoked.
 */
package app.flow;

import com.sysalin.tv.domain.model.AppTheme;
import com.sysalin.tv.domain.model.HomeLayout;



import java.util.List;

import app.player2.PlayerUtils;
import app.player2.StreamInfoData;


import app.ui.ListComponents;

import app.settings2.SettingToggle;
import app.settings2.LayoutRenderer;
import app.settings2.SettingsOption;

import app.plugin.PluginScreensKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class HomeLayoutLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Function0 action;
    /**
     * Second per-kind value: a Modifier for kinds 0 and 1 and the default branch, a Function1 for
     * kind 2, a Function3 for kind 3, and a Function0 for kinds 4 and 5.
     */
    public final Object extra;
    /**
     * Main per-kind value, for kinds 0 to 5 and then the default branch: HomeLayout,
     * StreamInfoData, String, List, String, SettingsOption, AppTheme.
     */
    public final Object item;

    /**
     * General constructor: the last int becomes kind, and obj and obj2 go into item and extra in
     * that order.
     */
    public HomeLayoutLambda(Object obj, boolean z, Function0 function0, Object obj2, int i, int i2) {
        this.kind = i2;
        this.item = obj;
        this.flag = z;
        this.action = function0;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch passes its own constant mask through updateChangedFlags, so the incoming
        // Number never changes what the callee receives.
        switch (this.kind) {
            case 0:
                HomeLayout homeLayout = (HomeLayout) this.item;
                Modifier modifier = (Modifier) this.extra;
                ((Number) obj2).intValue();
                HomeScreens.layoutOption(homeLayout, this.flag, this.action, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(391));
                return Unit.INSTANCE;
            case 1:
                StreamInfoData streamInfoData = (StreamInfoData) this.item;
                Modifier modifier2 = (Modifier) this.extra;
                ((Number) obj2).intValue();
                // Here flag and action come before the item, unlike kind 0, so each call's
                // argument order follows its callee rather than the field order.
                PlayerUtils.streamInfoRow(this.flag, this.action, streamInfoData, modifier2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 2:
                String str = (String) this.item;
                Function1 function1 = (Function1) this.extra;
                ((Number) obj2).intValue();
                PluginScreensKt.inputRow(str, function1, this.action, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 3:
                List list = (List) this.item;
                Function3 function3 = (Function3) this.extra;
                ((Number) obj2).intValue();
                ListComponents.itemList(list, this.flag, this.action, function3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 4:
                String str2 = (String) this.item;
                Function0 function02 = (Function0) this.extra;
                ((Number) obj2).intValue();
                LayoutRenderer.toggleRow(str2, this.flag, this.action, function02, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                SettingsOption settingsOption = (SettingsOption) this.item;
                Function0 function03 = (Function0) this.extra;
                ((Number) obj2).intValue();
                LayoutRenderer.optionRow(settingsOption, this.flag, this.action, function03, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            default:
                AppTheme appTheme = (AppTheme) this.item;
                Modifier modifier3 = (Modifier) this.extra;
                ((Number) obj2).intValue();
                SettingToggle.themeOption(appTheme, this.flag, this.action, modifier3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind to 2, takes its parameters in the order inputRow expects them and stores the
     * Function1 as extra.
     */
    public HomeLayoutLambda(String str, Function1 function1, Function0 function0, boolean z, int i) {
        this.kind = 2;
        this.item = str;
        this.extra = function1;
        this.action = function0;
        this.flag = z;
    }

    /**
     * Fixes kind to 1 for streamInfoRow, storing the StreamInfoData as item and the Modifier as
     * extra.
     */
    public HomeLayoutLambda(boolean z, Function0 function0, StreamInfoData streamInfoData, Modifier modifier, int i) {
        this.kind = 1;
        this.flag = z;
        this.action = function0;
        this.item = streamInfoData;
        this.extra = modifier;
    }
}
