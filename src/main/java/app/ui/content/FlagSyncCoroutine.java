/*
 * Runs one of four one-shot flag updates against a Compose MutableState inside a coroutine; stage
 * picks the rule and enabled is the condition. invoke builds a fresh copy through create with the
 * same enabled, state and stage, then runs invokeSuspend on it directly with Unit, so the update
 * happens before invoke returns and nothing ever suspends. Stages 0 and 2 set the state to false
 * when disabled, stage 1 sets it to true when enabled, and any other stage hands the state to
 * PlayerUtils.updateState when disabled.
 */
package app.ui.content;

import kotlin.text.Regex;
import app.player2.PlayerUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class FlagSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed per instance; values above 2 all behave as stage 3, because create, invoke and
     * invokeSuspend send them to their default branches.
     */
    public final int stage;
    public final boolean enabled;
    public final MutableState flagState;

    public FlagSyncCoroutine(boolean enabled, MutableState flagState, Continuation continuation, int stage) {
        this.stage = stage;
        this.enabled = enabled;
        this.flagState = flagState;
        super(2, continuation);
    }

    /**
     * Returns a new instance bound to the given continuation; the receiver argument obj is ignored
     * because the body never reads the scope.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.stage) {
            case 0:
                return new FlagSyncCoroutine(this.enabled, this.flagState, continuation, 0);
            case 1:
                return new FlagSyncCoroutine(this.enabled, this.flagState, continuation, 1);
            case 2:
                return new FlagSyncCoroutine(this.enabled, this.flagState, continuation, 2);
            default:
                return new FlagSyncCoroutine(this.enabled, this.flagState, continuation, 3);
        }
    }

    /**
     * The copy's invokeSuspend result is discarded and Unit is returned; a failed result would be
     * rethrown, but invoke always passes Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stage) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                FlagSyncCoroutine coroutine = (FlagSyncCoroutine) this.create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                FlagSyncCoroutine coroutine = (FlagSyncCoroutine) this.create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                FlagSyncCoroutine coroutine = (FlagSyncCoroutine) this.create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                FlagSyncCoroutine coroutine = (FlagSyncCoroutine) this.create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object res0) {
        boolean enabled = this.enabled;
        MutableState flagState2 = this.flagState;
        Unit unit2 = Unit.INSTANCE;
        switch (this.stage) {
            // throwOnFailure rethrows when res0 is a failed Kotlin Result, so each stage checks it
            // before touching the state.
            case 0:
                ResultKt.throwOnFailure(res0);
                // When enabled is true, stage 0 leaves the state untouched, so this stage can only
                // turn the flag off, never on.
                if (!enabled) {
                    Regex defaults = ContentDefaults.DEFAULT;
                    flagState2.setValue(Boolean.FALSE);
                }
                return unit2;
            case 1:
                ResultKt.throwOnFailure(res0);
                if (enabled) {
                    flagState2.setValue(Boolean.TRUE);
                }
                return unit2;
            case 2:
                ResultKt.throwOnFailure(res0);
                if (!enabled) {
                    flagState2.setValue(Boolean.FALSE);
                }
                return unit2;
            default:
                ResultKt.throwOnFailure(res0);
                if (!enabled) {
                    PlayerUtils.updateState(flagState2);
                }
                return unit2;
        }
    }
}
