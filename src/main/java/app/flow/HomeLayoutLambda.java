package app.flow;

import com.sysalin.tv.domain.model.AppTheme;
import com.sysalin.tv.domain.model.HomeLayout;

import app.dispatch2.p_2;
import app.dispatch2.w_2;

import ea.f0_2;

import java.util.List;

import app.player2.PlayerUtils;
import app.player2.StreamInfoData;

import r1.r_2;

import app.ui.ListComponents;

import app.settings2.SettingToggle;
import app.settings2.LayoutRenderer;
import app.settings2.SettingsOption;

import app.plugin.PluginScreensKt;

import ua.a_2;
import ua.k;
import ua.n_2;
import ua.o_2;

/**
 * Seven targets share one object. kind 0 to 5 pick a row or option, and any other value shows
 * themeOption. item and extra change type with kind and are only cast when invoke runs.
 */
public final class HomeLayoutLambda implements n_2 {
    public final int kind;
    public final boolean flag;
    public final a_2 action;
    public final Object extra;
    public final Object item;

    /**
     * item is the first argument and kind the last.
     */
    public HomeLayoutLambda(Object obj, boolean z, a_2 function0, Object obj2, int i, int i2) {
        this.kind = i2;
        this.item = obj;
        this.flag = z;
        this.action = function0;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The number passed to w_2.J is fixed per branch and never comes from a constructor
        // argument.
        switch (this.kind) {
            case 0:
                HomeLayout homeLayout = (HomeLayout) this.item;
                r_2 modifier = (r_2) this.extra;
                ((Number) obj2).intValue();
                HomeScreens.layoutOption(homeLayout, this.flag, this.action, modifier, (p_2) obj, w_2.J(391));
                return f0_2.a;
            case 1:
                StreamInfoData streamInfoData = (StreamInfoData) this.item;
                r_2 modifier2 = (r_2) this.extra;
                ((Number) obj2).intValue();
                // flag and action lead the argument list here, ahead of the stream data, unlike
                // the other branches.
                PlayerUtils.streamInfoRow(this.flag, this.action, streamInfoData, modifier2, (p_2) obj, w_2.J(3073));
                return f0_2.a;
            case 2:
                String str = (String) this.item;
                k function1 = (k) this.extra;
                ((Number) obj2).intValue();
                // flag goes last here, after the callback and action.
                PluginScreensKt.inputRow(str, function1, this.action, this.flag, (p_2) obj, w_2.J(49));
                return f0_2.a;
            case 3:
                List list = (List) this.item;
                o_2 function3 = (o_2) this.extra;
                ((Number) obj2).intValue();
                ListComponents.itemList(list, this.flag, this.action, function3, (p_2) obj, w_2.J(385));
                return f0_2.a;
            case 4:
                String str2 = (String) this.item;
                a_2 function02 = (a_2) this.extra;
                ((Number) obj2).intValue();
                LayoutRenderer.toggleRow(str2, this.flag, this.action, function02, (p_2) obj, w_2.J(1));
                return f0_2.a;
            case 5:
                SettingsOption settingsOption = (SettingsOption) this.item;
                a_2 function03 = (a_2) this.extra;
                ((Number) obj2).intValue();
                LayoutRenderer.optionRow(settingsOption, this.flag, this.action, function03, (p_2) obj, w_2.J(3073));
                return f0_2.a;
            default:
                AppTheme appTheme = (AppTheme) this.item;
                r_2 modifier3 = (r_2) this.extra;
                ((Number) obj2).intValue();
                SettingToggle.themeOption(appTheme, this.flag, this.action, modifier3, (p_2) obj, w_2.J(1));
                return f0_2.a;
        }
    }

    /**
     * Builds the kind 2 form for inputRow. The String goes to item and the callback to extra.
     */
    public HomeLayoutLambda(String str, k function1, a_2 function0, boolean z, int i) {
        this.kind = 2;
        this.item = str;
        this.extra = function1;
        this.action = function0;
        this.flag = z;
    }

    /**
     * Builds the kind 1 form for streamInfoRow. The modifier goes to extra.
     */
    public HomeLayoutLambda(boolean z, a_2 function0, StreamInfoData streamInfoData, r_2 modifier, int i) {
        this.kind = 1;
        this.flag = z;
        this.action = function0;
        this.item = streamInfoData;
        this.extra = modifier;
    }
}
