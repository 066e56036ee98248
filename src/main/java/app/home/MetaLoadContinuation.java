/*
 * Continuation frame for ResetHomeLayoutEvent.loadMeta, with fields where streams, content id,
 * video, request item, meta, telemetry source and view model can be kept across a suspension.
 */
package app.home;

import com.sysalin.tv.domain.model.Meta;
import com.sysalin.tv.domain.model.Video;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class MetaLoadContinuation extends ContinuationImpl {
   public List streams;
   public String contentId;
   public Video video;
   public ContinueWatchingItem request;
   public Meta meta;
   public WatchTelemetryKt source;
   public HomeViewModel viewModel;
   public Object result;
   public int stateBits;

   public MetaLoadContinuation(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      // Resuming re-enters loadMeta with every ordinary argument null and this frame as the
      // continuation.
      return ResetHomeLayoutEvent.loadMeta((HomeViewModel)null, (String)null, (String)null, (ContinueWatchingItem)null, this);
   }
}
