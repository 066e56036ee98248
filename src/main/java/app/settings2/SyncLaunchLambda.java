/*
 * Coroutine body that moves focus to one of four FocusRequesters by the ordinal of metaRepository,
 * mapping 0 to 3 to the first through fourth. invoke builds a fresh instance through create, which
 * stores the scope on it, and then runs invokeSuspend once on that instance. invokeSuspend has no
 * suspension point, so that single pass does all the work before invoke returns Unit.
 */
package app.settings2;

import app.compose.LoweredCalls;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * When enabled, calls requestFocus() on one of four requesters chosen by metaRepository's
 * ordinal. When disabled, it returns unit before reading the ordinal.
 */
public final class SyncLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create on the new instance only; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;

    public final boolean enabled;

    /**
     * Its ordinal chooses the requester; an ordinal outside 0 to 3 throws
     * NoWhenBranchMatchedException.
     */
    public final MetaRepository metaRepository;

    public final FocusRequester firstRequester;

    public final FocusRequester secondRequester;

    public final FocusRequester thirdRequester;

    public final FocusRequester fourthRequester;

    public SyncLaunchLambda(boolean enabled, MetaRepository metaRepository, FocusRequester firstRequester, FocusRequester secondRequester, FocusRequester thirdRequester, FocusRequester fourthRequester, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.metaRepository = metaRepository;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.thirdRequester = thirdRequester;
        this.fourthRequester = fourthRequester;
    }

    /**
     * Each call returns a new instance with the same captured fields and the given continuation,
     * and leaves the scope of this instance unset.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FocusRequester requester = this.thirdRequester;
        FocusRequester requester2 = this.fourthRequester;
        SyncLaunchLambda syncLaunchLambda = new SyncLaunchLambda(this.enabled, this.metaRepository, this.firstRequester, this.secondRequester, requester, requester2, continuation);
        syncLaunchLambda.scope = obj;
        return syncLaunchLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw
        // ClassCastException.
        SyncLaunchLambda syncLaunchLambda = (SyncLaunchLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        syncLaunchLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FocusRequester requester;
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here, before the enabled check.
        ResultKt.throwOnFailure(obj);
        boolean z = this.enabled;
        Unit unit = Unit.INSTANCE;
        if (!z) {
            return unit;
        }
        // Pick the requester matching the current enum value.
        int ordinal = this.metaRepository.ordinal();
        // Example: ordinal 2 selects thirdRequester. Ordinal 4 throws out of invokeSuspend,
        // because this throw sits outside the try below.
        if (ordinal != 0) {
            if (ordinal == 1) {
                requester = this.secondRequester;
            } else if (ordinal == 2) {
                requester = this.thirdRequester;
            } else {
                if (ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                requester = this.fourthRequester;
            }
        } else {
            requester = this.firstRequester;
        }
        // Anything thrown by requestFocus() is passed to createFailure, and the block still
        // returns unit.
        try {
            FocusRequester defaultInstance = FocusRequester.Companion.getDefault();
            LoweredCalls.requestFocus(requester);
            return unit;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            return unit;
        }
    }
}
