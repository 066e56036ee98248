/*
 * Saved frame for TdmbMediaWaitFailure.fetchWatchedProgressPage. I$0, the Iterator in L$0 and the
 * String in L$1 keep locals across suspension, and result receives the resumed value.
 * invokeSuspend sets label's top bit and calls the method again with 0 and this frame.
 */
package app.settings3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class PagedFetchContinuation extends ContinuationImpl {
    public int I$0;
    public Iterator L$0;
    public String L$1;
    public Object result;
    public int label;
    public final TdmbMediaWaitFailure this$0;

    public PagedFetchContinuation(TdmbMediaWaitFailure tdmbMediaWaitFailure, ContinuationImpl cont) {
        super(cont);
        this.this$0 = tdmbMediaWaitFailure;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.this$0.fetchWatchedProgressPage(0, this);
    }
}
