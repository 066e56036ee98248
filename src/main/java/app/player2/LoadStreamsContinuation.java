/*
 * Keeps the suspension state of PlayerStreamUtils.resolveStream; its fields hold the values saved
 * across a suspension point. invokeSuspend records the resumed result, marks label, and re-enters
 * resolveStream with this object.
 */
package app.player2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStreamsContinuation extends ContinuationImpl {
    public PlayerViewModel state;
    public String key;
    public PlayerViewModel previousState;
    public Object result;
    public int label;
@Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed before re-entering the suspend function.
        label |= Integer.MIN_VALUE; return PlayerStreamUtils.resolveStream(null, null, null, this);
}
 /**
  * completion is the caller's continuation, which is resumed once the suspend function finishes.
  */
 public LoadStreamsContinuation(Continuation completion) {
        super(completion);
    }
}
