/*
 * Turns a boolean into an atomic update of the ReaderSettings held in the view model's state flow.
 * A caller invokes an instance with the boolean and a continuation. invoke builds a fresh instance
 * through create, which keeps viewModel and variant and stores the boolean in enabled, then runs
 * invokeSuspend on that instance at once. invokeSuspend picks a branch by variant, copies the
 * current settings with enabled placed at one argument position, and repeats compareAndSet until
 * the state still holds the value it read. No branch ever returns the suspended marker, so each
 * call finishes in one pass and yields Unit.
 */
package app.settings2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Suspend lambda that writes one boolean flag into the reader settings state;
 * {@code variant} selects which field of {@link ReaderSettings} is set.
 */
public final class StateUpdater extends SuspendLambda implements Function2 {
    /**
     * Assigned only by create, on the instance create returns, so the instance create is called on
     * keeps its own value and can serve as a template for many invocations. Each invokeSuspend
     * branch reads it once at its start.
     */
    public boolean enabled;
    /**
     * Values 0 to 18 each get their own branch in create and invokeSuspend. Any other value,
     * negatives included, becomes 19 in create and is handled by the default branches; for
     * example, variant 42 yields a copy whose variant is 19.
     */
    public final int variant;
    /**
     * Every branch reads viewModel.state afresh and casts its value to ReaderSettings, so that
     * flow must hold only ReaderSettings or the cast throws ClassCastException.
     */
    public final HomeSettingsViewModel viewModel;

    /**
     * The arity 2 passed to the super constructor matches the two arguments Function2 takes: the
     * boolean and the continuation. enabled stays false until create assigns it.
     */
    public StateUpdater(HomeSettingsViewModel viewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    /**
     * Builds the instance that actually runs: the same viewModel and variant, the given
     * continuation, and obj unboxed into enabled. obj must be a non-null Boolean; null fails with
     * NullPointerException on booleanValue, and any other type fails with ClassCastException. The
     * nineteen numbered cases all do the same thing, each with its own number.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Passing the same number again keeps the copy on the matching branch of
                // invokeSuspend, and the same holds for every numbered case below.
                StateUpdater stateUpdater = new StateUpdater(this.viewModel, continuation, 0);
                stateUpdater.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater;
            case 1:
                StateUpdater stateUpdater2 = new StateUpdater(this.viewModel, continuation, 1);
                stateUpdater2.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater2;
            case 2:
                StateUpdater stateUpdater3 = new StateUpdater(this.viewModel, continuation, 2);
                stateUpdater3.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater3;
            case 3:
                StateUpdater stateUpdater4 = new StateUpdater(this.viewModel, continuation, 3);
                stateUpdater4.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater4;
            case 4:
                StateUpdater stateUpdater5 = new StateUpdater(this.viewModel, continuation, 4);
                stateUpdater5.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater5;
            case 5:
                StateUpdater stateUpdater6 = new StateUpdater(this.viewModel, continuation, 5);
                stateUpdater6.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater6;
            case 6:
                StateUpdater stateUpdater7 = new StateUpdater(this.viewModel, continuation, 6);
                stateUpdater7.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater7;
            case 7:
                StateUpdater stateUpdater8 = new StateUpdater(this.viewModel, continuation, 7);
                stateUpdater8.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater8;
            case 8:
                StateUpdater stateUpdater9 = new StateUpdater(this.viewModel, continuation, 8);
                stateUpdater9.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater9;
            case 9:
                StateUpdater stateUpdater10 = new StateUpdater(this.viewModel, continuation, 9);
                stateUpdater10.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater10;
            case 10:
                StateUpdater stateUpdater11 = new StateUpdater(this.viewModel, continuation, 10);
                stateUpdater11.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater11;
            case 11:
                StateUpdater stateUpdater12 = new StateUpdater(this.viewModel, continuation, 11);
                stateUpdater12.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater12;
            case 12:
                StateUpdater stateUpdater13 = new StateUpdater(this.viewModel, continuation, 12);
                stateUpdater13.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater13;
            case 13:
                StateUpdater stateUpdater14 = new StateUpdater(this.viewModel, continuation, 13);
                stateUpdater14.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater14;
            case 14:
                StateUpdater stateUpdater15 = new StateUpdater(this.viewModel, continuation, 14);
                stateUpdater15.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater15;
            case 15:
                StateUpdater stateUpdater16 = new StateUpdater(this.viewModel, continuation, 15);
                stateUpdater16.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater16;
            case 16:
                StateUpdater stateUpdater17 = new StateUpdater(this.viewModel, continuation, 16);
                stateUpdater17.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater17;
            case 17:
                StateUpdater stateUpdater18 = new StateUpdater(this.viewModel, continuation, 17);
                stateUpdater18.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater18;
            case 18:
                StateUpdater stateUpdater19 = new StateUpdater(this.viewModel, continuation, 18);
                stateUpdater19.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater19;
            // Reached for any variant outside 0 to 18. It passes 19 rather than this.variant, so
            // even out-of-range input lands on the default branch of invokeSuspend.
            default:
                StateUpdater stateUpdater20 = new StateUpdater(this.viewModel, continuation, 19);
                stateUpdater20.enabled = ((Boolean) obj).booleanValue();
                return stateUpdater20;
        }
    }

    /**
     * Entry point for callers. It unboxes and reboxes the boolean, creates a fresh instance with
     * the caller's continuation, and runs its body with Unit as the resumed value, so
     * throwOnFailure always sees a success. The variant only matters inside create and
     * invokeSuspend, and the result is whatever invokeSuspend returns, which is always
     * Unit.INSTANCE here.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 1:
                // The unboxing round trip throws NullPointerException for a null obj before create
                // is reached, and the cast of obj2 throws ClassCastException if it is not a
                // Continuation.
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            // Covers variant 0 and any unlisted value, and runs the same expression as every
            // numbered case.
            default:
                return ((StateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Each branch retries a compare-and-set until the copied settings are stored.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the candidate copy from the latest loop pass. It is declared outside the switch so
        // every branch shares one variable.
        ReaderSettings updated;
        // Branches differ only in where enabled sits among the copy$default arguments and in the
        // trailing int. Positions below are counted from the first argument after readerSettings,
        // and the remaining arguments are the same placeholders in every branch.
        switch (this.variant) {
            case 0: {
                // Copied to a local before the loop so that every retry writes the same value,
                // even if another caller changes the field meanwhile.
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj carries a failed Result. When called from invoke, obj is Unit,
                // so this passes.
                ResultKt.throwOnFailure(obj);
                // Read once; every retry below works on this same flow instance.
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    // This snapshot is both the copy source and the expected value for
                    // compareAndSet, so the swap succeeds only if nothing else wrote in between.
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 11.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, false, enabled, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, false, false, 268434431);
                    // When the copy equals the current settings, the loop keeps the instance it
                    // read. compareAndSet is then asked to store the very object already there.
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                // For example, two writers both read settings S, and writer A stores S1 first.
                // This writer's compareAndSet(S, copy) then fails, so the loop rereads S1 and
                // copies from it, and A's change survives.
                return Unit.INSTANCE;
            }
            // Variants 1 to 18 and the default repeat the steps of variant 0 line for line, so any
            // change to the retry logic must be made in all twenty branches.
            case 1: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 12.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, false, false, enabled, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, false, false, 268433407);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 2: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 13.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, false, false, false, enabled, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, false, false, 268431359);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 3: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 14.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, false, false, false, false, enabled, false, 0, false, false, null, 0, 0, 0, false, false, false, false, false, false, 268427263);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 4: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 15, the last boolean before the int at position
                    // 16.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, false, false, false, false, false, enabled, 0, false, false, null, 0, 0, 0, false, false, false, false, false, false, 268419071);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 5: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 17, just past the int at position 16.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, false, false, false, false, false, false, 0, enabled, false, null, 0, 0, 0, false, false, false, false, false, false, 268369919);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 6: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 18, just before the null at position 19.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, false, false, false, false, false, false, 0, false, enabled, null, 0, 0, 0, false, false, false, false, false, false, 268304383);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 7: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 2, the earliest position any branch uses.
                    updated = ReaderSettings.copy$default(readerSettings, null, enabled, null, null, false, false, false, false, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, false, false, 268435453);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 8: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 23, the first boolean after the three ints at
                    // positions 20 to 22.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, enabled, false, false, false, false, false, 264241151);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 9: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 24.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, enabled, false, false, false, false, 260046847);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 10: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 25.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, enabled, false, false, false, 251658239);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 11: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 26.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, enabled, false, false, 234881023);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 12: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 27.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, enabled, false, 201326591);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 13: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 28, the last argument before the trailing int.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, false, enabled, 134217727);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 14: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 5, the first boolean after the two nulls at
                    // positions 3 and 4.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, enabled, false, false, false, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, false, false, 268435439);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 15: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 6.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, enabled, false, false, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, false, false, 268435423);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 16: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 7.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, enabled, false, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, false, false, 268435391);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 17: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 8.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, enabled, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, false, false, 268435327);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            case 18: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 9.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, enabled, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, false, false, 268435199);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                return Unit.INSTANCE;
            }
            // Runs for variant 19, which create produces for every out-of-range variant. It also
            // runs for an out-of-range value given straight to the constructor if invokeSuspend is
            // then called without going through create.
            default: {
                boolean enabled = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = this.viewModel.state;
                Object value;
                ReaderSettings readerSettings;
                do {
                    value = state.getValue();
                    readerSettings = (ReaderSettings) value;
                    // Places enabled at position 10, between the one used by variant 18 and the
                    // one used by variant 0.
                    updated = ReaderSettings.copy$default(readerSettings, null, false, null, null, false, false, false, false, false, enabled, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, false, false, 268434943);
                    if (!updated.equals(readerSettings)) {
                        readerSettings = updated;
                    }
                } while (!state.compareAndSet(value, readerSettings));
                // Like every other branch, this returns Unit directly because nothing in the loop
                // suspends.
                return Unit.INSTANCE;
            }
        }
    }
}
