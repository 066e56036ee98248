package app.home;

import java.util.Set;

public final class ActiveKeysContinuation extends ka.j_2 implements ua.p_2 {
  public int version;

  public Set activeKeys;

  public boolean enabled;

  public ActiveKeysContinuation(int arity, ia.c_2 continuation) {
    super(arity, continuation);
  }

  /**
   * Each call builds a fresh instance, so the three stored fields are never shared between calls.
   * Arity 4 counts the three values plus the continuation.
   */
  @Override
  public final Object invoke(Object versionArg, Object keysArg, Object enabledArg, Object continuationArg) {
    int version = ((Number) versionArg).intValue();
    Set keys = (Set) keysArg;
    boolean enabled = (Boolean) enabledArg;
    ia.c_2 continuation = (ia.c_2) continuationArg;
    ActiveKeysContinuation activeKeysContinuation = new ActiveKeysContinuation(4, continuation);
    activeKeysContinuation.version = version;
    activeKeysContinuation.activeKeys = keys;
    activeKeysContinuation.enabled = enabled;
    return activeKeysContinuation.invokeSuspend(ea.f0_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    int version = this.version;
    Set keys = this.activeKeys;
    boolean enabled = this.enabled;
    ja.a_2 suspended = ja.a_2.COROUTINE_SUSPENDED;
    kf.d_2.J(result);
    // Returns the three values together in the order version, keys, enabled, with version boxed.
    return new ea.r_2(new Integer(version), keys, enabled);
  }
}
