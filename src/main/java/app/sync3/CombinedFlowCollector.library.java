package app.sync3;

import app.navigation.Item;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Library code R8 merged into CombinedFlowCollector, moved here unchanged; this file stays out of
 * the build. Modes other than 0 and 1 are kotlinx.coroutines' Flow.map body (the collect that
 * wraps the downstream collector) over a collector, app.navigation.Item kind 7, that the tree does
 * not hold; no caller builds such a mode. A caller that needs it maps with the real map.
 */
final class CombinedFlowCollectorLibraryModes {
    final int mode;
    final Flow flow;
    final Object first;
    final Object second;

    CombinedFlowCollectorLibraryModes(CombinedFlowCollector owner) {
        this.mode = owner.mode;
        this.flow = owner.flow;
        this.first = owner.first;
        this.second = owner.second;
    }

    Object collect(FlowCollector collector, Continuation continuation) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object unit = Unit.INSTANCE;
        Object result;
        switch (this.mode) {
            default: {
                result = this.flow.collect(new Item(collector, (String) this.first, (String) this.second, 7), continuation);
                if (result == suspended) {
                    return suspended;
                }
            }
        }

        return unit;
    }
}
