/*
 * Packs an int, a set and a boolean into a Triple, as a suspending lambda that takes three
 * arguments plus a continuation. invoke copies the arguments into a fresh instance and runs
 * invokeSuspend on it at once, so the Triple comes back without suspending.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.Set;

public final class ActiveKeysContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
  public int version;

  public Set activeKeys;

  public boolean enabled;

  public ActiveKeysContinuation(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Object invoke(Object versionArg, Object keysArg, Object enabledArg, Object continuationArg) {
    int version = ((Number) versionArg).intValue();
    Set keys = (Set) keysArg;
    boolean enabled = (Boolean) enabledArg;
    Continuation continuation = (Continuation) continuationArg;
    // A new instance per call keeps the fields of separate invocations apart; the arity of 4
    // counts the continuation as well as the three values.
    ActiveKeysContinuation activeKeysContinuation = new ActiveKeysContinuation(4, continuation);
    activeKeysContinuation.version = version;
    activeKeysContinuation.activeKeys = keys;
    activeKeysContinuation.enabled = enabled;
    return activeKeysContinuation.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    int version = this.version;
    Set keys = this.activeKeys;
    boolean enabled = this.enabled;
    // Rethrows if result carries a failure; otherwise, for example, arguments 3, {"a"} and true
    // give Triple(3, {"a"}, true).
    ResultKt.throwOnFailure(result);
    return new Triple(new Integer(version), keys, enabled);
  }
}
