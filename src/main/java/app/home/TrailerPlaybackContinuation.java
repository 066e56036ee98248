/*
 * Packs five trailer-related values into a FocusedBackdropPrefs. invoke unboxes them and stores
 * them on a new instance, so concurrent calls do not share fields. It then runs invokeSuspend at
 * once, which builds the object without suspending.
 */
package app.home;

import kotlin.jvm.functions.Function6;
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.Serializable;

public final class TrailerPlaybackContinuation extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public boolean enabled;
    public boolean autoPlay;
    public int delay;
    public boolean muted;
    public FocusedPosterTrailerPlaybackTarget target;

    public TrailerPlaybackContinuation(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invoke(Object enabledArg, Object delayArg, Object mutedArg, Object autoPlayArg, Object targetArg,
            Object completion) {
        // A null in any Boolean position throws on unboxing before anything is built.
        boolean enabledValue = (Boolean) enabledArg;
        // delayArg may be any Number; intValue truncates a fractional value, so 2.9 becomes 2.
        int delayValue = ((Number) delayArg).intValue();
        boolean mutedValue = (Boolean) mutedArg;
        boolean autoPlayValue = (Boolean) autoPlayArg;
        FocusedPosterTrailerPlaybackTarget targetValue = (FocusedPosterTrailerPlaybackTarget) targetArg;
        Continuation continuation = (Continuation) completion;
        TrailerPlaybackContinuation lambda = new TrailerPlaybackContinuation(continuation);
        lambda.enabled = enabledValue;
        lambda.delay = delayValue;
        lambda.muted = mutedValue;
        lambda.autoPlay = autoPlayValue;
        lambda.target = targetValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean enabled = this.enabled;
        int delay = this.delay;
        boolean muted = this.muted;
        boolean autoPlay = this.autoPlay;
        FocusedPosterTrailerPlaybackTarget target = this.target;
        ResultKt.throwOnFailure(result);
        // Values reach the constructor in invoke's parameter order (enabled, delay, muted,
        // autoPlay, target), not in the fields' declaration order.
        return new FocusedBackdropPrefs(enabled, delay, muted, autoPlay, target);
    }
}
