/*
 * Wraps the downstream collector in a SettingsValueMapper tied to sink and collects upstream
 * through it, so upstream values reach the caller only via the mapper.
 */
package app.settings3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Collects the upstream flow through a SettingsValueMapper; mode selects the mapper variant.
public final class ToggleFlow implements Flow {

    public final Flow upstream;
    public final FlowSink sink;
    public final int mode;

    public ToggleFlow(Flow upstream, FlowSink sink, int mode) {
        this.upstream = upstream;
        this.sink = sink;
        this.mode = mode;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                Object result = this.upstream.collect(new SettingsValueMapper(collector, this.sink, 0), continuation);
                // COROUTINE_SUSPENDED is returned as is so the caller suspends; otherwise
                // completion is reported as Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;

            // Every mode except 0 falls here and builds mapper variant 1.
            default:
                Object result2 = this.upstream.collect(new SettingsValueMapper(collector, this.sink, 1), continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
