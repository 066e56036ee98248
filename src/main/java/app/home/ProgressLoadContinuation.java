/*
 * Holds the suspended state of ContinueWatchingMerger.loadProgress. Its fields keep the loop
 * position and the values that loadProgress needs after each suspension. On resume it saves the
 * result, sets the sign bit of stateLabel, and calls loadProgress again with four nulls and
 * itself.
 */
package app.home;

import com.sysalin.tv.domain.model.WatchProgress;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class ProgressLoadContinuation extends ContinuationImpl {
    public String itemId;
    public Iterator iterator;
    public HomeViewModel viewModel;
    public long timestamp;
    public int stateLabel;
    public Object result;
    public List items;
    public WatchTelemetryKt source;
    public WatchProgress progress;

    public ProgressLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return ContinueWatchingMerger.loadProgress(null, null, null, null, this);
    }
}
