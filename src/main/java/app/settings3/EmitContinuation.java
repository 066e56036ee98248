/*
 * Continuation frame for a suspended FlowEmitter.emit call: on resumption it records the delivered
 * result and re-enters emit, passing itself.
 */
package app.settings3;

import app.flow.FlowEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowEmitter flow;
    public int state;
    public Object result;

    public EmitContinuation(FlowEmitter $receiver, Continuation completion) {
        super(completion);
        this.flow = $receiver;
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Kept so the re-entered emit can read what the suspended step delivered.
        this.result = obj;
        // sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
