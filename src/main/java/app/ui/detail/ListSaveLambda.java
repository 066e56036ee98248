/*
 * Compose restart lambda that stores the ten arguments of a CommentOverlayEvent.l call: a List,
 * three flags, a label String, a FocusRequester, two Function0s, a Function1 and a Modifier. It
 * replays them in the constructor's order with changed flags of updateChangedFlags(1).
 */
package app.ui.detail;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.List;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListSaveLambda implements Function2 {
    public final Function1 $callback;
    public final List $items;
    public final String $label;
    public final boolean $privacyEnabled;
    public final boolean $privacyVisible;
    public final Function0 $secondaryAction;
    public final boolean $showRanks;
    public final Modifier $sortMode;
    public final Function0 $strokeWidth;
    public final FocusRequester $text;

    /**
     * $text holds the FocusRequester, $strokeWidth the first Function0 and $sortMode the Modifier.
     * Position, not name, decides which parameter of l each value reaches. The last int is not
     * kept.
     */
    public ListSaveLambda(List list, boolean z, boolean z2, boolean z3, String str, FocusRequester connectionGuard, Function0 function0, Function0 function02, Function1 function1, Modifier modifier, int i) {
        this.$items = list;
        this.$privacyEnabled = z;
        this.$privacyVisible = z2;
        this.$showRanks = z3;
        this.$label = str;
        this.$text = connectionGuard;
        this.$strokeWidth = function0;
        this.$secondaryAction = function02;
        this.$callback = function1;
        this.$sortMode = modifier;
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        CommentOverlayEvent.l(this.$items, this.$privacyEnabled, this.$privacyVisible, this.$showRanks, this.$label, this.$text, this.$strokeWidth, this.$secondaryAction, this.$callback, this.$sortMode, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
