/*
 * Combines a boolean and an int into one Boolean that is true only when the flag is set and the
 * count is exactly 1.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlagCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean flag;
    public int count;

    public FlagCombiner(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    /**
     * Unboxes both arguments, so null or a wrong type throws, then evaluates a fresh instance:
     * (true, 1) gives true, while (true, 2) or (false, 1) gives false.
     */
    @Nullable
    public final Object invoke(Object flag, Object count, @Nullable Object continuation) {
        boolean flagValue = (Boolean)flag;
        int countValue = ((Number)count).intValue();
        FlagCombiner x = new FlagCombiner(3, (Continuation)continuation);
        x.flag = flagValue;
        x.count = countValue;
        return x.invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        boolean flag = this.flag;
        int count = this.count;
        ResultKt.throwOnFailure($result);
        return flag && count == 1;
    }
}
