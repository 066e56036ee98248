/*
 * Three coroutine bodies over an AccountViewModel and a MutableState holding AccountUiState,
 * chosen by kind. Kind 0 launches a task in the view model's scope only when the sync code is not
 * loading, loading is false, the error is null or blank, and no polling is running. Kind 1 clears
 * the view model's error when loading is true and a non-blank error exists. Kind 2 launches a
 * ViewModelTask when loading is true and polling is off. invoke copies the lambda through create
 * and runs invokeSuspend at once, and each body only launches or clears without suspending itself.
 */
package ui.auth;

import androidx.lifecycle.j0_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import kotlin.ResultKt;

import app.tasks.ViewModelTask;
import app.account.AccountViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import com.sysalin.tv.domain.model.AuthState;
import androidx.lifecycle.ViewModelKt;

public final class AuthLaunchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects the body in invokeSuspend. create copies 0 and 1 unchanged and turns any other value
    * into 2.
    */
   public final int kind;
   public final boolean loading;
   public final AccountViewModel owner;
   public final MutableState state;

   public AuthLaunchSuspend(boolean loading, AccountViewModel owner, MutableState state, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.loading = loading;
      this.owner = owner;
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.kind) {
         case 0:
            return new AuthLaunchSuspend(this.loading, this.owner, this.state, completion, 0);
         case 1:
            return new AuthLaunchSuspend(this.loading, this.owner, this.state, completion, 1);
         default:
            return new AuthLaunchSuspend(this.loading, this.owner, this.state, completion, 2);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch(this.kind) {
         case 0:
            ((AuthLaunchSuspend)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         case 1:
            ((AuthLaunchSuspend)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         default:
            ((AuthLaunchSuspend)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Unit unit = Unit.INSTANCE;
      State state = this.state;
      String error;
      switch(this.kind) {
         case 0:
            ResultKt.throwOnFailure($result);
            // Both a Loading sync code and the loading flag block a new request. For example,
            // syncCode Loading with loading false launches nothing.
            if(!(((AccountUiState)state.getValue()).syncCode instanceof AuthState.Loading) && !this.loading) {
               error = ((AccountUiState)state.getValue()).error;
               // isBlank treats a whitespace-only error like no error, so an error of "  " still
               // allows the launch when polling is off.
               if((error == null || StringsKt.isBlank(error)) && !((AccountUiState)state.getValue()).isPolling) {
                  // The task runs in the view model's scope, not in this coroutine's scope, so it
                  // continues after this body returns.
                  BuildersKt.launch(ViewModelKt.getViewModelScope(this.owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new j0_2(15, null, this.owner));
               }
            }

            return unit;
         case 1:
            ResultKt.throwOnFailure($result);
            if(this.loading) {
               error = ((AccountUiState)state.getValue()).error;
               // Only a non-null, non-blank error triggers clearError; a null or blank error
               // leaves the state as it is.
               if(error != null && !StringsKt.isBlank(error)) {
                  this.owner.clearError();
               }
            }

            return unit;
         default:
            ResultKt.throwOnFailure($result);
            // While polling is already running, no second ViewModelTask is started.
            if(this.loading && !((AccountUiState)state.getValue()).isPolling) {
               BuildersKt.launch(ViewModelKt.getViewModelScope(this.owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTask(7, null, this.owner));
            }

            return unit;
      }
   }
}
