/*
 * A continuation frame for StreamScreenViewModel.loadItems. When resumed it stores the result,
 * flags the label and re-enters loadItems with a null argument and itself.
 */
package app.stream;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsContinuation extends ContinuationImpl {
    /**
     * A List slot that survives the suspension; nothing in this class writes it.
     */
    public List L$0;
    public java.lang.Object result;
    public int label;
    public final StreamScreenViewModel this$0;

    public ItemsContinuation(StreamScreenViewModel viewModel, ContinuationImpl completion) {
        this.this$0 = viewModel;
        super(completion);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return StreamScreenViewModel.loadItems(this.this$0, null, this);
    }
}
