/*
 * Packs a DiscoverViewModel and an index into a no-argument callback that dispatches one of two
 * singleton events when invoked.
 */
package app.catalog;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DispatchAction implements Function0 {
    public final int index;
    public final DiscoverViewModel viewModel;

    public DispatchAction(DiscoverViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        DiscoverViewModel discoverViewModel = this.viewModel;
        // Index 0 dispatches ResetHomeLayoutEvent; every other index, negatives included,
        // dispatches PinRetryContinuation, and both paths return Unit.
        switch (i) {
            case 0:
                discoverViewModel.dispatch(ResetHomeLayoutEvent.INSTANCE);
                return unit;
            default:
                discoverViewModel.dispatch(PinRetryContinuation.INSTANCE);
                return unit;
        }
    }
}
