package app.player2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of PlayerUtils.handleEvent, including the SubtitleFetchRequest being
 * handled, so invokeSuspend can resume that call.
 */
public final class EventContinuation extends ContinuationImpl {
    public PlayerViewModel state;
    public SubtitleFetchRequest event;
    public Object result;
    public int label;
@Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed before re-entering the suspend function.
        label |= Integer.MIN_VALUE; return state.loadAddonSubtitles(this);
}
 public EventContinuation(Continuation completion) {
        super(completion);
    }
}
