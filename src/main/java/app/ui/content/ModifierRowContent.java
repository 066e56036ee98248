/*
 * Holds the arguments of one LoweredCallsUi.ContinueWatchingCard call and replays it when invoked
 * with a Composer, returning Unit. The item, both callbacks, modifier, padding, spacing and shadow
 * flag pass through unchanged; only the change mask is rebuilt on each replay.
 */
package app.ui.content;

import app.compose.LoweredCallsUi;
import app.home.ContinueWatchingItem2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierRowContent implements Function2 {
    public final Function0 onClick;
    public final Function0 onMoreClick;
    public final Modifier modifier;
    public final float contentPadding;
    public final ContinueWatchingItem2 item;
    public final float spacing;
    public final boolean showTileShadows;
    public final int $$changed;
    /**
     * Marks which parameters took defaults in the captured call; it is passed unchanged so the
     * card reapplies the same defaults.
     */
    public final int $$default;

    /**
     * The two float arguments are padding and then spacing; swapping them would compile but change
     * the layout values.
     */
    public ModifierRowContent(ContinueWatchingItem2 continueWatchingItem2, Function0 function0, Function0 function02, Modifier modifier, float f, float f2, boolean z, int i, int i2) {
        this.item = continueWatchingItem2;
        this.onClick = function0;
        this.onMoreClick = function02;
        this.modifier = modifier;
        this.contentPadding = f;
        this.spacing = f2;
        this.showTileShadows = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the low bit of the stored change mask before updateChangedFlags adapts it;
        // a stored mask of 4 becomes 5 before the adaptation.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ContinueWatchingItem2 continueWatchingItem2 = this.item;
        Function0 function0 = this.onClick;
        Function0 function02 = this.onMoreClick;
        Modifier modifier = this.modifier;
        float f = this.contentPadding;
        float f2 = this.spacing;
        boolean z = this.showTileShadows;
        int i = this.$$default;
        LoweredCallsUi.ContinueWatchingCard(continueWatchingItem2, function0, function02, modifier, f, f2, z, composer, changed, i);
        return Unit.INSTANCE;
    }
}
