/*
 * Applies values from a flow to the home view model's state, with the handling chosen by mode.
 * Mode 0 writes an incoming Boolean into HomeUiState. Any other mode takes a SourceType, writes it
 * into the state when it differs, restarts the catalog job for that source, and saves it to the
 * auth session notice preferences store. Every state write is a read, copy and compareAndSet.
 */
package app.home;

import app.coroutine.SuspendTask;
import app.layout.SuspendBlock;
import app.settings3.AuthSessionNoticeStore;
import app.settings3.SourceType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.lifecycle.ViewModelKt;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HomeStateCollector implements FlowCollector {
    public final int mode;
    public final HomeViewModel viewModel;

    public HomeStateCollector(HomeViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                boolean enabled = (Boolean) value;
                MutableStateFlow homeState = this.viewModel.mutableHomeState;
                Object current;
                HomeUiState homeUiState;
                // If another writer changes the state between the read and the write,
                // compareAndSet fails and the loop rereads and retries, so no concurrent update is
                // lost.
                do {
                    current = homeState.getValue();
                    homeUiState = (HomeUiState) current;
                } while (!homeState.compareAndSet(current,
                        HomeUiState.copy$default(homeUiState, null, null, false, null, 0, null, false, false, null, null,
                                false, null, false, false, false, false, 0, false, false, null, 0, 0, 0, null, null,
                                null, null, null, null, false, null, null, false, null, null, false, false, enabled,
                                null, -1, 191)));
                return Unit.INSTANCE;
            }
            default: {
                SourceType sourceType = (SourceType) value;
                Object result = Unit.INSTANCE;
                // A null source changes nothing: no state write, job restart or store write, and
                // Unit is returned.
                if (sourceType != null) {
                    HomeViewModel homeViewModel = this.viewModel;
                    MutableStateFlow homeState = homeViewModel.mutableHomeState;
                    HomeUiState homeUiState;
                    Object current;
                    do {
                        current = homeState.getValue();
                        homeUiState = (HomeUiState) current;
                        // When the source is already current, the same object is written back and
                        // compareAndSet succeeds with no change. The job restart and store write
                        // below still run for every non-null source.
                        if (homeUiState.sourceType != sourceType) {
                            homeUiState = HomeUiState.copy$default(homeUiState, null, null, false, null, 0, null, false,
                                    false, null, null, false, null, false, false, false, false, 0, false, false, null,
                                    0, 0, 0, null, null, null, null, null, null, false, null, null, false, null, null,
                                    false, false, false, sourceType, -1, 127);
                        }
                    } while (!homeState.compareAndSet(current, homeUiState));
                    // Restart catalog loading for the new source
                    Job catalogsJob = homeViewModel.catalogsJob;
                    // The previous job is cancelled, with no cause, before its field is
                    // overwritten, so its reference is not dropped while it may still run.
                    if (catalogsJob != null) {
                        catalogsJob.cancel((CancellationException) null);
                    }
                    // The new job runs in the view model's scope with default start, so it begins
                    // without waiting and is cancelled with that scope.
                    homeViewModel.catalogsJob = BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SuspendBlock(21, null, homeViewModel, sourceType));
                    AuthSessionNoticeStore noticeStore = homeViewModel.authSessionNoticeDataStore;
                    Object editResult = PreferencesKt.edit(AuthSessionNoticeStore.Companion.getAuthSessionNoticeDataStore2(noticeStore.context),
                            (Function2) new SuspendTask(21, sourceType, noticeStore), continuation);
                    // edit may suspend. Any result other than the COROUTINE_SUSPENDED marker
                    // becomes Unit. The marker itself is returned so the caller suspends until the
                    // write completes.
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    if (editResult != suspended) {
                        editResult = result;
                    }
                    if (editResult == suspended) {
                        result = editResult;
                    }
                }
                return result;
            }
        }
    }
}
