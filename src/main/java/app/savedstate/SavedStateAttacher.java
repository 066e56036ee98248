/*
 * Tracks a saved-state registry's attachment to a lifecycle owner and holds the restore flags,
 * queue and provider map that go with it. attach must be called once, while the owner's lifecycle
 * is still INITIALIZED. It runs the callback and then registers an observer that receives this
 * instance.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.layout.ThunkDispatcher;

import observer.SavedStateObserver;

import owner.SavedStateOwner;

import queue.PendingQueue;

import java.util.LinkedHashMap;

public final class SavedStateAttacher {
    public final ThunkDispatcher attachCallback;
    public boolean attached;
    public Bundle savedState;
    public boolean restoreEnabled;
    public boolean restored;
    public final PendingQueue pendingQueue;
    /**
     * Insertion-ordered map, so iterating the providers visits them in the order they were added.
     */
    public final LinkedHashMap providers;
    public final SavedStateOwner lifecycleOwner;
  
    public SavedStateAttacher( SavedStateOwner lifecycleOwner, ThunkDispatcher attachCallback) {
        this.lifecycleOwner = lifecycleOwner;
        this.attachCallback = attachCallback;
        this.pendingQueue = new PendingQueue(2);
        this.providers = new LinkedHashMap<>();
        this.restoreEnabled = true;
    }
    
    public final void attach() {
        final LifecycleOwner owner = this.lifecycleOwner;
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        } else if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        } else {
            // The callback runs before the observer is added and before attached is set, so if it
            // throws, attached stays false and a later call is not rejected as a duplicate.
            this.attachCallback.invoke();
            owner.getLifecycle().addObserver(new SavedStateObserver(3, this));
            this.attached = true;
        }
    }
    
}
