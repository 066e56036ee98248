/*
 * Holds the state of a suspended resolveMetaProgress call. On resume, invokeSuspend stores the
 * result, sets the sign bit of label and re-enters ContinueWatchingMerger.resolveMetaProgress with
 * this object as the continuation, passing null for its other arguments.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import com.sysalin.tv.domain.model.Meta;
import com.sysalin.tv.domain.model.Video;
import com.sysalin.tv.domain.model.WatchProgress;

public final class MetaPlaybackContinuation extends ContinuationImpl {
  public HomeViewModel viewModel;

  public SeriesWatchItem seriesItem;

  public WatchTelemetryKt telemetry;

  public WatchProgress watchProgress;

  public Meta meta;

  public Video video;

  public Object result;

  public int label;

  public MetaPlaybackContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit is the standard Kotlin marker of a resumed call; the lower bits of label keep
    // the resume point.
    this.label |= Integer.MIN_VALUE;
    return ContinueWatchingMerger.resolveMetaProgress(null, null, null, null, this);
  }
}
