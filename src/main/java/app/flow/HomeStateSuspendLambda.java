package app.flow;

import androidx.compose.runtime.MutableState;
import app.dispatch2.g3_2;

import ea.f0_2;

import ka.j_2;

import app.ui.detail.MetaDetailsUiState;

import app.library.LibraryUiState;

import app.ui.ListComponents;

import app.settings2.ReaderSettings;

import app.motion.s_2;

import ua.n_2;

import ia.c_2;

import ud.b0_2;

import ja.a_2;

import kf.d_2;

/**
 * Each kind reads source and writes a value derived from it into target. Both states are kept so
 * create can rebuild the same pairing.
 */
public final class HomeStateSuspendLambda extends j_2 implements n_2 {
    public final int kind;
    public final MutableState source;
    public final MutableState target;

    public HomeStateSuspendLambda(MutableState mutableState, MutableState mutableState2, c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.source = mutableState;
        this.target = mutableState2;
    }

    /**
     * Passes source first so the copy keeps the same roles. Swapping the two would make the copy
     * read from target and write to source.
     */
    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        int i = this.kind;
        MutableState mutableState = this.target;
        MutableState mutableState2 = this.source;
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

    /**
     * Always runs a fresh copy made by create, discards what invokeSuspend returns, and returns
     * the unit value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        b0_2 coroutineScope = (b0_2) obj;
        c_2 continuation = (c_2) obj2;
        switch (i) {
            case 0:
                HomeStateSuspendLambda homeStateSuspendLambda = (HomeStateSuspendLambda) create(coroutineScope, continuation);
                f0_2 unit = f0_2.a;
                homeStateSuspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                HomeStateSuspendLambda homeStateSuspendLambda2 = (HomeStateSuspendLambda) create(coroutineScope, continuation);
                f0_2 unit2 = f0_2.a;
                homeStateSuspendLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                HomeStateSuspendLambda homeStateSuspendLambda3 = (HomeStateSuspendLambda) create(coroutineScope, continuation);
                f0_2 unit3 = f0_2.a;
                homeStateSuspendLambda3.invokeSuspend(unit3);
                return unit3;
            case 3:
                HomeStateSuspendLambda homeStateSuspendLambda4 = (HomeStateSuspendLambda) create(coroutineScope, continuation);
                f0_2 unit4 = f0_2.a;
                homeStateSuspendLambda4.invokeSuspend(unit4);
                return unit4;
            case 4:
                HomeStateSuspendLambda homeStateSuspendLambda5 = (HomeStateSuspendLambda) create(coroutineScope, continuation);
                f0_2 unit5 = f0_2.a;
                homeStateSuspendLambda5.invokeSuspend(unit5);
                return unit5;
            default:
                HomeStateSuspendLambda homeStateSuspendLambda6 = (HomeStateSuspendLambda) create(coroutineScope, continuation);
                f0_2 unit6 = f0_2.a;
                homeStateSuspendLambda6.invokeSuspend(unit6);
                return unit6;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        f0_2 unit = f0_2.a;
        // A cast below throws if source holds a type other than the one its kind expects.
        g3_2 mutableStateHolder = this.source;
        MutableState mutableState = this.target;
        switch (i) {
            case 0:
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                // target receives currentValue of the ReaderSettings held by source.
                mutableState.setValue(((ReaderSettings) mutableStateHolder.getValue()).currentValue);
                return unit;
            case 1:
                a_2 coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                // Only ever clears target. It becomes false when the details are not both loaded
                // and ready, and is otherwise left as it was.
                if (!((MetaDetailsUiState) mutableStateHolder.getValue()).isLoaded || !((MetaDetailsUiState) mutableStateHolder.getValue()).isReady) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            case 2:
                a_2 coroutineSingletons3 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                // Latches: target turns true once source is true and is not reset here when source
                // later goes false.
                if (((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            case 3:
                a_2 coroutineSingletons4 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                // Same latch, driven by the library state's isLoaded.
                if (((LibraryUiState) mutableStateHolder.getValue()).isLoaded) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            case 4:
                a_2 coroutineSingletons5 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                s_2 spec = ListComponents.defaultSpec;
                if (!((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                    ((Boolean) mutableState.getValue()).booleanValue();
                }
                return unit;
            default:
                a_2 coroutineSingletons6 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                Boolean bool = (Boolean) mutableStateHolder.getValue();
                // Unboxing first means a null source throws before target is written, so null is
                // never copied.
                bool.booleanValue();
                mutableState.setValue(bool);
                return unit;
        }
    }
}
