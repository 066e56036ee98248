/*
 * Continuation frame that holds the state of a suspended IconPainterFactory.load call and
 * re-enters load with itself when it is resumed.
 */
package app.coroutines;

import app.ui.stream.IconPainterFactory;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin suspend convention for flagging a resumed call,
        // while the lower bits still hold the suspension point.
        this.label |= Integer.MIN_VALUE;
        return IconPainterFactory.load(null, this);
    }
}
