package app.settings2;

/**
 * When enabled, calls a() on one of four requesters chosen by metaRepository's ordinal. When
 * disabled, it returns unit before reading the ordinal.
 */
public final class SyncLaunchLambda extends ka.j_2 implements ua.n_2 {

    public Object scope;

    public final boolean enabled;

    public final MetaRepository metaRepository;

    public final w1.y_2 firstRequester;

    public final w1.y_2 secondRequester;

    public final w1.y_2 thirdRequester;

    public final w1.y_2 fourthRequester;

    public SyncLaunchLambda(boolean enabled, MetaRepository metaRepository, w1.y_2 firstRequester, w1.y_2 secondRequester, w1.y_2 thirdRequester, w1.y_2 fourthRequester, ia.c_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.metaRepository = metaRepository;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.thirdRequester = thirdRequester;
        this.fourthRequester = fourthRequester;
    }

    @Override
    public final ia.c_2 create(Object obj, ia.c_2 continuation) {
        w1.y_2 requester = this.thirdRequester;
        w1.y_2 requester2 = this.fourthRequester;
        SyncLaunchLambda syncLaunchLambda = new SyncLaunchLambda(this.enabled, this.metaRepository, this.firstRequester, this.secondRequester, requester, requester2, continuation);
        syncLaunchLambda.scope = obj;
        return syncLaunchLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured fields into a fresh instance bound to this scope, and
        // invokeSuspend then runs at once. The return value is always unit.
        SyncLaunchLambda syncLaunchLambda = (SyncLaunchLambda) create((ud.b0_2) obj, (ia.c_2) obj2);
        ea.f0_2 unit = ea.f0_2.a;
        syncLaunchLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w1.y_2 requester;
        ud.b0_2 coroutineScope = (ud.b0_2) this.scope;
        ja.a_2 coroutineSingletons = ja.a_2.COROUTINE_SUSPENDED;
        kf.d_2.J(obj);
        boolean z = this.enabled;
        ea.f0_2 unit = ea.f0_2.a;
        if (!z) {
            return unit;
        }
        // Pick the requester matching the current enum value.
        int ordinal = this.metaRepository.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                requester = this.secondRequester;
            } else if (ordinal == 2) {
                requester = this.thirdRequester;
            } else {
                if (ordinal != 3) {
                    throw new c6.e_2();
                }
                requester = this.fourthRequester;
            }
        } else {
            requester = this.firstRequester;
        }
        // Anything thrown by a() is passed to kf.d_2.n, and the block still returns unit.
        try {
            w1.y_2 defaultInstance = w1.y_2.b;
            requester.a();
            return unit;
        } catch (Throwable th) {
            kf.d_2.n(th);
            return unit;
        }
    }
}
