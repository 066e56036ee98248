package app.sync3;


import app.sync.ContentFilterCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Two operators share one Flow class and are chosen by mode: 0 filters through
 * ContentFilterCollector and 1 combines two flows. The other modes' body, a library Flow.map, stays
 * in CombinedFlowCollector.library.java; here they collect nothing.
 */
public final class CombinedFlowCollector implements Flow {
    public final int mode;

    public final Flow flow;

    public final Object first;

    public final Object second;

    /**
     * first must be a String, and second a ProfileSettingsSyncService for mode 0, or the casts in
     * collect throw.
     */
    public CombinedFlowCollector(Flow upstream, String key, Object extra, final int mode) {
        this.mode = mode;
        this.flow = upstream;
        this.first = key;
        this.second = extra;
    }

    /**
     * This constructor always uses mode 1: first holds the other flow and second holds the
     * transform.
     */
    public CombinedFlowCollector(Flow upstream, Flow other, Function3 transform) {
        this.mode = 1;
        this.flow = upstream;
        this.first = other;
        this.second = (SuspendLambda) transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each branch passes COROUTINE_SUSPENDED straight up so the caller is resumed later; any
        // other result means collection finished and Unit is returned.
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentMode = this.mode;
        Object unit = Unit.INSTANCE;
        Object result;
        switch (currentMode) {
            case 0: {
                result = this.flow.collect(new ContentFilterCollector(collector, (String) this.first, (ProfileSettingsSyncService) this.second), continuation);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                // Combines this flow with the second one through the stored transform.
                result = FlowKt.combine(this.flow, (Flow) this.first, (Function3) (SuspendLambda) this.second).collect(collector, continuation);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
        }

        return unit;
    }
}
