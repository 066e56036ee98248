/*
 * Coroutine body with two behaviours chosen by kind, which is fixed by the constructor used. Kind
 * 0 holds a Holder and a MutableState of Boolean. When enabled and force are true and the state is
 * still false, it sets the state to true and calls clearError on the Holder. Kind 1 holds a
 * ConnectionGuard and calls request on it when both flags are true. invoke builds a fresh copy
 * through create and runs its invokeSuspend at once, and neither body suspends.
 */
package ui.auth;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import app.platform.ConnectionGuard;

import kotlin.ResultKt;

public final class AuthCollectSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 means state holds a MutableState and owner holds a Holder; 1 means state holds a
    * ConnectionGuard. create and invokeSuspend both branch on this, so the value must match what
    * state holds or the casts fail.
    */
   public final int kind;
   public final boolean enabled;
   public final boolean force;
   /**
    * Not final because the kind-1 copy made by create stores create's value argument here, while
    * kind 0 keeps its Holder.
    */
   public Object owner;
   public final Object state;

   public AuthCollectSuspend(boolean enabled, boolean force, Holder owner, MutableState state, Continuation completion) {
      super(2, completion);
      this.kind = 0;
      this.enabled = enabled;
      this.force = force;
      this.owner = owner;
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.kind) {
         case 0:
            AuthCollectSuspend collect = new AuthCollectSuspend(this.enabled, this.force, (Holder)this.owner, (MutableState)this.state, completion);
            return collect;
         default:
            AuthCollectSuspend guarded = new AuthCollectSuspend(this.enabled, this.force, (ConnectionGuard)this.state, completion);
            guarded.owner = value;
            return guarded;
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch(this.kind) {
         case 0:
            ((AuthCollectSuspend)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         default:
            ((AuthCollectSuspend)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Unit unit = Unit.INSTANCE;
      Object state = this.state;
      boolean force = this.force;
      boolean enabled = this.enabled;
      switch(this.kind) {
         case 0:
            MutableState started = (MutableState)state;
            ResultKt.throwOnFailure($result);
            // Because the state must still be false, it flips to true at most once per state
            // object, and a second run with the same state skips clearError.
            if(enabled && !((Boolean)started.getValue()).booleanValue() && force) {
               started.setValue(Boolean.TRUE);
               ((Holder)this.owner).clearError();
            }

            return unit;
         default:
            ResultKt.throwOnFailure($result);
            if(enabled && force) {
               ConnectionGuard guard = (ConnectionGuard)state;
               // A throw from request is caught, so this body still returns Unit instead of
               // failing the coroutine.
               try {
                  guard.request();
               } catch (Throwable e) {
                  ResultKt.createFailure(e);
               }
            }

            return unit;
      }
   }

   public AuthCollectSuspend(boolean enabled, boolean force, ConnectionGuard guard, Continuation completion) {
      super(2, completion);
      this.kind = 1;
      this.enabled = enabled;
      this.force = force;
      this.state = guard;
   }
}
