/*
 * Suspend lambda that packs an enabled flag and two lists into a Triple, the shape a three-source
 * flow combine expects. Each invoke builds a fresh instance holding the arguments, with the
 * continuation as the fourth argument. It then runs invokeSuspend on that instance at once, since
 * the body never suspends.
 */
package app.plugin;

import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;

public final class ConfigCombineLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean enabled;
    public List first;
    public List second;

    public ConfigCombineLambda(int i, Continuation continuation) {
        // Arity 4 counts the three values plus the continuation.
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean enabled = ((Boolean) obj).booleanValue();
        ConfigCombineLambda configCombineLambda = new ConfigCombineLambda(4, (Continuation) obj4);
        configCombineLambda.enabled = enabled;
        configCombineLambda.first = (List) obj2;
        configCombineLambda.second = (List) obj3;
        return configCombineLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.enabled;
        List list = this.first;
        List list2 = this.second;
        // Rethrows if the resume value carries a failure; otherwise the captured values are
        // returned unchanged.
        ResultKt.throwOnFailure(obj);
        return new Triple(z, list, list2);
    }
}
