/*
 * A suspend lambda that folds values into the view model's UI state. Kind 0 takes a Map and
 * applies it with withWatchProgress; kind 1 takes a Set and applies it with withWatchedEpisodes.
 * invoke builds a fresh instance through create, which keeps the kind and stores the incoming
 * value, then runs invokeSuspend on it. The write is a compare-and-set loop on the
 * MutableStateFlow from mutableUiState, so concurrent writers do not drop each other's changes.
 */
package app.player2;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import java.util.Map;
import java.util.Set;

public final class StateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public Object value;
    public final PlayerViewModel state;
    public StateUpdateLambda(PlayerViewModel state, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.state = state;
}
@Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance is built on every call, so invoke never changes this object's value
        // field. Kind 0 maps to a new kind 0, and any other kind maps to kind 1.
        switch (kind) {
            case 0: {
                StateUpdateLambda lambda = new StateUpdateLambda(this.state, completion, 0);
                lambda.value = value;
                return lambda;
            }
            default: {
                StateUpdateLambda lambda = new StateUpdateLambda(this.state, completion, 1);
                lambda.value = value;
                return lambda;
            }
        }
}
@Override
    public final Object invoke(Object value, Object completion) {
        switch (kind) {
            case 0:
                return ((StateUpdateLambda) create((Map) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateUpdateLambda) create((Set) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
}
@Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        PlayerViewModel viewModel = state;
        MutableStateFlow flow;
        PlayerUiState current;
        switch (kind) {
            case 0: {
                Map map = (Map) this.value;
                // throwOnFailure rethrows if this lambda was resumed with a failure, before the
                // state is touched.
                ResultKt.throwOnFailure(result);
                flow = viewModel.mutableUiState();
                // Retry until the compare-and-set of the updated state succeeds.
                do {
                    // The state is re-read on each pass. If another writer changed it between read
                    // and set, compareAndSet returns false and the update is recomputed from the
                    // newer value.
                    current = (PlayerUiState) flow.getValue();
                } while (!flow.compareAndSet(current, current.withWatchProgress(map)));
                // The loop has no suspension point, so this returns Unit within a single
                // resumption.
                return unit;
            }
            default: {
                Set set = (Set) this.value;
                ResultKt.throwOnFailure(result);
                flow = viewModel.mutableUiState();
                // Retry until the compare-and-set of the updated state succeeds.
                do {
                    current = (PlayerUiState) flow.getValue();
                } while (!flow.compareAndSet(current, current.withWatchedEpisodes(set)));
                return unit;
            }
        }
}
}
