/*
 * One class serves two replayable calls. Variant 0 re-invokes ContentComponents.AddonStatusItem
 * with an AddonFetchState and a Modifier. Variant 1, the default branch, re-invokes
 * LayoutRenderer.SettingsItem with a detail string and a second callback. The fields detail and
 * extra are typed Object and are cast back in each branch, so they must hold the types that branch
 * expects. Each constructor sets its own variant id, which keeps the casts in line.
 */
package app.ui.content;

import app.settings2.LayoutRenderer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemeChipContent implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String label;
    /**
     * For variant 0 this holds the AddonFetchState; for variant 1 it holds the detail String.
     */
    public final /* synthetic */ Object detail;
    public final /* synthetic */ boolean selected;
    public final /* synthetic */ Function0 onClick;
    /**
     * For variant 0 this holds the Modifier; for variant 1 it holds the second Function0.
     */
    public final /* synthetic */ Object extra;
    public final /* synthetic */ boolean value;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;

    /**
     * Builds variant 1 for SettingsItem; the second callback goes into extra.
     */
    public /* synthetic */ ThemeChipContent(String str, String str2, boolean z, Function0 function0, Function0 function02, boolean z2, int i, int i2) {
        this.$r8$classId = 1;
        this.label = str;
        this.detail = str2;
        this.selected = z;
        this.onClick = function0;
        this.extra = function02;
        this.value = z2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                AddonFetchState addonFetchState = (AddonFetchState) this.detail;
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing 1 sets the low bit of the stored mask before it is adapted, while
                // $$default passes through unchanged.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ContentComponents.AddonStatusItem(this.label, this.selected, addonFetchState, this.value, this.onClick, modifier, composer, i, this.$$default);
                break;
            }
            default: {
                String str = (String) this.detail;
                Function0 function0 = (Function0) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LayoutRenderer.SettingsItem(this.label, str, this.selected, this.onClick, function0, this.value, composer, i, this.$$default);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds variant 0; the parameter order differs from the other constructor, with selected
     * before the state and value before onClick.
     */
    public /* synthetic */ ThemeChipContent(String str, boolean z, AddonFetchState addonFetchState, boolean z2, Function0 function0, Modifier modifier, int i, int i2) {
        this.$r8$classId = 0;
        this.label = str;
        this.selected = z;
        this.detail = addonFetchState;
        this.value = z2;
        this.onClick = function0;
        this.extra = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }
}
