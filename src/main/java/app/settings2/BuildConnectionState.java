/*
 * Suspending four-argument function that packs an int level and two booleans into a
 * ConnectionState. Each invoke builds a fresh instance, loads its fields from the arguments and
 * runs invokeSuspend at once. That step returns the new ConnectionState without suspending.
 */
package app.settings2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class BuildConnectionState extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean firstFlag;
    public int level;
    public boolean secondFlag;

    public BuildConnectionState(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object levelArg, Object firstArg, Object secondArg, Object continuation) {
        // levelArg may be any Number, and intValue truncates instead of failing: a Long of
        // 5000000000 becomes 705032704.
        int intValue = ((Number) levelArg).intValue();
        boolean booleanValue = ((Boolean) firstArg).booleanValue();
        boolean booleanValue2 = ((Boolean) secondArg).booleanValue();
        // Creating a new instance per call keeps concurrent calls from sharing the level and flag
        // fields.
        BuildConnectionState buildConnectionState = new BuildConnectionState(4, (Continuation) continuation);
        buildConnectionState.level = intValue;
        buildConnectionState.firstFlag = booleanValue;
        buildConnectionState.secondFlag = booleanValue2;
        return buildConnectionState.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int level = this.level;
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        ResultKt.throwOnFailure(result);
        return new ConnectionState(level, firstFlag, secondFlag);
    }
}
