/*
 * Wraps the downstream collector in a WatchProgressCollector built from source and key, then hands
 * it to upstream.collect, so every upstream value reaches the caller only through that wrapper.
 */
package app.settings3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

// Collects the upstream flow through a WatchProgressCollector bound to a key; mode selects the collector variant.
public final class KeyedFlow implements Flow {

    public final Flow upstream;
    public final WatchProgressParser source;
    public final String key;
    public final int mode;

    public KeyedFlow(Flow upstream, WatchProgressParser source, String key, int mode) {
        this.upstream = upstream;
        this.source = source;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                Object result = this.upstream.collect(new WatchProgressCollector(collector, this.source, this.key, 0), continuation);
                // A suspension marker is passed through so the caller suspends too; any other
                // completion value is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;

            // Any mode other than 0, such as 1 or -3, builds the variant-1 collector.
            default:
                Object result2 = this.upstream.collect(new WatchProgressCollector(collector, this.source, this.key, 1), continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
