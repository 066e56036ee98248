/*
 * Composable lambda that draws one addon card from the stored addon, two display flags, three
 * callbacks and a badge switch, passed to addonCard in constructor order.
 */
package app.ui.compose4;

import com.sysalin.tv.domain.model.Addon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddonToggleContent implements Function2 {
    public final Function0 onConfigure;
    public final boolean showBadge;
    public final Function0 onRemove;
    public final Function0 onToggle;
    public final boolean selected;
    public final Addon addon;
  public final boolean flag;
  
    /**
     * targetType becomes addon; the first boolean is kept as flag and is sent to addonCard second,
     * ahead of selected.
     */
    public AddonToggleContent(Addon targetType, boolean flag, boolean selected, Function0 onToggle, Function0 onConfigure, Function0 onRemove, boolean showBadge, int changed) {
        this.addon = targetType;
        this.flag = flag;
        this.selected = selected;
        this.onToggle = onToggle;
        this.onConfigure = onConfigure;
        this.onRemove = onRemove;
        this.showBadge = showBadge;
    }
  
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Each invocation reads the stored fields again, so recomposition redraws the same card;
        // the flags come from a constant, not from changedArg.
        AddonScreensKt.addonCard(this.addon, this.flag, this.selected, this.onToggle, this.onConfigure, this.onRemove, this.showBadge, composer, flags);
        return Unit.INSTANCE;
    }
    
}
