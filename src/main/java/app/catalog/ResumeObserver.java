package app.catalog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.di.CacheRetryCoroutine;
import app.dispatch2.c1_2;
import ud.b0_2;
import ud.d0_2;
import app.platform.y_2;

public final class ResumeObserver implements LifecycleEventObserver {
    public final b0_2 scope;
    public final c1_2 micEnabled;
    public final c1_2 listening;
    public final c1_2 stopped;
    public final c1_2 permission;
    public final y_2 set1;
    public final y_2 set2;
    public final c1_2 errorState;

    public ResumeObserver(b0_2 scope, c1_2 micEnabled, c1_2 listening, c1_2 stopped, c1_2 permission, y_2 set1, y_2 set2, c1_2 errorState) {
        this.scope = scope;
        this.micEnabled = micEnabled;
        this.listening = listening;
        this.stopped = stopped;
        this.permission = permission;
        this.set1 = set1;
        this.set2 = set2;
        this.errorState = errorState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Only ON_RESUME events act; every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            // With the mic enabled, resume forces listening on and stopped off.
            if (((Boolean) this.micEnabled.getValue()).booleanValue()) {
                this.listening.setValue(Boolean.TRUE);
                this.stopped.setValue(Boolean.FALSE);
            } else {
                // When the mic is off and permission is true, nothing runs; otherwise
                // CacheRetryCoroutine is launched in scope.
                if (((Boolean) this.permission.getValue()).booleanValue()) {
                    return;
                }
                d0_2.C(this.scope, null, null, new CacheRetryCoroutine(this.set1, this.set2, this.errorState, null), 3);
            }
        }
    }
}
