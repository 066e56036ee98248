/*
 * Provides the cleanup run when a disposable effect leaves composition, in one of two forms chosen
 * by the constructor. The player form detaches a lifecycle observer and a player listener on every
 * dispose. It then uses a shared AtomicBoolean so that stop, clearMediaItems and release happen at
 * most once across all users of that flag. The scroll form reads the main list's first visible
 * index and offset, a span's start and end, and each row list's first visible index. It merges the
 * row indexes over the stored row scroll states and passes the five values to a callback.
 */
package app.ui.content;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import app.home.HomeScreenFocusState;
import app.home.Span;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function5;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

// DisposableEffectResult: mode 0 detaches the lifecycle observer and player listener and releases the player once;
// mode 1 reports the current scroll positions to the callback
public final class PlayerDisposable implements DisposableEffectResult {
    /**
     * Chooses the branch in dispose; the five Object fields hold different types in each mode, so
     * their names match only mode 0.
     */
    public final int mode;
    public final Object flag;
    public final Object lifecycleOwner;
    public final Object observer;
    public final Object player;
    public final Object listener;

    /**
     * Mode 1 puts the callback in flag, the LazyListState in lifecycleOwner, the Span in observer,
     * the focus state in player and the map of row list states in listener.
     */
    public PlayerDisposable(Function5 function5, LazyListState lazyListState, Span span, HomeScreenFocusState homeScreenFocusState, Map map) {
        this.mode = 1;
        this.flag = function5;
        this.lifecycleOwner = lazyListState;
        this.observer = span;
        this.player = homeScreenFocusState;
        this.listener = map;
    }

    public PlayerDisposable(DisposableEffectScope disposableEffectScope, AtomicBoolean atomicBoolean, LifecycleOwner owner, PlayerLifecycleObserver playerLifecycleObserver, ExoPlayer exoPlayer, PlayerStateListener playerStateListener) {
        this.mode = 0;
        this.flag = atomicBoolean;
        this.lifecycleOwner = owner;
        this.observer = playerLifecycleObserver;
        this.player = exoPlayer;
        this.listener = playerStateListener;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                ExoPlayer exoPlayer = (ExoPlayer) this.player;
                // Each step has its own try, so a failure is reported through createFailure and the
                // remaining steps still run.
                try {
                    ((LifecycleOwner) this.lifecycleOwner).getLifecycle().removeObserver((PlayerLifecycleObserver) this.observer);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                try {
                    exoPlayer.removeListener((PlayerStateListener) this.listener);
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.flag;
                // Only the first caller to flip the flag from false to true tears the player down,
                // so a second dispose, or another holder of the same flag, skips stop and release.
                if (atomicBoolean.compareAndSet(false, true)) {
                    try {
                        exoPlayer.stop();
                    } catch (Throwable th3) {
                        ResultKt.createFailure(th3);
                    }
                    try {
                        exoPlayer.clearMediaItems();
                    } catch (Throwable th4) {
                        ResultKt.createFailure(th4);
                    }
                    try {
                        exoPlayer.release();
                        return;
                    } catch (Throwable th5) {
                        ResultKt.createFailure(th5);
                        return;
                    }
                }
                return;
            default:
                Function5 function5 = (Function5) this.flag;
                LazyListState lazyListState = (LazyListState) this.lifecycleOwner;
                Integer numG = lazyListState.getFirstVisibleItemIndex();
                Integer numG2 = lazyListState.getFirstVisibleItemScrollOffset();
                Span span = (Span) this.observer;
                Integer num = span.start;
                Integer num2 = span.end;
                Map map = ((HomeScreenFocusState) this.player).getCatalogRowScrollStates();
                Map map2 = (Map) this.listener;
                // The capacity comes from the row map's size; each entry maps the row key to its
                // list's first visible index, and each value must be a LazyListState for the cast.
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map2.size()));
                for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                    linkedHashMap.put(entry.getKey(), ((LazyListState) entry.getValue()).getFirstVisibleItemIndex());
                }
                // MapsKt.plus copies the stored map and lets the fresh indexes replace entries
                // with equal keys, so live scroll positions win over saved ones.
                function5.invoke(numG, numG2, num, num2, MapsKt.plus(map, linkedHashMap));
                return;
        }
    }
}
