/*
 * Continuation object for the suspend CardDimensions.resolve, linked to the caller's completion
 * and carrying params, an iterator and counters across suspensions.
 */
package app.sync3;

import app.params.Params;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectDelegateContinuation extends ContinuationImpl {
    public Object savedResult;

    public int suspendLabel;

    public Params params;

    public Iterator savedIterator;

    public int savedIndex;

    public int savedCount;

    public final CardDimensions owner;

    public CollectDelegateContinuation(CardDimensions owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Mark this continuation as resumed before re-entering the suspend function.
        this.suspendLabel |= -2147483648;
        // Re-enters resolve with 0 and null for its other arguments and returns its outcome
        // without wrapping it in kotlin.Result, COROUTINE_SUSPENDED included.
        return CardDimensions.resolve(this.owner, 0, null, this);
    }
}
