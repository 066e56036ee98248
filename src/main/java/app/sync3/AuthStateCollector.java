/*
 * Reacts to each emitted AuthState by updating StartupSyncService's shared fields. A full account
 * triggers syncAccount, signing out cancels the running job and resets the sync fields, and
 * Loading changes nothing. emit never suspends and returns Unit.
 */
package app.sync3;

import com.sysalin.tv.domain.model.AuthState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Job;
import kotlin.NoWhenBranchMatchedException;

public final class AuthStateCollector implements FlowCollector {
    public final StartupSyncService owner;

    public AuthStateCollector(StartupSyncService owner) {
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AuthState state = (AuthState) value;
        boolean needsSync;
        boolean forceSync;
        boolean synced;
        if (state instanceof AuthState.FullAccount) {
            needsSync = this.owner.needsSync;
            // When no sync is pending, forceSync is passed as true; only a pending sync uses the
            // stored flag.
            forceSync = needsSync ? this.owner.forceSync : true;
            synced = this.owner.syncAccount(((AuthState.FullAccount) state).getUserId(), needsSync, forceSync);
            // Clearing needsSync after a successful pending sync makes later emissions call
            // syncAccount with needsSync false and forceSync true.
            if (needsSync && synced) {
                this.owner.needsSync = false;
            }
        } else if (state instanceof AuthState.SignedOut) {
            Job job = this.owner.job;
            if (job != null) {
                job.cancel(null);
            }

            this.owner.job = null;
            this.owner.syncedUserId = null;
            this.owner.initialized = false;
            this.owner.needsSync = false;
            this.owner.forceSync = true;
            this.owner.pendingAccount = null;
            this.owner.signedIn = false;
        } else if (!(state instanceof AuthState.Loading)) {
            // A null value also lands here, since it matches none of the three types.
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
