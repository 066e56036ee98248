/*
 * Applies a Boolean to DiscoverViewModel as a two-argument suspend lambda, in one of two ways
 * chosen by mode. create copies repo and mode into a new instance that holds the Boolean. invoke
 * calls create and then runs invokeSuspend straight away, returning Unit whatever invokeSuspend
 * returns. Mode 0 writes the flag into _uiState through withDateFilter; any other mode calls
 * setUseDateFilter and then refreshExtras.
 */
package app.catalog;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only by create, after construction; the instance that receives invoke keeps its
     * default false.
     */
    public boolean value;
    public final int mode;
    public final DiscoverViewModel repo;

    public ToggleStateUpdater(DiscoverViewModel repo, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.repo = repo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.mode;
        DiscoverViewModel discoverViewModel = this.repo;
        // A mode other than 0 yields a copy with mode 1, so modes such as 2 or -1 behave like 1.
        switch (i) {
            case 0:
                ToggleStateUpdater toggleStateUpdater = new ToggleStateUpdater(discoverViewModel, continuation, 0);
                toggleStateUpdater.value = ((Boolean) obj).booleanValue();
                return toggleStateUpdater;
            default:
                ToggleStateUpdater toggleStateUpdater2 = new ToggleStateUpdater(discoverViewModel, continuation, 1);
                toggleStateUpdater2.value = ((Boolean) obj).booleanValue();
                return toggleStateUpdater2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Boolean; the unboxing that follows exists only for that
        // cast check.
        int i = this.mode;
        ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ToggleStateUpdater toggleStateUpdater = (ToggleStateUpdater) create(obj, continuation);
                Unit unit = Unit.INSTANCE;
                toggleStateUpdater.invokeSuspend(unit);
                return unit;
            default:
                ToggleStateUpdater toggleStateUpdater2 = (ToggleStateUpdater) create(obj, continuation);
                Unit unit2 = Unit.INSTANCE;
                toggleStateUpdater2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        DiscoverViewModel discoverViewModel = this.repo;
        switch (i) {
            case 0:
                boolean z = this.value;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow uiState = discoverViewModel._uiState;
                Object current;
                CatalogUiState state;
                // Retry until the state update is applied atomically.
                do {
                    current = uiState.getValue();
                    state = (CatalogUiState) current;
                } while (!uiState.compareAndSet(current, CatalogUiState.withDateFilter(state, z)));
                break;
            default:
                boolean z2 = this.value;
                ResultKt.throwOnFailure(obj);
                discoverViewModel.setUseDateFilter(z2);
                discoverViewModel.refreshExtras();
                break;
        }
        return unit;
    }
}
