/*
 * One suspend block class covers eight preference edits, with caseIndex selecting which
 * MdbListKeys flag receives value. create copies the keys, value and index into a new instance
 * bound to the MutablePreferences receiver, invoke runs that copy with Unit as the resumed result,
 * and invokeSuspend performs the single set. The receiver is only present on copies made by
 * create, so invokeSuspend is meant to run after create.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;

// Writes the boolean value to the MdbListKeys key picked by caseIndex.
public final class PlaybackSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Null on instances made by the constructor; create assigns it on the copy it returns.
    */
   public Object receiver;
   /**
    * 0 enabled, 1 showTrakt, 2 showImdb, 3 showTmdb, 4 showLetterboxd, 5 showTomatoes, 6
    * showAudience; any other index writes showMetacritic.
    */
   public final int caseIndex;
   public final MdbListKeys keys;
   public final boolean value;

   public PlaybackSyncLambda(MdbListKeys keys, boolean value, Continuation completion, int caseIndex) {
      // Arity 2 matches invoke's two arguments: the preferences receiver and the continuation.
      super(2, completion);
      this.caseIndex = caseIndex;
      this.keys = keys;
      this.value = value;
   }

   @Override
   public final Continuation create(Object receiver, Continuation completion) {
      PlaybackSyncLambda lambda;
      // Indexes 0 to 6 are copied as they are and any other index becomes 7, e.g. a lambda built
      // with 9 yields a copy with 7, which still reaches the showMetacritic branch.
      switch (this.caseIndex) {
         case 0:
            lambda = new PlaybackSyncLambda(this.keys, this.value, completion, 0);
            lambda.receiver = receiver;
            return lambda;
         case 1:
            lambda = new PlaybackSyncLambda(this.keys, this.value, completion, 1);
            lambda.receiver = receiver;
            return lambda;
         case 2:
            lambda = new PlaybackSyncLambda(this.keys, this.value, completion, 2);
            lambda.receiver = receiver;
            return lambda;
         case 3:
            lambda = new PlaybackSyncLambda(this.keys, this.value, completion, 3);
            lambda.receiver = receiver;
            return lambda;
         case 4:
            lambda = new PlaybackSyncLambda(this.keys, this.value, completion, 4);
            lambda.receiver = receiver;
            return lambda;
         case 5:
            lambda = new PlaybackSyncLambda(this.keys, this.value, completion, 5);
            lambda.receiver = receiver;
            return lambda;
         case 6:
            lambda = new PlaybackSyncLambda(this.keys, this.value, completion, 6);
            lambda.receiver = receiver;
            return lambda;
         default:
            lambda = new PlaybackSyncLambda(this.keys, this.value, completion, 7);
            lambda.receiver = receiver;
            return lambda;
      }
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      // Every branch does the same thing: it casts the receiver to MutablePreferences, which
      // throws ClassCastException for other types, builds a fresh copy, and runs it, leaving this
      // instance unchanged.
      switch (this.caseIndex) {
         case 0:
            return ((PlaybackSyncLambda) this.create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((PlaybackSyncLambda) this.create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((PlaybackSyncLambda) this.create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         case 3:
            return ((PlaybackSyncLambda) this.create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         case 4:
            return ((PlaybackSyncLambda) this.create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         case 5:
            return ((PlaybackSyncLambda) this.create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         case 6:
            return ((PlaybackSyncLambda) this.create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((PlaybackSyncLambda) this.create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.caseIndex) {
         case 0: {
            MutablePreferences preferences = (MutablePreferences) this.receiver;
            // Rethrows if the resumed result holds a failure, before any key is written; the Unit
            // passed by invoke never fails.
            ResultKt.throwOnFailure(result);
            // A later edit of the same key overwrites this value; there is no suspension point, so
            // the edit finishes in one pass.
            preferences.set(this.keys.enabled, this.value);
            return Unit.INSTANCE;
         }
         case 1: {
            MutablePreferences preferences = (MutablePreferences) this.receiver;
            ResultKt.throwOnFailure(result);
            preferences.set(this.keys.showTrakt, this.value);
            return Unit.INSTANCE;
         }
         case 2: {
            MutablePreferences preferences = (MutablePreferences) this.receiver;
            ResultKt.throwOnFailure(result);
            preferences.set(this.keys.showImdb, this.value);
            return Unit.INSTANCE;
         }
         case 3: {
            MutablePreferences preferences = (MutablePreferences) this.receiver;
            ResultKt.throwOnFailure(result);
            preferences.set(this.keys.showTmdb, this.value);
            return Unit.INSTANCE;
         }
         case 4: {
            MutablePreferences preferences = (MutablePreferences) this.receiver;
            ResultKt.throwOnFailure(result);
            preferences.set(this.keys.showLetterboxd, this.value);
            return Unit.INSTANCE;
         }
         case 5: {
            MutablePreferences preferences = (MutablePreferences) this.receiver;
            ResultKt.throwOnFailure(result);
            preferences.set(this.keys.showTomatoes, this.value);
            return Unit.INSTANCE;
         }
         case 6: {
            MutablePreferences preferences = (MutablePreferences) this.receiver;
            ResultKt.throwOnFailure(result);
            preferences.set(this.keys.showAudience, this.value);
            return Unit.INSTANCE;
         }
         // Reached for index 7 and any index outside 0 to 6, including negatives.
         default: {
            MutablePreferences preferences = (MutablePreferences) this.receiver;
            ResultKt.throwOnFailure(result);
            preferences.set(this.keys.showMetacritic, this.value);
            return Unit.INSTANCE;
         }
      }
   }
}
