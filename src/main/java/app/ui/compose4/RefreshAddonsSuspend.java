package app.ui.compose4;

/**
 * Both kinds run the same body; kind is carried only so create makes a copy of the same branch.
 */
public final class RefreshAddonsSuspend extends ka.j_2 implements ua.n_2 {
    public final int kind;
    public final boolean refresh;
    public final w1.y_2 state;

    @Override
    public final ia.c_2 create(Object obj, ia.c_2 continuation) {
        switch (this.kind) {
            case 0:
                return new RefreshAddonsSuspend(this.refresh, this.state, continuation, 0);
            default:
                return new RefreshAddonsSuspend(this.refresh, this.state, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((RefreshAddonsSuspend) create((ud.b0_2) obj, (ia.c_2) obj2)).invokeSuspend(ea.f0_2.a);
            default:
                return ((RefreshAddonsSuspend) create((ud.b0_2) obj, (ia.c_2) obj2)).invokeSuspend(ea.f0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ja.a_2 coroutineSingletons = ja.a_2.COROUTINE_SUSPENDED;
                kf.d_2.J(obj);
                // a() is called on state only when refresh is false; with refresh true the block
                // returns without touching state.
                if (!this.refresh) {
                    w1.y_2 companion = w1.y_2.b;
                    this.state.a();
                }
                // The body never returns COROUTINE_SUSPENDED, so it finishes in a single step.
                return ea.f0_2.a;
            default:
                ja.a_2 coroutineSingletons2 = ja.a_2.COROUTINE_SUSPENDED;
                kf.d_2.J(obj);
                if (!this.refresh) {
                    w1.y_2 companion2 = w1.y_2.b;
                    this.state.a();
                }
                return ea.f0_2.a;
        }
    }

    public RefreshAddonsSuspend(boolean z, w1.y_2 focusRequester, ia.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.refresh = z;
        this.state = focusRequester;
    }
}
