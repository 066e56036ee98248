/*
 * Calls HeroPreviewSection with the requester, backdrop, selection, focusability and modifier
 * values captured at construction, using the Composer supplied at call time. It can be passed
 * where a two-argument composable callback is expected; the incoming change flags are not used.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PosterFocusHandler implements Function2 {
    public final HeroPreview requester;
    public final boolean hasBackdrop;
    public final boolean isSelected;
    public final boolean isFocusable;
    public final Modifier modifier;
    public final int variant;

    public PosterFocusHandler(HeroPreview requester, boolean hasBackdrop, boolean isSelected, boolean isFocusable,
            Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.requester = requester;
        this.hasBackdrop = hasBackdrop;
        this.isSelected = isSelected;
        this.isFocusable = isFocusable;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every variant, 0 or any other, makes the same call with the same arguments.
        switch (this.variant) {
            default: {
                Composer composer = (Composer) composerArg;
                // Passes the low bit 1 through updateChangedFlags in place of changedArg.
                // CatalogRowRenderer reads that same bit as forceFlag.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ContinueWatchingMerger.HeroPreviewSection(this.requester, this.hasBackdrop, this.isSelected,
                        this.isFocusable, this.modifier, composer, updatedFlags);
                break;
            }
            case 0: {
                Composer composer = (Composer) composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ContinueWatchingMerger.HeroPreviewSection(this.requester, this.hasBackdrop, this.isSelected,
                        this.isFocusable, this.modifier, composer, updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
