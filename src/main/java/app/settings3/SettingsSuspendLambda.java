/*
 * Writes one boolean into a DataStore MutablePreferences. invoke builds a fresh copy via create,
 * which stores the preferences argument in p1, then runs invokeSuspend on that copy. invokeSuspend
 * picks the key from mode and sets it to enabled. The mode, settings and enabled values pass from
 * the original instance to every copy, so one instance can be invoked repeatedly, with each call
 * editing only the preferences object it was given. No branch suspends; each finishes in one pass
 * and yields Unit.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

// Suspend lambda that writes the enabled flag under the settings key selected by mode.
public final class SettingsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the key: 0 through 12 pick setting0 to setting12, and any other value, negative or
     * above 12, picks setting13.
     */
    public final int mode;
    /**
     * Supplies the key objects read by invokeSuspend.
     */
    public final PrefsHolder settings;
    /**
     * Value written under the selected key; the same for every copy made by create.
     */
    public final boolean enabled;

    /**
     * Only sets fields; p1 stays null until create assigns it, so a directly built instance must
     * go through create before invokeSuspend can use p1.
     */
    public SettingsSuspendLambda(PrefsHolder settings, boolean enabled, Continuation continuation, int mode) {
        // Arity 2 matches Function2: the preferences argument plus the continuation.
        super(2, continuation);
        this.mode = mode;
        this.settings = settings;
        this.enabled = enabled;
    }

    /**
     * Preferences object to edit. create fills it and invokeSuspend casts it to
     * MutablePreferences, so it must be set before invokeSuspend runs and must hold that type, or
     * the cast throws ClassCastException.
     */
    public Object p1;

    /**
     * Runs the whole body at once: checks the incoming result, then writes enabled under the
     * mode's key and returns Unit.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Every branch returns this Unit, which is also the lambda's completion value.
        Unit unit = Unit.INSTANCE;
        // For example, mode 5 writes setting5, and mode 40 reaches the default branch and writes
        // setting13.
        switch (this.mode) {
            case 0:
                // Reads the argument stored by create; the same cast and check repeat in every
                // branch, differing only in the key written.
                MutablePreferences params = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the resume value carries a failure, its exception is thrown here before any
                // preference is changed.
                ResultKt.throwOnFailure(result);
                // Overwrites any earlier value for this key; other keys in the same preferences
                // are untouched.
                params.set(this.settings.setting0, this.enabled);
                return unit;

            case 1:
                MutablePreferences params1 = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                params1.set(this.settings.setting1, this.enabled);
                return unit;

            case 2:
                MutablePreferences params2 = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // For example, an instance with mode 2 and enabled false sets setting2 to false.
                params2.set(this.settings.setting2, this.enabled);
                return unit;

            case 3:
                MutablePreferences params3 = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                params3.set(this.settings.setting3, this.enabled);
                return unit;

            case 4:
                MutablePreferences params4 = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                params4.set(this.settings.setting4, this.enabled);
                return unit;

            case 5:
                MutablePreferences params5 = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                params5.set(this.settings.setting5, this.enabled);
                return unit;

            case 6:
                MutablePreferences params6 = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                params6.set(this.settings.setting6, this.enabled);
                return unit;

            case 7:
                MutablePreferences params7 = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                params7.set(this.settings.setting7, this.enabled);
                return unit;

            case 8:
                MutablePreferences params8 = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                params8.set(this.settings.setting8, this.enabled);
                return unit;

            case 9:
                MutablePreferences params9 = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                params9.set(this.settings.setting9, this.enabled);
                return unit;

            case 10:
                MutablePreferences params10 = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                params10.set(this.settings.setting10, this.enabled);
                return unit;

            case 11:
                MutablePreferences params11 = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                params11.set(this.settings.setting11, this.enabled);
                return unit;

            case 12:
                MutablePreferences params12 = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                params12.set(this.settings.setting12, this.enabled);
                return unit;
            // Reached by mode 13 and by any out-of-range mode; writes setting13 in the same way as
            // the numbered cases.
            default: {
                MutablePreferences params13 = (MutablePreferences) this.p1;
                CoroutineSingletons coroutineSuspended13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                params13.set(this.settings.setting13, this.enabled);
                return unit;
            }
        }
    }

    /**
     * Builds a new instance with this one's settings, enabled and mode plus the given
     * continuation, and stores the argument in its p1, so the receiver's own p1 is never changed.
     */
    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // Each case passes its own case number as the mode, so the copy chooses the same key as
        // the original.
        switch (this.mode) {
            case 0: {
                SettingsSuspendLambda lambda = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 0);
                // p1 is set after construction because the constructor takes no argument for it.
                lambda.p1 = p1;

                return lambda;
            }
            case 1: {
                SettingsSuspendLambda lambda2 = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 1);
                lambda2.p1 = p1;

                return lambda2;
            }
            case 2: {
                SettingsSuspendLambda lambda3 = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 2);
                lambda3.p1 = p1;

                return lambda3;
            }
            case 3: {
                SettingsSuspendLambda lambda4 = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 3);
                lambda4.p1 = p1;

                return lambda4;
            }
            case 4: {
                SettingsSuspendLambda lambda5 = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 4);
                lambda5.p1 = p1;

                return lambda5;
            }
            case 5: {
                SettingsSuspendLambda lambda6 = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 5);
                lambda6.p1 = p1;

                return lambda6;
            }
            case 6: {
                SettingsSuspendLambda lambda7 = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 6);
                lambda7.p1 = p1;

                return lambda7;
            }
            case 7: {
                SettingsSuspendLambda lambda8 = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 7);
                lambda8.p1 = p1;

                return lambda8;
            }
            case 8: {
                SettingsSuspendLambda lambda9 = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 8);
                lambda9.p1 = p1;

                return lambda9;
            }
            case 9: {
                SettingsSuspendLambda lambda10 = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 9);
                lambda10.p1 = p1;

                return lambda10;
            }
            case 10: {
                SettingsSuspendLambda lambda11 = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 10);
                lambda11.p1 = p1;

                return lambda11;
            }
            case 11: {
                SettingsSuspendLambda lambda12 = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 11);
                lambda12.p1 = p1;

                return lambda12;
            }
            case 12: {
                SettingsSuspendLambda lambda13 = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 12);
                lambda13.p1 = p1;

                return lambda13;
            }
            // Out-of-range modes become 13 in the copy; since the original also falls to
            // setting13, the same key is written. For example, mode 99 becomes 13.
            default: {
                SettingsSuspendLambda lambda14 = new SettingsSuspendLambda(this.settings, this.enabled, continuation, 13);
                lambda14.p1 = p1;

                return lambda14;
            }
        }
    }

    /**
     * Entry point for callers treating this as a two-argument function: the first argument is the
     * preferences to edit, the second the continuation.
     */
    @Override
    public final Object invoke(Object p1, Object continuation) {
        // All branches behave alike; mode only travels into create, which carries it into the
        // copy.
        switch (this.mode) {
            case 0: {
                // The cast needs continuation to be a Continuation, or a ClassCastException is
                // thrown before anything is written.
                SettingsSuspendLambda lambda = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                // Unit stands in as a success result so throwOnFailure passes; invokeSuspend's
                // return value is dropped.
                lambda.invokeSuspend(unit);

                // Always returns Unit rather than a suspension marker, since the body has already
                // finished.
                return unit;
            }
            case 1: {
                SettingsSuspendLambda lambda1 = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit1 = Unit.INSTANCE;
                lambda1.invokeSuspend(unit1);

                return unit1;
            }
            case 2: {
                SettingsSuspendLambda lambda2 = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                lambda2.invokeSuspend(unit2);

                return unit2;
            }
            case 3: {
                SettingsSuspendLambda lambda3 = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                lambda3.invokeSuspend(unit3);

                return unit3;
            }
            case 4: {
                SettingsSuspendLambda lambda4 = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit4 = Unit.INSTANCE;
                lambda4.invokeSuspend(unit4);

                return unit4;
            }
            case 5: {
                SettingsSuspendLambda lambda5 = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit5 = Unit.INSTANCE;
                lambda5.invokeSuspend(unit5);

                return unit5;
            }
            case 6: {
                SettingsSuspendLambda lambda6 = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit6 = Unit.INSTANCE;
                lambda6.invokeSuspend(unit6);

                return unit6;
            }
            case 7: {
                SettingsSuspendLambda lambda7 = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit7 = Unit.INSTANCE;
                lambda7.invokeSuspend(unit7);

                return unit7;
            }
            case 8: {
                SettingsSuspendLambda lambda8 = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit8 = Unit.INSTANCE;
                lambda8.invokeSuspend(unit8);

                return unit8;
            }
            case 9: {
                SettingsSuspendLambda lambda9 = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit9 = Unit.INSTANCE;
                lambda9.invokeSuspend(unit9);

                return unit9;
            }
            case 10: {
                SettingsSuspendLambda lambda10 = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit10 = Unit.INSTANCE;
                lambda10.invokeSuspend(unit10);

                return unit10;
            }
            case 11: {
                SettingsSuspendLambda lambda11 = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit11 = Unit.INSTANCE;
                lambda11.invokeSuspend(unit11);

                return unit11;
            }
            case 12: {
                SettingsSuspendLambda lambda12 = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit12 = Unit.INSTANCE;
                lambda12.invokeSuspend(unit12);

                return unit12;
            }
            default: {
                // Mode 13 or any out-of-range mode lands here and still delegates to create, whose
                // default branch makes a mode-13 copy.
                SettingsSuspendLambda lambda13 = (SettingsSuspendLambda) create(p1, (Continuation) continuation);
                Unit unit13 = Unit.INSTANCE;
                lambda13.invokeSuspend(unit13);

                return unit13;
            }
        }
    }
}
