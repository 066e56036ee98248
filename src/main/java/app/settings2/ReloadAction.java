/*
 * A no-argument callback that starts Trakt work on a TraktViewModel, chosen by the variant set at
 * construction. Variant 0 launches a TraktActionLambda tagged 4 in the view model's scope. Variant
 * 1 first checks TraktClient.isConfigured(), then either launches the lambda tagged 5 or publishes
 * an error state. Any other variant calls launchSync(true).
 */
package app.settings2;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import app.sync.TraktClient;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReloadAction implements Function0 {
    public final int variant;
    public final TraktViewModel viewModel;

    public ReloadAction(TraktViewModel traktViewModel, int i) {
        this.variant = i;
        this.viewModel = traktViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        TraktViewModel traktViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // viewModelScope ties the coroutine to the view model, so it is cancelled when the
                // view model is cleared; invoke returns without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(traktViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TraktActionLambda(traktViewModel, (Continuation) null, 4));
                return unit;
            case 1:
                traktViewModel.traktAuthService.getClass();
                if (!TraktClient.isConfigured()) {
                    // Without client credentials only an error message is published.
                    MutableStateFlow mutableStateFlow = traktViewModel.stateFlow;
                    // The read, copy and compareAndSet steps repeat until no other writer has
                    // changed the state in between, so a concurrent update is never overwritten by
                    // a stale copy.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        if (mutableStateFlow.compareAndSet(value, TraktUiState.copy((TraktUiState) value, null, false, false, false, false, null, null, null, null, 0, null, 0, false, false, null, null, "Missing TRAKT_CLIENT_ID or TRAKT_CLIENT_SECRET in local.properties", 65533))) {
                            break;
                        }
                    }
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(traktViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TraktActionLambda(traktViewModel, (Continuation) null, 5));
                }
                return unit;
            default:
                traktViewModel.launchSync(true);
                return unit;
        }
    }
}
