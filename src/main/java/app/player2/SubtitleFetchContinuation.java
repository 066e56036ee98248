/*
 * Holds the suspended state of PlayerUtils.SubtitleFetch between suspensions: a view model, a text
 * value and a subtitle list. invokeSuspend re-enters SubtitleFetch with this object as its
 * continuation.
 */
package app.player2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class SubtitleFetchContinuation extends ContinuationImpl {
    public PlayerViewModel viewModel;
    public String text;
    public List subtitles;
    public Object result;
    public int label;

    public SubtitleFetchContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // result is stored before the sign bit of label is set, so the resumed value is already in
        // place when SubtitleFetch runs again.
        this.label |= Integer.MIN_VALUE;
        return PlayerUtils.SubtitleFetch(null, null, null, this);
    }
}
