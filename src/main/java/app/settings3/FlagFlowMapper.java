/*
 * Is a Flow that passes the upstream flow's items through a KeyedBooleanCollector bound to the
 * shared FlagRepository and to a mode, so one class serves both repository flags. collect wraps
 * the downstream collector and then collects the upstream with that wrapper.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlagFlowMapper implements Flow {

    public final int mode;
    public final Flow upstream;
    public final FlagRepository flags;

    public FlagFlowMapper(Flow upstream, FlagRepository flags, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.flags = flags;
    }

    public final Object collect(FlowCollector downstream, Continuation completion) {
        // Mode 0 keeps 0, and any other mode, not only 1, builds the collector with 1.
        switch (mode) {
            case 0: {
                FlowCollector mapped = (FlowCollector) (new KeyedBooleanCollector(downstream, flags, 0));
                Object outcome = upstream.collect(mapped, completion);
                // If the upstream suspends, COROUTINE_SUSPENDED is returned so the caller suspends
                // too; any other outcome completes as Unit.
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            default: {
                FlowCollector mapped = (FlowCollector) (new KeyedBooleanCollector(downstream, flags, 1));
                Object outcome = upstream.collect(mapped, completion);
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
        }
    }
}
