/*
 * Merges a CoreLayoutPrefs, a FocusedBackdropPrefs and three integers into one LanguageStore.
 * invoke stores the five inputs on a new instance and runs invokeSuspend at once, which builds the
 * object without suspending.
 */
package app.home;

import kotlin.jvm.functions.Function6;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.Serializable;

public final class StateMapContinuation extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * position, size and offset arrive in that order from invoke. They are passed last to
     * LanguageStore in the same order, even though the fields declare size first.
     */
    public int size;
    public int offset;
    public int position;
    public CoreLayoutPrefs state;
    public FocusedBackdropPrefs config;

    public StateMapContinuation(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invoke(Object layoutArg, Object trailerArg, Object positionArg, Object sizeArg, Object offsetArg,
            Object completion) {
        CoreLayoutPrefs layoutPrefs = (CoreLayoutPrefs) layoutArg;
        FocusedBackdropPrefs trailerPrefs = (FocusedBackdropPrefs) trailerArg;
        int positionValue = ((Number) positionArg).intValue();
        int sizeValue = ((Number) sizeArg).intValue();
        int offsetValue = ((Number) offsetArg).intValue();
        Continuation continuation = (Continuation) completion;
        StateMapContinuation lambda = new StateMapContinuation(continuation);
        lambda.state = layoutPrefs;
        lambda.config = trailerPrefs;
        lambda.position = positionValue;
        lambda.size = sizeValue;
        lambda.offset = offsetValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Layout values are read from state field by field, and backdrop values through config's
        // getters.
        CoreLayoutPrefs state = this.state;
        FocusedBackdropPrefs config = this.config;
        int position = this.position;
        int size = this.size;
        int offset = this.offset;
        // invoke passes Unit, so on this path throwOnFailure has nothing to rethrow.
        ResultKt.throwOnFailure(result);
        // The two false arguments after layoutReady are the same for every object built here.
        return new LanguageStore(state.layout, state.catalogs, state.showTitles, state.showRatings, state.useGrid,
                state.heroEnabled, state.sidebarCollapsed, state.layoutReady, false, false, config.getExpandEnabled(),
                config.getExpandDelaySeconds(), config.getTrailerEnabled(), config.getTrailerMuted(), config.getTrailerPlaybackTarget(), position, size, offset);
    }
}
