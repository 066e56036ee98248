/*
 * A suspend lambda with two unrelated bodies, selected by $switching_field, which is fixed by
 * whichever constructor is used. Mode 0 is built from a flag, a list and two mutable states, and
 * it updates those Compose states. Mode 1 is built from a PrefsHolder, a flag and an optional
 * Integer, and it edits a MutablePreferences receiver for audio amplification. The fields hold
 * different kinds of value in each mode, so go by the mode when reading them.
 */
package app.stream;

import androidx.datastore.preferences.core.Preferences;
import app.settings3.PrefsHolder;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScope;
import androidx.datastore.preferences.core.MutablePreferences;

public final class StreamFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set to 0 by the list-and-states constructor and to 1 by the PrefsHolder constructor; create,
     * invoke and invokeSuspend all branch on it.
     */
    public final int $switching_field;
    /**
     * Holds the item list in mode 0 and the MutablePreferences receiver in mode 1.
     */
    public Object L$0;
    public final Object $doPopulate;
    public final boolean $uiMode;
    public final Object $onImportComplete;


    public StreamFetchCoroutine(boolean uiMode, List items, MutableState doPopulate, MutableState onImportComplete, Continuation completion) {
        super(2, completion);
        this.$switching_field = 0;
        this.$uiMode = uiMode;
        this.L$0 = items;
        this.$doPopulate = doPopulate;
        this.$onImportComplete = onImportComplete;
    }


    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation completion) {
        if ($switching_field == 0) {
            return new StreamFetchCoroutine(
                    this.$uiMode,
                    (List) this.L$0,
                    (MutableState) this.$doPopulate,
                    (MutableState) this.$onImportComplete,
                    completion);
        }
        // Mode 1 copies its captured values and stores the incoming receiver in L$0, which is
        // where invokeSuspend reads the preferences from.
        StreamFetchCoroutine coro = new StreamFetchCoroutine(
                (PrefsHolder) this.$doPopulate,
                this.$uiMode,
                (Integer) this.$onImportComplete,
                completion);
        coro.L$0 = obj;
        return coro;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 expects a CoroutineScope as its receiver and mode 1 a MutablePreferences; a
        // receiver of the wrong type fails the cast.
        if ($switching_field == 0) {
            ((StreamFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }
        ((StreamFetchCoroutine) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i = $switching_field;
        Unit unit = Unit.INSTANCE;
        Object onImportComplete = $onImportComplete;
        boolean uiMode = $uiMode;
        Object doPopulate = this.$doPopulate;
        switch (i) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                MutableState state = (MutableState) doPopulate;
                // Raises onImportComplete only on a true-to-false change with a non-empty list.
                // With state true, uiMode false and three items it is set; with state true, uiMode
                // false and an empty list it is not; with state false it never is.
                if ((Boolean) state.getValue() && !uiMode && !((List) L$0).isEmpty()) {
                    ((MutableState) onImportComplete).setValue(Boolean.TRUE);
                }
                // Always written after the check, so the next run compares against this run's
                // uiMode.
                state.setValue(uiMode);
                return unit;
            }
            default: {
                MutablePreferences preferences = (MutablePreferences) L$0;
                ResultKt.throwOnFailure(obj);
                PrefsHolder prefsHolder = (PrefsHolder) doPopulate;
                // The persist flag is written even when it is false, so turning it off overwrites
                // a stored true.
                preferences.set(prefsHolder.persistAudioAmplification, uiMode);
                // The level is written only when the flag is on and a value is given; otherwise
                // the stored level is left unchanged.
                if (uiMode) {
                    Integer num = (Integer) onImportComplete;
                    if (num != null) {
                        Preferences.Key settingKey = prefsHolder.audioAmplificationDb;
                        // The value is clamped to 0..10 before it is stored: 15 becomes 10, -3
                        // becomes 0 and 6 stays 6.
                        preferences.set(settingKey, Integer.valueOf(
                                RangesKt.coerceIn(num.intValue(), 0, 10)));
                    }
                }
                return unit;
            }
        }
    }

    /**
     * The mode-1 constructor; L$0 stays null until create puts the preferences receiver there.
     */
    public StreamFetchCoroutine(PrefsHolder prefsHolder, boolean uiMode, Integer value, Continuation completion) {
        super(2, completion);
        $switching_field = 1;
        $doPopulate = prefsHolder;
        $uiMode = uiMode;
        $onImportComplete = value;
    }

}
