/*
 * Wraps a call to PlayerUtils.SubtitleControls as a function of a Composer and an Integer. Each
 * invoke passes the stored source, loading and embedded flags, the four callbacks, both focus
 * requesters and the modifier to that call. The changed flags handed on are always derived from
 * the constant 12779521, whatever Integer the caller passes.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import app.sync.SyncSourceModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubtitleControlsAction implements Function2 {
    public final SyncSourceModel source;
    public final boolean loading;
    public final boolean isEmbedded;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final FocusRequester focusRequester;
    public final FocusRequester secondFocusRequester;
    public final Modifier modifier;

    public SubtitleControlsAction(SyncSourceModel source, boolean bl, boolean bl2, Function0 function0,
            Function0 function02, Function1 function1, Function0 function03, FocusRequester focusRequester,
            FocusRequester secondFocusRequester, Modifier modifier, int n) {
        this.source = source;
        this.loading = bl;
        this.isEmbedded = bl2;
        this.onStart = function0;
        this.onStop = function02;
        this.onSelect = function1;
        this.onDismiss = function03;
        this.focusRequester = focusRequester;
        this.secondFocusRequester = secondFocusRequester;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer, and obj2 must be a non-null Integer. A wrong type fails the
        // cast, and a null obj2 fails at getClass, so either case throws before anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come only from this constant through updateChangedFlags, so the value in obj2
        // never reaches SubtitleControls.
        int composite = RecomposeScopeImplKt.updateChangedFlags(12779521);
        PlayerUtils.SubtitleControls(this.source, this.loading, this.isEmbedded,
                this.onStart, this.onStop, this.onSelect,
                this.onDismiss, this.focusRequester, this.secondFocusRequester,
                this.modifier, composer, composite);
        return Unit.INSTANCE;
    }
}
