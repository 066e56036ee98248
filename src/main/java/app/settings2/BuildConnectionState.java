package app.settings2;

/**
 * Three-input function plus continuation, hence arity 4.
 */
public final class BuildConnectionState extends ka.j_2 implements ua.p_2 {
    public boolean firstFlag;
    public int level;
    public boolean secondFlag;

    public BuildConnectionState(int arity, ia.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object levelArg, Object firstArg, Object secondArg, Object continuation) {
        int intValue = ((Number) levelArg).intValue();
        boolean booleanValue = ((Boolean) firstArg).booleanValue();
        boolean booleanValue2 = ((Boolean) secondArg).booleanValue();
        BuildConnectionState buildConnectionState = new BuildConnectionState(4, (ia.c_2) continuation);
        buildConnectionState.level = intValue;
        buildConnectionState.firstFlag = booleanValue;
        buildConnectionState.secondFlag = booleanValue2;
        return buildConnectionState.invokeSuspend(ea.f0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int level = this.level;
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        ja.a_2 coroutineSingletons = ja.a_2.COROUTINE_SUSPENDED;
        kf.d_2.J(result);
        // Arguments map in order: level, firstFlag, secondFlag.
        return new ConnectionState(level, firstFlag, secondFlag);
    }
}
