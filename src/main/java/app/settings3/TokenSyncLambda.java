/*
 * String preference edit block for CacheDirProvider keys: caseIndex 0 writes value under
 * firstValueKey and 1 under secondValueKey. create copies provider, value and index into a new
 * instance holding the MutablePreferences receiver, and invoke runs that copy with Unit, so the
 * receiver invokeSuspend reads has been set by create.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;

// Writes the string value to the CacheDirProvider key picked by caseIndex.
public final class TokenSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only on copies returned by create; null on the instance the constructor builds.
    */
   public Object receiver;
   public final int caseIndex;
   public final CacheDirProvider provider;
   /**
    * The string to write, captured at construction and passed unchanged into every copy.
    */
   public final String value;

   public TokenSyncLambda(CacheDirProvider provider, String value, Continuation completion, int caseIndex) {
      super(2, completion);
      this.caseIndex = caseIndex;
      this.provider = provider;
      this.value = value;
   }

   @Override
   public final Continuation create(Object receiver, Continuation completion) {
      TokenSyncLambda lambda;
      // 0 and 1 keep their index and every other value becomes 2, e.g. an index of -1 yields a
      // copy with 2.
      switch (this.caseIndex) {
         case 0:
            lambda = new TokenSyncLambda(this.provider, this.value, completion, 0);
            lambda.receiver = receiver;
            return lambda;
         case 1:
            lambda = new TokenSyncLambda(this.provider, this.value, completion, 1);
            lambda.receiver = receiver;
            return lambda;
         default:
            lambda = new TokenSyncLambda(this.provider, this.value, completion, 2);
            lambda.receiver = receiver;
            return lambda;
      }
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      // Each branch casts, copies and runs identically; a receiver that is not MutablePreferences
      // raises ClassCastException.
      switch (this.caseIndex) {
         case 0:
            return ((TokenSyncLambda)this.create((MutablePreferences)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((TokenSyncLambda)this.create((MutablePreferences)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((TokenSyncLambda)this.create((MutablePreferences)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.caseIndex) {
         case 0: {
            MutablePreferences preferences = (MutablePreferences)this.receiver;
            // A failed resumed result is rethrown before any write; an existing value under the
            // key is replaced.
            ResultKt.throwOnFailure(result);
            preferences.set(this.provider.firstValueKey, this.value);
            return Unit.INSTANCE;
         }
         case 1: {
            MutablePreferences preferences = (MutablePreferences)this.receiver;
            ResultKt.throwOnFailure(result);
            preferences.set(this.provider.secondValueKey, this.value);
            return Unit.INSTANCE;
         }
         default: {
            MutablePreferences preferences = (MutablePreferences)this.receiver;
            ResultKt.throwOnFailure(result);
            preferences.set(this.provider.firstValueKey, this.value);
            return Unit.INSTANCE;
         }
      }
   }
}
