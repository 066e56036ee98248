/*
 * Packs the arguments of one of five settings and list row composables into a single Function2 and
 * replays them when it is invoked. Each constructor fixes variant and spreads its arguments over
 * the same six fields, so a field's name only fits some variants. invoke switches on variant,
 * casts the fields back to the types that constructor stored, and passes its first argument as the
 * d1.p_2 parameter. The second invoke argument is never read, and every call returns Unit.
 */
package app.ui.content;

import app.settings2.ProfileStateViewModel;
import app.settings2.SettingToggle;
import app.settings2.SettingsState;
import app.ui.common.ActionRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda implements Function2 {
    /**
     * Set only by the constructors: 0 SectionHeader.Header, 1 ActionRow.Item, 2
     * ProfileStateViewModel.TwoLineItem, 3 ProfileStateViewModel.IconItem, 4 SettingToggle.Toggle;
     * invoke sends 4 to its default branch.
     */
    public final int variant;
    /**
     * The Object fields are loosely typed because each variant stores different things in them: in
     * variant 3 onClick carries the subtitle String and onLongClick an e2.f_2, in variant 4 title
     * and second carry ua.a_2 values and onLongClick the SettingsState, and in variants 0 and 1
     * second carries a w1.y_2 or a t5.l_2.
     */
    public final Object title;
    public final Object second;
    public final Object onClick;
    public final boolean enabled;
    public final Object onLongClick;

    /**
     * Variant 4; the arguments must keep these slots because invoke's default branch casts them
     * back in exactly this arrangement for SettingToggle.Toggle.
     */
    public ComposableActionLambda(boolean enabled, ua.a_2 onClick, ua.a_2 firstAction, ua.a_2 secondAction, SettingsState settingsState, int flags) {
        this.variant = 4;
        this.enabled = enabled;
        this.onClick = onClick;
        this.title = firstAction;
        this.second = secondAction;
        this.onLongClick = settingsState;
    }

    public ComposableActionLambda(r1.r_2 modifier, e2.f_2 icon, String title, String subtitle, boolean enabled, int flags) {
        this.variant = 3;
        this.second = modifier;
        this.onLongClick = icon;
        this.title = title;
        this.onClick = subtitle;
        this.enabled = enabled;
    }

    public ComposableActionLambda(t5.l_2 source, String title, ua.a_2 onClick, ua.a_2 onLongClick, boolean enabled, int flags) {
        this.variant = 1;
        this.second = source;
        this.title = title;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
    }

    public ComposableActionLambda(String title, String second, boolean enabled, ua.a_2 onClick, ua.a_2 onLongClick, int flags) {
        this.variant = 2;
        this.title = title;
        this.second = second;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    public ComposableActionLambda(String title, boolean enabled, w1.y_2 firstFocus, w1.y_2 secondFocus, ua.a_2 onClick, int flags) {
        this.variant = 0;
        this.title = title;
        this.enabled = enabled;
        this.second = firstFocus;
        this.onLongClick = secondFocus;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                int changed = d1.w_2.J(1);
                SectionHeader.Header((String) this.title, this.enabled, (w1.y_2) this.second, (w1.y_2) this.onLongClick, (ua.a_2) this.onClick, (d1.p_2) obj, changed);
                break;
            }
            case 1: {
                t5.l_2 source = (t5.l_2) this.second;
                ua.a_2 onLongClick = (ua.a_2) this.onLongClick;
                d1.p_2 composer = (d1.p_2) obj;
                int changed = d1.w_2.J(9);
                ActionRow.Item(source, (String) this.title, (ua.a_2) this.onClick, onLongClick, this.enabled, composer, changed);
                break;
            }
            case 2: {
                String title = (String) this.title;
                String second = (String) this.second;
                ua.a_2 onClick = (ua.a_2) this.onClick;
                ua.a_2 onLongClick = (ua.a_2) this.onLongClick;
                d1.p_2 composer = (d1.p_2) obj;
                int changed = d1.w_2.J(24577);
                ProfileStateViewModel.TwoLineItem(title, second, this.enabled, onClick, onLongClick, composer, changed);
                break;
            }
            case 3: {
                int changed = d1.w_2.J(1);
                ProfileStateViewModel.IconItem((r1.r_2) this.second, (e2.f_2) this.onLongClick, (String) this.title, (String) this.onClick, this.enabled, (d1.p_2) obj, changed);
                break;
            }
            default: {
                int changed = d1.w_2.J(1);
                SettingToggle.Toggle(this.enabled, (ua.a_2) this.onClick, (ua.a_2) this.title, (ua.a_2) this.second, (SettingsState) this.onLongClick, (d1.p_2) obj, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
