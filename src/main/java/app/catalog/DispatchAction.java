package app.catalog;

import ea.f0_2;
import ua.a_2;

public final class DispatchAction implements a_2 {
    public final int index;
    public final DiscoverViewModel viewModel;

    public DispatchAction(DiscoverViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        f0_2 unit = f0_2.a;
        DiscoverViewModel discoverViewModel = this.viewModel;
        // Index 0 dispatches ResetHomeLayoutEvent; every other index, not only 1, dispatches
        // PinRetryContinuation.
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
