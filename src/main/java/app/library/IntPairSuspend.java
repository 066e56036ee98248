/*
 * Turns two numeric arguments into a Pair of Integers, acting as a three-argument suspend function
 * whose last argument is the continuation.
 */
package app.library;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Suspend lambda that packs its two int arguments into a Pair.
public final class IntPairSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public int firstValue;
    public int secondValue;

    public IntPairSuspend(int cfg, Continuation continuation) {
        super(cfg, continuation);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int i = ((Number) arg0).intValue();
        int i2 = ((Number) arg1).intValue();
        // Each call creates a fresh instance bound to the caller's continuation, so stored ints
        // never carry over between calls. The arity of 3 matches Function3.
        IntPairSuspend lambda = new IntPairSuspend(3, (Continuation) arg2);
        lambda.firstValue = i;
        lambda.secondValue = i2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int firstValue = this.firstValue;
        int secondValue = this.secondValue;

        // invoke passes Unit, so this never throws on that path. A failed Result resumed here
        // would be rethrown before the pair is built.
        ResultKt.throwOnFailure(result);

        return new Pair(new Integer(firstValue), new Integer(secondValue));
    }
}
