/*
 * Is a suspend lambda that sets one boolean preference from SettingsRepository to a fixed value
 * inside a MutablePreferences, with caseIndex choosing the key. invoke builds a copy through
 * create, which holds the preferences argument in collector, and then runs that copy's
 * invokeSuspend at once with Unit. The write completes within one call, and Unit is returned.
 * Cases 0 to 10 each map to one key; any other index is turned into 11, which writes
 * useProductions.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class FlagSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The preferences passed as the lambda's first argument, which create stores on the copy. It
     * must be a MutablePreferences, or the cast in invokeSuspend throws.
     */
    public Object collector;

    /**
     * Selects the key. create keeps 0 to 10 and turns every other value, negatives included, into
     * 11.
     */
    public final int caseIndex;
    public final SettingsRepository owner;
    /**
     * The same value is written whatever key caseIndex picks; nothing is read back or toggled.
     */
    public final boolean value;

    /**
     * The arity of 2 matches Function2: the preferences object and the continuation.
     */
    public FlagSyncLambda(SettingsRepository owner, boolean value, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.value = value;
    }

    /**
     * Copies keep owner and value, so a template built with true yields copies that all write
     * true.
     */
    public final Continuation create(Object input, Continuation completion) {
        switch (caseIndex) {
            case 0: {
                FlagSyncLambda lambda = new FlagSyncLambda(owner, value, (Continuation) completion, 0);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 1: {
                FlagSyncLambda lambda = new FlagSyncLambda(owner, value, (Continuation) completion, 1);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 2: {
                FlagSyncLambda lambda = new FlagSyncLambda(owner, value, (Continuation) completion, 2);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 3: {
                FlagSyncLambda lambda = new FlagSyncLambda(owner, value, (Continuation) completion, 3);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 4: {
                FlagSyncLambda lambda = new FlagSyncLambda(owner, value, (Continuation) completion, 4);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 5: {
                FlagSyncLambda lambda = new FlagSyncLambda(owner, value, (Continuation) completion, 5);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 6: {
                FlagSyncLambda lambda = new FlagSyncLambda(owner, value, (Continuation) completion, 6);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 7: {
                FlagSyncLambda lambda = new FlagSyncLambda(owner, value, (Continuation) completion, 7);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 8: {
                FlagSyncLambda lambda = new FlagSyncLambda(owner, value, (Continuation) completion, 8);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 9: {
                FlagSyncLambda lambda = new FlagSyncLambda(owner, value, (Continuation) completion, 9);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            case 10: {
                FlagSyncLambda lambda = new FlagSyncLambda(owner, value, (Continuation) completion, 10);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            default:
                // Example: a caseIndex of 12 or -1 lands here, and the copy gets 11, which is the
                // useProductions branch.
                FlagSyncLambda lambda = new FlagSyncLambda(owner, value, (Continuation) completion, 11);
                lambda.collector = input;
                return (Continuation) lambda;
        }
    }

    /**
     * Calls create and then runs invokeSuspend on the fresh copy; this instance's own collector is
     * not used on this path.
     */
    public final Object invoke(Object input, Object completion) {
        switch (caseIndex) {
            case 0: {
                // The returned Unit reaches the caller directly, because nothing in invokeSuspend
                // suspends.
                return ((FlagSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((FlagSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((FlagSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((FlagSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((FlagSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((FlagSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                return ((FlagSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                return ((FlagSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                return ((FlagSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                return ((FlagSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                return ((FlagSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            default:
                return ((FlagSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each branch reads collector, checks the result, and then sets exactly one key, leaving every
     * other key untouched.
     */
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                // Through invoke the result is Unit and passes. A failed Result delivered by
                // resumption is rethrown before any write.
                ResultKt.throwOnFailure(result);
                // Overwrites the value already stored under the key, or adds the key if it is
                // absent.
                prefs.set(owner.enabled, value);
                return Unit.INSTANCE;
            }
            case 1: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                prefs.set(owner.enrichContinueWatching, value);
                return Unit.INSTANCE;
            }
            case 2: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                prefs.set(owner.modernHomeEnabled, value);
                return Unit.INSTANCE;
            }
            case 3: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                // Cases 3 to 11 cover the use* switches, and each one writes only its own key.
                prefs.set(owner.useArtwork, value);
                return Unit.INSTANCE;
            }
            case 4: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                prefs.set(owner.useBasicInfo, value);
                return Unit.INSTANCE;
            }
            case 5: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                prefs.set(owner.useCollections, value);
                return Unit.INSTANCE;
            }
            case 6: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                prefs.set(owner.useCredits, value);
                return Unit.INSTANCE;
            }
            case 7: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                prefs.set(owner.useDetails, value);
                return Unit.INSTANCE;
            }
            case 8: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                prefs.set(owner.useEpisodes, value);
                return Unit.INSTANCE;
            }
            case 9: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                prefs.set(owner.useMoreLikeThis, value);
                return Unit.INSTANCE;
            }
            case 10: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                prefs.set(owner.useNetworks, value);
                return Unit.INSTANCE;
            }
            default:
                MutablePreferences prefs = (MutablePreferences) this.collector;
                ResultKt.throwOnFailure(result);
                // Reached for caseIndex 11, and for every caseIndex outside 0 to 10 when
                // invokeSuspend runs without going through create.
                prefs.set(owner.useProductions, value);
                return Unit.INSTANCE;
        }
    }
}
