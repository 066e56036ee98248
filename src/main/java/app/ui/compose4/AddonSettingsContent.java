/*
 * Composable lambda that draws the detail view for one addon. It forwards the addon, its three
 * boolean states, its toggle, configure and remove callbacks and a page index to addonDetails.
 */
package app.ui.compose4;

import com.sysalin.tv.domain.model.Addon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddonSettingsContent implements Function2 {
    public final boolean enabled;
    public final Function0 onConfigure;
    public final Function0 onRemove;
    public final Function0 onToggle;
    public final Addon addon;
    public final boolean expanded;
  public final int pageIndex;
  public final boolean selected;
  
    /**
     * The visible argument is stored in expanded and targetType in addon, so callers supply them
     * in those positions.
     */
    public AddonSettingsContent(Addon targetType, boolean enabled, boolean selected, boolean visible, Function0 onToggle, Function0 onConfigure, Function0 onRemove, int changed, int pageIndex) {
        this.addon = targetType;
        this.enabled = enabled;
        this.selected = selected;
        this.expanded = visible;
        this.onToggle = onToggle;
        this.onConfigure = onConfigure;
        this.onRemove = onRemove;
        this.pageIndex = pageIndex;
    }
   
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        // pageIndex is passed after the composer and flags, while the other values keep
        // constructor order.
        AddonScreensKt.addonDetails(this.addon, this.enabled, this.selected, this.expanded, this.onToggle, this.onConfigure, this.onRemove, composer, flags, pageIndex);
        return Unit.INSTANCE;
    }
    
}
