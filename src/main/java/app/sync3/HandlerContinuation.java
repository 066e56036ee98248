/*
 * Continuation for StreamCollector.emit, holding the collector plus the resumed result and label.
 */
package app.sync3;

import app.layout.StreamCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {
    public Object savedResult;

    public int suspendLabel;

    public final StreamCollector collector;

    public HandlerContinuation(StreamCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Mark this continuation as resumed before re-entering the suspend function.
        this.suspendLabel |= -2147483648;
        // Resuming calls emit(null, this) on the same collector and returns its outcome directly,
        // so a suspension there reaches the caller.
        return this.collector.emit(null, this);
    }
}
