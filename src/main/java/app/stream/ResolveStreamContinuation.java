/*
 * A continuation frame for StreamScreenViewModel.resolveStream that records the resumed value,
 * sets the top bit of label and calls resolveStream again with itself as the continuation.
 */
package app.stream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveStreamContinuation extends ContinuationImpl {
    public java.lang.Object result;
    public int label;
    public final StreamScreenViewModel this$0;

    public ResolveStreamContinuation(StreamScreenViewModel viewModel, ContinuationImpl completion) {
        this.this$0 = viewModel;
        super(completion);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return StreamScreenViewModel.resolveStream(this.this$0, this);
    }
}
