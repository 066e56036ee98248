/*
 * Continuation frame for LayoutContentKt.iteratorLoop. It keeps the collection, iterator and
 * position across suspensions and re-enters the loop with itself on resume.
 */
package app.ui;

import app.motion.AnimatedValue;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public AnimatedValue collection;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags the call as a resumption, as in the other continuation frames here.
        this.label |= Integer.MIN_VALUE;
        return LayoutContentKt.iteratorLoop(null, this);
    }
}
