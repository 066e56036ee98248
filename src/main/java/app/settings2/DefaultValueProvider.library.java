package app.settings2;

// Library lambdas that R8 merged into app/settings2/DefaultValueProvider.java (a Function0 group
// picked by variant), moved here unchanged: the libraries' own copies run. Variant 11 is
// animation-core's started SnapshotStateObserver (SeekableTransitionState), 15 kotlinx.coroutines'
// Dispatchers.IO, 16 and 17 foundation text-selection CompositionLocal defaults, 20 to 24
// kotlinx-serialization's JsonElementSerializer descriptors (defer {}), 25 foundation's
// LocalIndication default, 26 and 27 foundation defaults (overscroll configuration, ScrollState(0)
// of rememberScrollState).

/** The library variants of DefaultValueProvider; not built. */
final class DefaultValueProviderLibraryVariants {
    int variant;

    Object invoke() {
        Object value;
        switch (this.variant) {
            case 11:
                p1.t_2 started = new p1.t_2(new FunctionDispatcher(3));
                // e() runs on the new object before it is returned, so the caller never receives
                // it without that call.
                started.e();
                value = started;
                break;
            case 15:
                ce.e_2 dispatcher = ud.n0_2.a;
                value = ce.d_2.h;
                break;
            case 16:
                d1.h0_2 compositionLocal = v0.f0_2.a;
                // This variant yields null, not a placeholder object.
                value = null;
                break;
            case 17:
                value = v0.x0_2.b;
                break;
            case 20:
                value = ve.g0_2.b;
                break;
            case 21:
                value = ve.y_2.b;
                break;
            case 22:
                value = ve.v_2.b;
                break;
            case 23:
                value = ve.d0_2.b;
                break;
            case 24:
                value = ve.h_2.b;
                break;
            case 25:
                d1.h0_2 markerLocal = w.w0.a;
                value = w.e0_2.a;
                break;
            case 26:
                // Cases 19, 26 and 27 return a fresh instance on every call, so results of
                // separate calls are never the same object.
                value = new w.i1_2();
                break;
            case 27:
                value = new w.t1_2(0);
                break;
            default:
                value = null;
                break;
        }
        return value;
    }
}
