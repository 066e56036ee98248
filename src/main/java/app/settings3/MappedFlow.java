/*
 * Wraps an upstream Flow so that each collection passes values through a ProgressMatchFlow built
 * from the stored mapper, tag and from/to bounds before they reach the downstream collector.
 * Nothing runs until collect is called, and each call builds a new wrapper.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MappedFlow implements Flow {
    public final Flow upstream;
    public final KeyedSource mapper;
    public final String tag;
    public final int from;
    public final int to;

    public MappedFlow(@NotNull Flow $receiver, @NotNull KeyedSource $predicate, @NotNull String $trackType, int $from, int $to) {
        this.upstream = $receiver;
        this.mapper = $predicate;
        this.tag = $trackType;
        this.from = $from;
        this.to = $to;
    }

    @Nullable
    public final Object collect(@NotNull FlowCollector downstream, @NotNull Continuation completion) {
        int $from = this.from;
        int $to = this.to;
        KeyedSource $predicate = this.mapper;
        String $trackType = this.tag;
        Object object = upstream.collect((FlowCollector)new ProgressMatchFlow(downstream, $predicate, $trackType, $from, $to), completion);
        // COROUTINE_SUSPENDED is passed back as is so the caller suspends; any other upstream
        // result is reported as Unit.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return (object == coroutineSingletons) ? object : Unit.INSTANCE;
    }
}
