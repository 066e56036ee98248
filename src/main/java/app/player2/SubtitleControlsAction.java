package app.player2;

import app.sync.SyncSourceModel;
import ea.Unit;
import ua.Function0;
import ua.Function1;
import ua.Function2;

/**
 * Two-argument callback that forwards the sync source, the loading and embedded flags, all four
 * handlers, both focus requesters and the modifier to PlayerUtils.SubtitleControls.
 */
public final class SubtitleControlsAction implements Function2 {
    public final SyncSourceModel source;
    public final boolean loading;
    public final boolean isEmbedded;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final w1.y_2 focusRequester;
    public final w1.y_2 secondFocusRequester;
    public final r1.r_2 modifier;

    public SubtitleControlsAction(SyncSourceModel source, boolean bl, boolean bl2, Function0 function0,
            Function0 function02, Function1 function1, Function0 function03, w1.y_2 focusRequester,
            w1.y_2 secondFocusRequester, r1.r_2 modifier, int n) {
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
        d1.p_2 composer = (d1.p_2) obj;
        ((Integer) obj2).getClass();
        int composite = d1.w_2.J(12779521);
        PlayerUtils.SubtitleControls(this.source, this.loading, this.isEmbedded,
                this.onStart, this.onStop, this.onSelect,
                this.onDismiss, this.focusRequester, this.secondFocusRequester,
                this.modifier, composer, composite);
        return Unit.INSTANCE;
    }
}
