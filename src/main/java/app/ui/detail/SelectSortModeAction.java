/*
 * Callback with three variants that set an int state and then send a matching event to a
 * ContentViewModel through u. Variant 0 stores -1 and sends AdvanceCommentOverlayEvent(-1).
 * Variant 1 stores 1 and sends AdvanceCommentOverlayEvent(1). Any other variant stores 0 and sends
 * ResetCommentOverlayEvent.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

public final class SelectSortModeAction implements Function0 {
    public final int $$delegationImplementation;
    public final ContentViewModel $listState;
    public final MutableIntState $pendingAnnotation;

    public SelectSortModeAction(ContentViewModel contentViewModel, MutableIntState intProvider, int i) {
        this.$$delegationImplementation = i;
        this.$listState = contentViewModel;
        this.$pendingAnnotation = intProvider;
    }

    @Override // ua.Function0
    public final Object invoke() {
        switch (this.$$delegationImplementation) {
            case 0:
                // The state is written before u runs, so anything reading it during u already sees
                // -1. The same order holds in the other branches.
                this.$pendingAnnotation.setIntValue(-1);
                this.$listState.u(new AdvanceCommentOverlayEvent(-1));
                return Unit.INSTANCE;
            case 1:
                this.$pendingAnnotation.setIntValue(1);
                this.$listState.u(new AdvanceCommentOverlayEvent(1));
                return Unit.INSTANCE;
            default:
                this.$pendingAnnotation.setIntValue(0);
                this.$listState.u(ResetCommentOverlayEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
