/*
 * Is a suspend lambda that writes one integer setting into a MutablePreferences. The mode picks
 * the PrefsHolder key and the allowed range, and the stored index is clamped into that range.
 * invoke builds a fresh copy through create, which carries the preferences argument in collector,
 * and then runs invokeSuspend on that copy at once with Unit. The write therefore finishes without
 * suspending and the call returns Unit. The instance made by the constructor is not run by invoke;
 * only its copy is.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.ranges.RangesKt;

public final class FlagSetLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The first lambda argument, which create sets on each copy. invokeSuspend casts it to
     * MutablePreferences, so an argument of any other type fails with ClassCastException.
     */
    public Object collector;

    /**
     * Selects the key and the range. Values 0 to 9 each name one setting, and every other value
     * acts as 10 after create.
     */
    public final int mode;
    public final PrefsHolder owner;
    /**
     * The value to store. It is clamped per mode, except in modes 5, 6 and 9, which accept any
     * int.
     */
    public final int index;

    /**
     * The arity of 2 matches Function2: the preferences object and the continuation.
     */
    public FlagSetLambda(PrefsHolder owner, int index, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
        this.index = index;
    }

    /**
     * Each branch makes the same copy with its own mode. The first argument goes into collector,
     * and completion becomes the copy's completion.
     */
    public final Continuation create(Object input, Continuation completion) {
        switch (mode) {
            case 0: {
                FlagSetLambda lambda = new FlagSetLambda(owner, index, (Continuation) completion, 0);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 1: {
                FlagSetLambda lambda = new FlagSetLambda(owner, index, (Continuation) completion, 1);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 2: {
                FlagSetLambda lambda = new FlagSetLambda(owner, index, (Continuation) completion, 2);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 3: {
                FlagSetLambda lambda = new FlagSetLambda(owner, index, (Continuation) completion, 3);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 4: {
                FlagSetLambda lambda = new FlagSetLambda(owner, index, (Continuation) completion, 4);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 5: {
                FlagSetLambda lambda = new FlagSetLambda(owner, index, (Continuation) completion, 5);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 6: {
                FlagSetLambda lambda = new FlagSetLambda(owner, index, (Continuation) completion, 6);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 7: {
                FlagSetLambda lambda = new FlagSetLambda(owner, index, (Continuation) completion, 7);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 8: {
                FlagSetLambda lambda = new FlagSetLambda(owner, index, (Continuation) completion, 8);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 9: {
                FlagSetLambda lambda = new FlagSetLambda(owner, index, (Continuation) completion, 9);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            default:
                // Any unknown mode becomes 10 here, so a mode of 42 turns into a verticalOffset
                // write. Mode 10 itself also lands in this branch.
                FlagSetLambda lambda = new FlagSetLambda(owner, index, (Continuation) completion, 10);
                lambda.collector = input;
                return (Continuation) lambda;
        }
    }

    /**
     * Runs synchronously: the result is the Unit returned by invokeSuspend unless the cast or a
     * write throws.
     */
    public final Object invoke(Object input, Object completion) {
        switch (mode) {
            case 0: {
                return ((FlagSetLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((FlagSetLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((FlagSetLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((FlagSetLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((FlagSetLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((FlagSetLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                return ((FlagSetLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                return ((FlagSetLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                return ((FlagSetLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                return ((FlagSetLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            default:
                return ((FlagSetLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Every branch follows the same steps: cast the collector, check the result, set one key, and
     * return Unit.
     */
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0: {
                // The cast comes first, so an argument that is not a MutablePreferences fails here
                // before anything is written.
                MutablePreferences prefs = (MutablePreferences) this.collector;
                // When reached through invoke, the result is Unit and passes. A failed Result
                // delivered by resumption is rethrown before any write.
                ResultKt.throwOnFailure(result);
                Preferences.Key key = owner.audioAmplificationDb;
                // coerceIn bounds both ends: index 15 stores 10, and index -3 stores 0.
                prefs.set(key, Integer.valueOf(RangesKt.coerceIn(this.index, 0, 10)));
                return Unit.INSTANCE;
            }
            case 1: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                Preferences.Key key = owner.decoderPriority;
                // Range 0 to 2, so index 5 stores 2.
                prefs.set(key, Integer.valueOf(RangesKt.coerceIn(this.index, 0, 2)));
                return Unit.INSTANCE;
            }
            case 2: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                Preferences.Key key = owner.resizeMode;
                // Range 0 to 4, so index -1 stores 0.
                prefs.set(key, Integer.valueOf(RangesKt.coerceIn(this.index, 0, 4)));
                return Unit.INSTANCE;
            }
            case 3: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                Preferences.Key key = owner.streamAutoPlayTimeoutSeconds;
                // Range 0 to 11, so index 12 stores 11.
                prefs.set(key, Integer.valueOf(RangesKt.coerceIn(this.index, 0, 11)));
                return Unit.INSTANCE;
            }
            case 4: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                Preferences.Key key = owner.streamReuseLastLinkCacheHours;
                // The lower bound is 1, not 0: index 0 stores 1, and index 200 stores 168.
                prefs.set(key, Integer.valueOf(RangesKt.coerceIn(this.index, 1, 168)));
                return Unit.INSTANCE;
            }
            case 5: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                Preferences.Key key = owner.backgroundColor;
                // No clamping here: the int is stored as given, negatives included.
                prefs.set(key, Integer.valueOf(this.index));
                return Unit.INSTANCE;
            }
            case 6: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                Preferences.Key key = owner.outlineColor;
                // Stored unclamped, as in the backgroundColor branch.
                prefs.set(key, Integer.valueOf(this.index));
                return Unit.INSTANCE;
            }
            case 7: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                Preferences.Key key = owner.outlineWidth;
                // Range 1 to 5: index 0 stores 1, and index 9 stores 5.
                prefs.set(key, Integer.valueOf(RangesKt.coerceIn(this.index, 1, 5)));
                return Unit.INSTANCE;
            }
            case 8: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                Preferences.Key key = owner.size;
                // Range 50 to 200: index 10 stores 50, and index 250 stores 200.
                prefs.set(key, Integer.valueOf(RangesKt.coerceIn(this.index, 50, 200)));
                return Unit.INSTANCE;
            }
            case 9: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                Preferences.Key key = owner.textColor;
                // Stored unclamped, as in the other color branches.
                prefs.set(key, Integer.valueOf(this.index));
                return Unit.INSTANCE;
            }
            default:
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                Preferences.Key key = owner.verticalOffset;
                // The only range that reaches below zero: index -30 stores -20, index 60 stores
                // 50, and index -5 is kept as is.
                prefs.set(key, Integer.valueOf(RangesKt.coerceIn(this.index, -20, 50)));
                return Unit.INSTANCE;
        }
    }
}
