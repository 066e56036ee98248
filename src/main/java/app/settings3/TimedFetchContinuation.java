/*
 * Resume frame for CastSender.fetch. L$0 (a preferences key), L$1 (a CachedStreamLink) and J$0 (a
 * long) keep locals across suspension, and result receives the resumed value. invokeSuspend sets
 * label's top bit and re-enters fetch with null, 0L and this frame.
 */
package app.settings3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.datastore.preferences.core.Preferences;

public final class TimedFetchContinuation extends ContinuationImpl {
    public Preferences.Key L$0;
    public CachedStreamLink L$1;
    public long J$0;
    public Object result;
    public int label;
    public final CastSender this$0;

    public TimedFetchContinuation(CastSender castSender, ContinuationImpl cont) {
        super(cont);
        this.this$0 = castSender;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.this$0.fetch(null, 0L, this);
    }
}
