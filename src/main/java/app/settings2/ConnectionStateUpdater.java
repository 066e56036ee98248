/*
 * Suspend lambda bound to a TraktViewModel that folds incoming data into its stateFlow: mode 0
 * takes a SettingsPayload and mode 1 a ConnectionState. Both paths write through a compare-and-set
 * loop over TraktUiState.copy, so a concurrent writer causes a retry on the fresh value rather
 * than a lost update. Mode 0 also derives the connection state and may launch TraktActionLambda
 * work on the view model scope. It then records connectionStatus and lastRefreshMillis and starts
 * or cancels the sync job. Neither path suspends, so invoke runs the body to completion inline.
 */
package app.settings2;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.settings3.SettingsPayload;
import app.sync.TraktCachedStats;
import app.sync.TraktClient;

public final class ConnectionStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TraktViewModel $viewModel;
    public Object input;
    /**
     * Selects the branch in create, invoke and invokeSuspend: 0 is the payload path and any other
     * value is the ConnectionState path.
     */
    public final int mode;

    public ConnectionStateUpdater(TraktViewModel traktViewModel, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.$viewModel = traktViewModel;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // Returns a fresh instance holding the input, so repeated invocations do not share the
        // input field. A mode other than 0 is normalised to 1.
        switch (this.mode) {
            case 0:
                ConnectionStateUpdater connectionStateUpdater = new ConnectionStateUpdater(this.$viewModel, continuation, 0);
                connectionStateUpdater.input = input;
                return connectionStateUpdater;
            default:
                ConnectionStateUpdater connectionStateUpdater2 = new ConnectionStateUpdater(this.$viewModel, continuation, 1);
                connectionStateUpdater2.input = input;
                return connectionStateUpdater2;
        }
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        switch (this.mode) {
            case 0: {
                // The cast throws ClassCastException if mode 0 receives anything but a
                // SettingsPayload. The body's return value is discarded and Unit is returned.
                ConnectionStateUpdater updater = (ConnectionStateUpdater) create((SettingsPayload) input, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                updater.invokeSuspend(unit);
                return unit;
            }
            default: {
                ConnectionStateUpdater updater = (ConnectionStateUpdater) create((ConnectionState) input, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                updater.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        TraktViewModel traktViewModel = this.$viewModel;
        switch (mode) {
            case 0: {
                SettingsPayload settingsPayload = (SettingsPayload) this.input;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result carries a failure.
                ResultKt.throwOnFailure(result);
                MutableStateFlow stateFlow = traktViewModel.stateFlow;
                // Expiry in seconds is creation time plus lifetime; stored in milliseconds, or null when unknown
                Long createdAt = settingsPayload.createdAt;
                long createdAtSeconds = createdAt != null ? createdAt.longValue() : 0L;
                Integer expiresIn = settingsPayload.expiresIn;
                long expiresAtSeconds = createdAtSeconds + (expiresIn != null ? expiresIn.intValue() : 0);
                // For example, createdAt 1000 and expiresIn 600 give 1600 seconds and 1600000 ms.
                // With both null the sum is 0 and the expiry is null, as it is for any negative
                // sum.
                Long expiresAtMillis = expiresAtSeconds > 0L ? Long.valueOf(expiresAtSeconds * 1000L) : null;
                TraktConnectionState traktConnectionState;
                // CONNECTED takes priority over a device code. A non-null code that fails the
                // isBlank check means AWAITING_APPROVAL, and otherwise DISCONNECTED.
                if (settingsPayload.isConnected()) {
                    traktConnectionState = TraktConnectionState.CONNECTED;
                } else {
                    String deviceCode = settingsPayload.deviceCode;
                    if (deviceCode != null && !StringsKt.isBlank(deviceCode)) {
                        traktConnectionState = TraktConnectionState.AWAITING_APPROVAL;
                    } else {
                        traktConnectionState = TraktConnectionState.DISCONNECTED;
                    }
                }
                Object value;
                TraktUiState traktUiState;
                String accountName;
                String userCode;
                String verificationUrl;
                int pollInterval;
                Long codeExpiresAt;
                boolean enabled;
                boolean disconnectedFlag;
                TraktCachedStats cachedStats;
                boolean connectedFlag;
                TraktConnectionState connected;
                // The copy is rebuilt from a fresh read of stateFlow on every pass until
                // stateFlow.compareAndSet accepts the old/new pair.
                do {
                    value = stateFlow.getValue();
                    traktUiState = (TraktUiState) value;
                    // Payload fields are re-read on each pass, so every retry pairs the same
                    // payload with the latest traktUiState.
                    accountName = settingsPayload.accountName;
                    userCode = settingsPayload.userCode;
                    verificationUrl = settingsPayload.verificationUrl;
                    Integer interval = settingsPayload.pollInterval;
                    // A missing poll interval falls back to 5.
                    pollInterval = interval != null ? interval.intValue() : 5;
                    codeExpiresAt = settingsPayload.codeExpiresAt;
                    // Dereferencing traktAuthService makes a null service throw before isEnabled
                    // is read.
                    traktViewModel.traktAuthService.getClass();
                    enabled = TraktClient.isEnabled();
                    connected = TraktConnectionState.CONNECTED;
                    // When the derived state is CONNECTED, disconnectedFlag is cleared while
                    // cachedStats and connectedFlag carry over from the current state. Otherwise
                    // disconnectedFlag carries over, cachedStats becomes null and connectedFlag
                    // becomes false.
                    disconnectedFlag = traktConnectionState == connected ? false : traktUiState.disconnectedFlag;
                    cachedStats = traktConnectionState == connected ? traktUiState.cachedStats : null;
                    connectedFlag = traktConnectionState == connected ? traktUiState.connectedFlag : false;
                } while (!stateFlow.compareAndSet(value, TraktUiState.copy(traktUiState, traktConnectionState, enabled, false, connectedFlag, disconnectedFlag, accountName, expiresAtMillis, userCode, verificationUrl, pollInterval, codeExpiresAt, 0, false, false, cachedStats, null, null, 112644)));
                // At this point connectionStatus still holds the previous state, and null means no
                // state has been recorded yet. A first CONNECTED result launches TraktActionLambda
                // mode 1 without touching lastRefreshMillis.
                if (traktConnectionState == connected && traktViewModel.connectionStatus == null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(traktViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TraktActionLambda(traktViewModel, null, 1));
                } else if (traktConnectionState == connected && (traktViewModel.connectionStatus != connected || System.currentTimeMillis() - traktViewModel.lastRefreshMillis >= 15000L)) {
                    traktViewModel.lastRefreshMillis = System.currentTimeMillis();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(traktViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TraktActionLambda(traktViewModel, null, 0));
                } else if (traktConnectionState == connected && ((TraktUiState) stateFlow.getValue()).cachedStats == null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(traktViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TraktActionLambda(traktViewModel, null, 1));
                }
                // This is recorded only after the checks above, because they compare against the
                // previous value.
                traktViewModel.connectionStatus = traktConnectionState;
                // Only AWAITING_APPROVAL calls launchSync. Any other state passes null to
                // refreshJob.cancel and drops the reference.
                if (traktConnectionState == TraktConnectionState.AWAITING_APPROVAL) {
                    traktViewModel.launchSync(false);
                } else {
                    Job refreshJob = traktViewModel.refreshJob;
                    if (refreshJob != null) {
                        refreshJob.cancel(null);
                    }
                    traktViewModel.refreshJob = null;
                }
                return unit;
            }
            default: {
                // Mode 1 input: its level and two flags are the only values taken from it.
                ConnectionState connectionState = (ConnectionState) this.input;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                MutableStateFlow stateFlow = traktViewModel.stateFlow;
                Object value;
                // Applies the level and both flags to the latest state, retrying until
                // stateFlow.compareAndSet accepts the pair.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), TraktUiState.copy((TraktUiState) value, null, false, false, false, false, null, null, null, null, 0, null, connectionState.level, connectionState.firstFlag, connectionState.secondFlag, null, null, null, 116735))) {
                }
                return unit;
            }
        }
    }
}
