/*
 * Two-variant preference edit block: index 0 writes value under the key from
 * getShowMetaCommentsKey, any other index under the key from getShowUnairedNextUpKey. create binds
 * a copy to the MutablePreferences receiver and invoke runs that copy with Unit.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;

// Writes the boolean value to the TraktSettingsStore key picked by caseIndex.
public final class PlaybackSyncLambdaAlt extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object receiver;
   public final int caseIndex;
   public final TraktSettingsStore settings;
   public final boolean value;

   public PlaybackSyncLambdaAlt(TraktSettingsStore settings, boolean value, Continuation completion, int caseIndex) {
      super(2, completion);
      this.caseIndex = caseIndex;
      this.settings = settings;
      this.value = value;
   }

   @Override
   public final Continuation create(Object receiver, Continuation completion) {
      PlaybackSyncLambdaAlt lambda;
      // Any index other than 0 is stored as 1 in the copy, so e.g. 5 becomes 1 and still writes
      // the next-up key.
      switch (this.caseIndex) {
         case 0:
            lambda = new PlaybackSyncLambdaAlt(this.settings, this.value, completion, 0);
            lambda.receiver = receiver;
            return lambda;
         default:
            lambda = new PlaybackSyncLambdaAlt(this.settings, this.value, completion, 1);
            lambda.receiver = receiver;
            return lambda;
      }
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      switch (this.caseIndex) {
         case 0:
            // The cast fails with ClassCastException if the receiver is not MutablePreferences;
            // this instance is not modified.
            return ((PlaybackSyncLambdaAlt)this.create((MutablePreferences)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((PlaybackSyncLambdaAlt)this.create((MutablePreferences)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.caseIndex) {
         case 0: {
            MutablePreferences preferences = (MutablePreferences)this.receiver;
            // A failed resumed result is rethrown before the write; the key is fetched from the
            // settings object on each run, not cached here.
            ResultKt.throwOnFailure(result);
            preferences.set(this.settings.getShowMetaCommentsKey(), this.value);
            return Unit.INSTANCE;
         }
         default: {
            MutablePreferences preferences = (MutablePreferences)this.receiver;
            ResultKt.throwOnFailure(result);
            preferences.set(this.settings.getShowUnairedNextUpKey(), this.value);
            return Unit.INSTANCE;
         }
      }
   }
}
