/*
 * Captures the arguments of one of four composable calls and replays it when invoked with a
 * Composer and an Integer. Each constructor fixes variant to 1, 2, 3 or 4 and spreads its
 * arguments over the same eight generic fields, whose names do not match what they hold. invoke
 * switches on variant, casts the fields back and calls CommentOverlay.render,
 * DiscoverPlaceholders.render, ComponentsKt.ItemWithIcon or SettingToggle.toggle, then returns
 * Unit.INSTANCE.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Map;

import app.catalog.DiscoverPlaceholders;
import app.overlay.CommentOverlay;
import app.settings2.ComponentsKt;
import app.settings2.SettingToggle;
import app.settings.SettingsItem;

public final class DeferredCall implements Function2 {
    // selects which call invoke makes
    public final int variant;
    /**
     * Holds the items list in variant 1, the title in variant 2, onClick in variant 3 and the
     * settings item in variant 4.
     */
    public final Object $value;
    public final boolean $enabled;
    /**
     * Holds the primary requester in variant 1, onSelect in variant 2, the icon in variant 3 and
     * the fourth requester in variant 4.
     */
    public final Object $tint;
    /**
     * Holds the values map in variant 1, the label in variant 2, the title in variant 3 and the
     * first requester in variant 4.
     */
    public final Object $width;
    /**
     * Holds the modifier in variants 1 to 3 and the onChange callback in variant 4.
     */
    public final Object $arrangement;
    /**
     * Holds the title in variant 1, the description in variant 2, the requester in variant 3 and
     * the second requester in variant 4.
     */
    public final Object $modifier;
    /**
     * Holds the secondary requester in variant 1, onChange in variant 2, the count in variant 3
     * and the fifth requester in variant 4.
     */
    public final Object $containerColor;
    /**
     * Holds the subtitle in variant 1, the items list in variant 2, secondAction in variant 3 and
     * the third requester in variant 4.
     */
    public final Object $flags;

    public DeferredCall(List items, Map values, boolean enabled, String title, Modifier modifier, String subtitle, FocusRequester primary, FocusRequester secondary, int changed) {
        this.variant = 1;
        this.$value = items;
        this.$width = values;
        this.$enabled = enabled;
        this.$modifier = title;
        this.$arrangement = modifier;
        this.$flags = subtitle;
        this.$tint = primary;
        this.$containerColor = secondary;
    }

    public DeferredCall(Modifier modifier, String title, String label, String description, boolean enabled, List items, Function1 onSelect, Function1 onChange, int changed) {
        this.variant = 2;
        this.$arrangement = modifier;
        this.$value = title;
        this.$width = label;
        this.$modifier = description;
        this.$enabled = enabled;
        this.$flags = items;
        this.$tint = onSelect;
        this.$containerColor = onChange;
    }

    public DeferredCall(String title, boolean enabled, Function0 onClick, Modifier modifier, FocusRequester requester, Function0 secondAction, ImageVector icon, Integer count, int changed) {
        this.variant = 3;
        this.$width = title;
        this.$enabled = enabled;
        this.$value = onClick;
        this.$arrangement = modifier;
        this.$modifier = requester;
        this.$flags = secondAction;
        this.$tint = icon;
        this.$containerColor = count;
    }

    public DeferredCall(SettingsItem item, Function1 onChange, FocusRequester first, FocusRequester second, FocusRequester third, FocusRequester fourth, FocusRequester fifth, boolean enabled, int changed) {
        this.variant = 4;
        this.$value = item;
        this.$arrangement = onChange;
        this.$width = first;
        this.$modifier = second;
        this.$flags = third;
        this.$tint = fourth;
        this.$containerColor = fifth;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 4, and any value other than 1 to 3, reaches the default branch. Each branch
        // passes its own fixed constant through updateChangedFlags, and the constructors' changed
        // argument is not stored.
        switch (this.variant) {
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CommentOverlay.render((List) this.$value, (Map) this.$width, this.$enabled, (String) this.$modifier, (Modifier) this.$arrangement, (String) this.$flags, (FocusRequester) this.$tint, (FocusRequester) this.$containerColor, composer2, RecomposeScopeImplKt.updateChangedFlags(12582913));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                DiscoverPlaceholders.render((Modifier) this.$arrangement, (String) this.$value, (String) this.$width, (String) this.$modifier, this.$enabled, (List) this.$flags, (Function1) this.$tint, (Function1) this.$containerColor, composer3, RecomposeScopeImplKt.updateChangedFlags(1572865));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComponentsKt.ItemWithIcon((String) this.$width, this.$enabled, (Function0) this.$value, (Modifier) this.$arrangement, (FocusRequester) this.$modifier, (Function0) this.$flags, (ImageVector) this.$tint, (Integer) this.$containerColor, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                SettingToggle.toggle((SettingsItem) this.$value, (Function1) this.$arrangement, (FocusRequester) this.$width, (FocusRequester) this.$modifier, (FocusRequester) this.$flags, (FocusRequester) this.$tint, (FocusRequester) this.$containerColor, this.$enabled, composer5, RecomposeScopeImplKt.updateChangedFlags(1797169));
                return Unit.INSTANCE;
        }
    }
}
