/*
 * Zero-argument action that clears the AccountViewModel's error and then runs the wrapped action,
 * so the action always starts with no error set. Both constructors give the same behaviour: the
 * second sets kind 1 and does not store its boolean, and the kind-1 branch does the same as kind
 * 0.
 */
package ui.auth;

import app.account.AccountViewModel;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RunnableAction implements Function0 {
   public final int kind;
   public final AccountViewModel owner;
   public final Function0 action;

   public RunnableAction(AccountViewModel owner, Function0 action) {
      this.kind = 0;
      this.owner = owner;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            this.owner.clearError();
            // The order matters: running the action before clearError would wipe any error the
            // action itself sets.
            this.action.invoke();
            break;
         default:
            this.owner.clearError();
            this.action.invoke();
            break;
      }

      return Unit.INSTANCE;
   }

   public RunnableAction(boolean caughtStartOverwrite, AccountViewModel owner, Function0 action) {
      this.kind = 1;
      this.owner = owner;
      this.action = action;
   }
}
