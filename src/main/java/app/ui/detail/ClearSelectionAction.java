/*
 * Callback that resets a screen's selection. If the LazyListState is scrolled away from the top,
 * it launches a BackgroundTaskContinuation in the given CoroutineScope. It then sets $isLoading to
 * true and passes six other MutableStates to CommentOverlayEvent.clearStates. launch returns
 * without waiting for the task, so the state updates run straight after it.
 */
package app.ui.detail;

import app.sync.BackgroundTaskContinuation;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public final class ClearSelectionAction implements Function0 {
    public final LazyListState $currentLocale;
    public final MutableState $embeddedArtwork;
    public final MutableState $isLoading;
    public final MutableState $isResolvedVisible;
    public final MutableState $mediaDraft;
    public final MutableState $name;
    public final MutableState $requestId;
    public final CoroutineScope $scope;
    public final MutableState $useMuSyncHeaders;

    /**
     * mutableState through mutableState7 map in order to $isLoading, $name, $isResolvedVisible,
     * $mediaDraft, $embeddedArtwork, $requestId and $useMuSyncHeaders. If a caller swaps two
     * arguments, the wrong state gets reset.
     */
    public ClearSelectionAction(LazyListState lazyListState, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.$currentLocale = lazyListState;
        this.$scope = coroutineScope;
        this.$isLoading = mutableState;
        this.$name = mutableState2;
        this.$isResolvedVisible = mutableState3;
        this.$mediaDraft = mutableState4;
        this.$embeddedArtwork = mutableState5;
        this.$requestId = mutableState6;
        this.$useMuSyncHeaders = mutableState7;
    }

    @Override // ua.Function0
    public final Object invoke() {
        // Only launch the background task when the list is not at its start
        if (this.$currentLocale.getFirstVisibleItemIndex() > 0 || this.$currentLocale.getFirstVisibleItemScrollOffset() > 0) {
            // Example: first visible index 0 with a scroll offset of 12 px still launches, while
            // index 0 with offset 0 skips the launch. The task gets 10 and the list state as
            // constructor arguments.
            BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskContinuation(10, null, this.$currentLocale));
        }
        // Runs whether or not the launch happened, and before clearStates is called.
        this.$isLoading.setValue(Boolean.TRUE);
        CommentOverlayEvent.clearStates(this.$name, this.$isResolvedVisible, this.$mediaDraft, this.$embeddedArtwork, this.$requestId, this.$useMuSyncHeaders);
        return Unit.INSTANCE;
    }
}
