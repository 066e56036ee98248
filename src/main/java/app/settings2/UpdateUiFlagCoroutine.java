/*
 * Suspend lambda that writes one Boolean into DebugSettingsViewModel.uiState: mode 0 sets
 * accountTabEnabled and any other mode sets syncCodeFeaturesEnabled. invoke unboxes the input,
 * builds a fresh instance through create and runs invokeSuspend inline, which never suspends. The
 * write is a compare-and-set loop over DebugSettingsUiState.copy. A concurrent update therefore
 * forces a retry against the newer state, and the other flag is preserved.
 */
package app.settings2;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateUiFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the input, so each invocation gets its own copy.
     */
    public boolean flag;
    public final int mode;
    public final DebugSettingsViewModel this$0;

    public UpdateUiFlagCoroutine(DebugSettingsViewModel authRepository, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.this$0 = authRepository;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                UpdateUiFlagCoroutine coroutine = new UpdateUiFlagCoroutine(this.this$0, continuation, 0);
                // Assigning the Boolean to the boolean field unboxes it, so a null input throws
                // NullPointerException.
                coroutine.flag = (Boolean) input;
                return coroutine;
            }
            default: {
                UpdateUiFlagCoroutine coroutine = new UpdateUiFlagCoroutine(this.this$0, continuation, 1);
                coroutine.flag = (Boolean) input;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        int mode = this.mode;
        Boolean bool = (Boolean) input;
        // Unboxing here makes a null input fail before any coroutine instance is created.
        bool.booleanValue();
        Continuation cont = (Continuation) continuation;
        switch (mode) {
            case 0: {
                UpdateUiFlagCoroutine coroutine = (UpdateUiFlagCoroutine) create(bool, cont);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                UpdateUiFlagCoroutine coroutine = (UpdateUiFlagCoroutine) create(bool, cont);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        DebugSettingsViewModel authRepository = this.this$0;
        switch (mode) {
            case 0: {
                boolean enabled = this.flag;
                ResultKt.throwOnFailure(result);
                MutableStateFlow stateFlow = authRepository.uiState;
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, DebugSettingsUiState.copy((DebugSettingsUiState) value, enabled, false, 62)));
                return unit;
            }
            default: {
                boolean enabled = this.flag;
                ResultKt.throwOnFailure(result);
                MutableStateFlow stateFlow = authRepository.uiState;
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, DebugSettingsUiState.copy((DebugSettingsUiState) value, false, enabled, 61)));
                return unit;
            }
        }
    }
}
