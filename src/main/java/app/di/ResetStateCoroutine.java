/*
 * Runs a one-step coroutine body that aligns UI state with two flags: index 0 clears a
 * MutableState, and index 1 requests focus on a FocusRequester. create clones the coroutine with
 * the same flags and target for a new continuation. invoke creates that clone and runs its body at
 * once, and invokeSuspend holds the branches. Neither branch suspends, so invoke returns Unit
 * unless the body throws.
 */
package app.di;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.focus.FocusRequester;
import app.compose.LoweredCalls;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * caseIndex 0 treats target as a MutableState, any other index as a FocusRequester. Each case
 * checks flag1 && !flag2 in the opposite direction.
 */
public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final boolean flag1;
    public final boolean flag2;
    public final Object target;

    public ResetStateCoroutine(boolean flag1, boolean flag2, Object target, Continuation continuation, int caseIndex) {
        // Arity 2 matches the (scope, continuation) shape of invoke.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The cast fixes the target type per index, so a target of the wrong type throws
        // ClassCastException here, before the body runs.
        switch (this.caseIndex) {
            case 0: {
                return new ResetStateCoroutine(this.flag1, this.flag2, (MutableState) this.target, continuation, 0);
            }
            default: {
                return new ResetStateCoroutine(this.flag1, this.flag2, (FocusRequester) this.target, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int caseIndex = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (caseIndex) {
            case 0: {
                // A fresh instance is made per call so this object stays reusable; the body's
                // return value is dropped and Unit is returned.
                ResetStateCoroutine coroutine = (ResetStateCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ResetStateCoroutine coroutine = (ResetStateCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        boolean flag2 = this.flag2;
        boolean flag1 = this.flag1;
        switch (caseIndex) {
            case 0: {
                CoroutineSingletons launch = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value carries a failure.
                ResultKt.throwOnFailure(object);
                // When flag1 is set and flag2 is clear, the state is left alone; every other
                // combination sets it to false, for example flag1 false with flag2 false clears
                // it.
                if (flag1 && !flag2) {
                    return unit;
                }
                MutableState state = (MutableState) target;
                ProvidableCompositionLocal drawerExpandedLocal = DrawerComponents.LocalDrawerExpanded;
                // Writing FALSE to a snapshot MutableState triggers recomposition of the code that
                // reads it.
                state.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                CoroutineSingletons launch = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                // Only when flag1 is set and flag2 is not is the target's requestFocus() called.
                // Any Exception it throws is swallowed, and the coroutine still completes with
                // Unit.
                if (flag1 && !flag2) {
                    try {
                        FocusRequester focusTarget = (FocusRequester) target;
                        FocusRequester defaultTarget = FocusRequester.Companion.getDefault();
                        LoweredCalls.requestFocus(focusTarget);
                    } catch (Exception unused) {
                    }
                }
                return unit;
            }
        }
    }
}
