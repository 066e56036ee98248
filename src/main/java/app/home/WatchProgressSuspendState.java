/*
 * Holds the locals of a ContinueWatchingMerger.merge call while it is suspended, so merge can
 * continue where it stopped.
 */
package app.home;

import app.meta.tmdb.TmdbEpisodeEnrichment;
import com.sysalin.tv.domain.model.WatchProgress;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WatchProgressSuspendState extends ContinuationImpl {
    public WatchProgress watchProgress;
    public WatchTelemetryKt telemetry;
    public HomeViewModel viewModel;
    public String addonId;
    public String catalogId;
    public TmdbEpisodeEnrichment enrichment;
    public int i;
    public int j;
    public Object result;
    public int label;
    public long timestamp;

    public WatchProgressSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The awaited result is stored and the sign bit of label is set before merge is re-entered
        // with this object, which marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ContinueWatchingMerger.merge(null, null, null, 0, 0, null, this);
    }
}
