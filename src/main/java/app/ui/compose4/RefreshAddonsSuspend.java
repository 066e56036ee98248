/*
 * Coroutine body that requests focus on a FocusRequester when it runs, unless the refresh flag is
 * set. Both kinds behave the same way.
 */
package app.ui.compose4;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.compose.ui.focus.FocusRequester;
import app.compose.LoweredCalls;

public final class RefreshAddonsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final boolean refresh;
    public final FocusRequester state;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new RefreshAddonsSuspend(this.refresh, this.state, continuation, 0);
            default:
                return new RefreshAddonsSuspend(this.refresh, this.state, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((RefreshAddonsSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RefreshAddonsSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows first if the coroutine was resumed with a failure. Otherwise focus is
                // requested only when refresh is false.
                ResultKt.throwOnFailure(obj);
                if (!this.refresh) {
                    LoweredCalls.requestFocus(this.state);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                if (!this.refresh) {
                    LoweredCalls.requestFocus(this.state);
                }
                return Unit.INSTANCE;
        }
    }

    public RefreshAddonsSuspend(boolean z, FocusRequester focusRequester, Continuation continuation, int i) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, continuation);
        this.kind = i;
        this.refresh = z;
        this.state = focusRequester;
    }
}
