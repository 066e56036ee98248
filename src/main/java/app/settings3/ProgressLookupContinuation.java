/*
 * Suspension frame for TdmbAudioStream.parseProgressByKey. L$0 (a WatchProgress) and L$1 (a
 * String) hold locals across suspension, and result receives the resumed value. invokeSuspend sets
 * label's top bit and calls the method again with null and this object.
 */
package app.settings3;

import com.sysalin.tv.domain.model.WatchProgress;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressLookupContinuation extends ContinuationImpl {
    public WatchProgress L$0;
    public String L$1;
    public Object result;
    public int label;
    public final TdmbAudioStream this$0;

    public ProgressLookupContinuation(TdmbAudioStream tdmbAudioStream, ContinuationImpl cont) {
        super(cont);
        this.this$0 = tdmbAudioStream;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.this$0.parseProgressByKey(null, this);
    }
}
