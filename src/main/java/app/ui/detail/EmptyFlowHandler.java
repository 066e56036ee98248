package app.ui.detail;

/**
 * Ignores the incoming bounds and always returns the fixed x1.b_2.e.
 */
public final class EmptyFlowHandler implements h0.f_2 {

    @Override
    public final x1.b_2 V(x1.b_2 bounds) {
        return x1.b_2.e;
    }

    @Override
    public final Object f0(h0.h_2 node, androidx.lifecycle.j0_2 owner) {
        return ea.f0_2.a;
    }
}
