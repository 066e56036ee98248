/*
 * Holds the suspended state of ContinueWatchingMerger.syncProgress. Its fields, including two
 * iterators and a cache map, hold the method's working values between suspensions. On each
 * resumption it records the result, sets the sign bit of stateLabel, and calls syncProgress again
 * with four nulls and this object as the continuation.
 */
package app.home;

import com.sysalin.tv.domain.model.Meta;
import com.sysalin.tv.domain.model.WatchProgress;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ProgressSyncContinuation extends ContinuationImpl {
    public Map cache;
    public WatchTelemetryKt source;
    public String itemId;
    public Iterator iterator;
    public HomeViewModel viewModel;
    public Meta meta;
    public Iterator pendingIterator;
    public String name;
    public String key;
    public long timestamp;
    public int stateLabel;
    public int index;
    public int total;
    public Object result;
    public List items;
    public WatchProgress progress;

    public ProgressSyncContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return ContinueWatchingMerger.syncProgress(null, null, null, null, this);
    }
}
