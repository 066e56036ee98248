/*
 * A no-argument callback that clears a boolean MutableState and launches one coroutine in the
 * TraktViewModel's viewModelScope, then returns Unit without waiting for that coroutine. Variant 0
 * launches a TraktActionLambda tagged 6. Every other variant launches a ToggleTraktVisibility
 * built from a boolean and a tag of 0 or 1.
 */
package app.settings2;

import kotlinx.coroutines.BuildersKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

/** Sets a boolean state to false and launches a coroutine on the Trakt view model. */
public final class ResetFlagAction implements Function0 {
    public final int variant;
    public final TraktViewModel viewModel;
    public final MutableState state;

    public ResetFlagAction(TraktViewModel traktViewModel, MutableState mutableState, int i) {
        this.variant = i;
        this.viewModel = traktViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        TraktViewModel traktViewModel = this.viewModel;
        MutableState mutableState = this.state;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Variant 0 clears the flag before launching and the others clear it right after;
                // launch returns at once, so in every case the flag is false by the time invoke
                // returns.
                mutableState.setValue(Boolean.FALSE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(traktViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TraktActionLambda(traktViewModel, (Continuation) null, 6));
                return unit;
            case 1:
                // Variants 1 to 4 cover four boolean-and-tag pairs: 1 is true with 0, 2 is false
                // with 0, 3 is true with 1, and any variant above 3 or below 0 is false with 1.
                BuildersKt.launch(ViewModelKt.getViewModelScope(traktViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleTraktVisibility(traktViewModel, true, (Continuation) null, 0));
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                BuildersKt.launch(ViewModelKt.getViewModelScope(traktViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleTraktVisibility(traktViewModel, false, (Continuation) null, 0));
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                BuildersKt.launch(ViewModelKt.getViewModelScope(traktViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleTraktVisibility(traktViewModel, true, (Continuation) null, 1));
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                BuildersKt.launch(ViewModelKt.getViewModelScope(traktViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleTraktVisibility(traktViewModel, false, (Continuation) null, 1));
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
