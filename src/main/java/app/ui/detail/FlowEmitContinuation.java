/*
 * Resume frame for ContentFilterCollector.emit. It saves the resumed result, marks its label and
 * calls emit again with itself, so the suspended emit continues from its saved state.
 */
package app.ui.detail;

import app.sync.ContentFilterCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final ContentFilterCollector $selected;
    public int label;
    public Object result;

    public FlowEmitContinuation(ContentFilterCollector contentFilterCollector, Continuation continuation) {
        super(continuation);
        this.$selected = contentFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, which is how the frame signals to emit that this
        // call is a resumption and not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.$selected.emit(null, this);
    }
}
