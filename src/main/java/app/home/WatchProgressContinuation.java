/*
 * Holds the state of a suspended resolveWatchProgress call. On resume it stores the result, sets
 * the sign bit of label as the resumed-call marker, and re-enters resolveWatchProgress with this
 * continuation.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import com.sysalin.tv.domain.model.WatchProgress;

public final class WatchProgressContinuation extends ContinuationImpl {
  public HomeViewModel viewModel;

  public WatchProgress watchProgress;

  public WatchTelemetryKt telemetry;

  public String contentId;

  public String videoId;

  public boolean enabled;

  public Object result;

  public int label;

  public WatchProgressContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return ContinueWatchingMerger.resolveWatchProgress(null, null, false, null, this);
  }
}
