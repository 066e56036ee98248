/*
 * Suspend lambda that takes two Booleans and a continuation and resolves to a Pair of those
 * Booleans. Each invoke builds a new instance with the same variant selector, stores the two flags
 * in Z$0 and Z$1, and runs invokeSuspend with Unit right away. Both variants return the same kind
 * of Pair.
 */
package app.ui.detail;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class BooleanPairSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Variant selector from the second constructor argument. Any value other than 0 takes the
     * default branch in both switches.
     */
    public final int $$delegationImplementation;
    public boolean Z$0;
    public boolean Z$1;

    /**
     * invoke always passes 3 as the arity for SuspendLambda, which matches the three parameters of
     * invoke.
     */
    public BooleanPairSuspendLambda(int i, int i2, Continuation continuation) {
        super(i, continuation);
        this.$$delegationImplementation = i2;
    }

    @Override // ua.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxing throws ClassCastException for a non-Boolean argument and NullPointerException
        // for null.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        Continuation continuation = (Continuation) obj3;
        switch (this.$$delegationImplementation) {
            case 0:
                // Each call works on its own new instance, so the flags of one call never
                // overwrite those of another call that is still running.
                BooleanPairSuspendLambda booleanPairSuspendLambda = new BooleanPairSuspendLambda(3, 0, continuation);
                booleanPairSuspendLambda.Z$0 = booleanValue;
                booleanPairSuspendLambda.Z$1 = booleanValue2;
                return booleanPairSuspendLambda.invokeSuspend(Unit.INSTANCE);
            default:
                BooleanPairSuspendLambda booleanPairSuspendLambda2 = new BooleanPairSuspendLambda(3, 1, continuation);
                booleanPairSuspendLambda2.Z$0 = booleanValue;
                booleanPairSuspendLambda2.Z$1 = booleanValue2;
                return booleanPairSuspendLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$$delegationImplementation) {
            case 0:
                boolean z = this.Z$0;
                boolean z2 = this.Z$1;
                // throwOnFailure rethrows only when obj is a failed Result. The Unit passed from
                // invoke lets it return, so for example (true, false) yields Pair(true, false).
                ResultKt.throwOnFailure(obj);
                return new Pair(Boolean.valueOf(z), Boolean.valueOf(z2));
            default:
                boolean z3 = this.Z$0;
                boolean z4 = this.Z$1;
                ResultKt.throwOnFailure(obj);
                return new Pair(Boolean.valueOf(z3), Boolean.valueOf(z4));
        }
    }
}
