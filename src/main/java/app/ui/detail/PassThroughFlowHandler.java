package app.ui.detail;

/**
 * V returns the given bounds unchanged, and f0 only returns ea.f0_2.a.
 */
public final class PassThroughFlowHandler implements h0.f_2 {

    @Override
    public final x1.b_2 V(x1.b_2 bounds) {
        return bounds;
    }

    @Override
    public final Object f0(h0.h_2 node, androidx.lifecycle.j0_2 owner) {
        return ea.f0_2.a;
    }
}
