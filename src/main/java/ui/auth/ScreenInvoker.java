/*
 * Restart callback that re-runs one of two composables with three stored lambdas. Kind 0 calls
 * SignInScreen with updateChangedFlags(1); any other kind calls StreamActionsSheet with
 * updateChangedFlags(385). The fourth constructor argument is not stored, so the flags used in
 * invoke depend only on kind.
 */
package ui.auth;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.stream.StreamActionSheets;

public final class ScreenInvoker implements Function2 {
   public final int kind;
   public final Function0 content;
   public final Function0 header;
   public final Function0 footer;

   public ScreenInvoker(Function0 content, Function0 header, Function0 footer, int unused, int kind) {
      this.kind = kind;
      this.content = content;
      this.header = header;
      this.footer = footer;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int flags;
      switch(this.kind) {
         case 0:
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            // SignInScreen registers this invoker with kind 0, so its own restarts come back
            // through this branch.
            AuthSignInScreen.SignInScreen(this.content, this.header, this.footer, (Composer) composer, flags);
            break;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(385);
            StreamActionSheets.StreamActionsSheet(this.content, this.header, this.footer, (Composer) composer, flags);
            break;
      }

      return Unit.INSTANCE;
   }
}
