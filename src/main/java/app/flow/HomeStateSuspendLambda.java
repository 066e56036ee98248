/*
 * Runs short coroutine bodies that read one Compose state and may write a second one. The kind
 * field picks the rule. create copies kind and both states into a new instance, and invoke builds
 * that copy and runs its invokeSuspend at once with Unit. No branch suspends, so each run finishes
 * inside the call and invoke returns Unit.
 */
package app.flow;

import androidx.compose.runtime.MutableState;



import app.ui.detail.MetaDetailsUiState;

import app.library.LibraryUiState;

import app.ui.ListComponents;

import app.settings2.ReaderSettings;

import app.motion.s_2;





import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class HomeStateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Read side: the branches only call getValue on it.
     */
    public final MutableState source;
    /**
     * Write side for kinds 0, 1, 2, 3 and 5.
     */
    public final MutableState target;

    public HomeStateSuspendLambda(MutableState mutableState, MutableState mutableState2, Continuation continuation, int i) {
        // Arity 2 matches the (CoroutineScope, Continuation) pair that invoke receives.
        super(2, continuation);
        this.kind = i;
        this.source = mutableState;
        this.target = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.kind;
        MutableState mutableState = this.target;
        MutableState mutableState2 = this.source;
        // The local names are swapped against the fields, but source is still passed first and
        // target second, so the copy keeps the same pair. Any kind outside 0 to 4 becomes 5; for
        // example kind 9 becomes 5, and invokeSuspend sends both to its default branch anyway.
        switch (i) {
            case 0:
                return new HomeStateSuspendLambda(mutableState2, mutableState, continuation, 0);
            case 1:
                return new HomeStateSuspendLambda(mutableState2, mutableState, continuation, 1);
            case 2:
                return new HomeStateSuspendLambda(mutableState2, mutableState, continuation, 2);
            case 3:
                return new HomeStateSuspendLambda(mutableState2, mutableState, continuation, 3);
            case 4:
                return new HomeStateSuspendLambda(mutableState2, mutableState, continuation, 4);
            default:
                return new HomeStateSuspendLambda(mutableState2, mutableState, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // The result of invokeSuspend is dropped and Unit is returned; this works because
                // no branch returns the suspended marker.
                HomeStateSuspendLambda homeStateSuspendLambda = (HomeStateSuspendLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                homeStateSuspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                HomeStateSuspendLambda homeStateSuspendLambda2 = (HomeStateSuspendLambda) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                homeStateSuspendLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                HomeStateSuspendLambda homeStateSuspendLambda3 = (HomeStateSuspendLambda) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                homeStateSuspendLambda3.invokeSuspend(unit3);
                return unit3;
            case 3:
                HomeStateSuspendLambda homeStateSuspendLambda4 = (HomeStateSuspendLambda) create(coroutineScope, continuation);
                Unit unit4 = Unit.INSTANCE;
                homeStateSuspendLambda4.invokeSuspend(unit4);
                return unit4;
            case 4:
                HomeStateSuspendLambda homeStateSuspendLambda5 = (HomeStateSuspendLambda) create(coroutineScope, continuation);
                Unit unit5 = Unit.INSTANCE;
                homeStateSuspendLambda5.invokeSuspend(unit5);
                return unit5;
            default:
                HomeStateSuspendLambda homeStateSuspendLambda6 = (HomeStateSuspendLambda) create(coroutineScope, continuation);
                Unit unit6 = Unit.INSTANCE;
                homeStateSuspendLambda6.invokeSuspend(unit6);
                return unit6;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        State mutableStateHolder = this.source;
        MutableState mutableState = this.target;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the resumed value is a failed Result, so a failure
                // never reaches the state write.
                ResultKt.throwOnFailure(obj);
                // Copies the current ReaderSettings' currentValue into target on each run.
                mutableState.setValue(((ReaderSettings) mutableStateHolder.getValue()).currentValue);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Clears target unless both flags are true. With isLoaded true and isReady false
                // it writes false; with both true target is left as it was, so this branch never
                // writes true.
                if (!((MetaDetailsUiState) mutableStateHolder.getValue()).isLoaded || !((MetaDetailsUiState) mutableStateHolder.getValue()).isReady) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Latches: a true source sets target true, and a false source leaves target as it
                // was, so this branch never moves target back to false.
                if (((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Same one-way rule keyed on LibraryUiState.isLoaded: when loaded, target becomes
                // true; when not loaded, nothing changes.
                if (((LibraryUiState) mutableStateHolder.getValue()).isLoaded) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                s_2 spec = ListComponents.defaultSpec;
                if (!((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                    ((Boolean) mutableState.getValue()).booleanValue();
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Unboxing before the write makes a null source throw NullPointerException rather
                // than store null; otherwise target becomes an exact copy, true or false.
                Boolean bool = (Boolean) mutableStateHolder.getValue();
                bool.booleanValue();
                mutableState.setValue(bool);
                return unit;
        }
    }
}
