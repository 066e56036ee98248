package app.ui.compose;

import androidx.compose.runtime.Composer;

import app.compose.LoweredCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable slot bodies merged into one class; kind picks the body. Kind 16 is the label of the
 * sign-in screen's button, which opens the QR sign-in (AuthSignInScreen.signInShape).
 */
public final class ScreenSlotLambda implements Function3 {
   public final int kind;

   public ScreenSlotLambda(int kind) {
      this.kind = kind;
   }

   /**
    * scope is the button's RowScope, unused by the label. The label is skipped only when the
    * change flags say nothing changed.
    */
   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch(this.kind) {
         default:
            Composer slotComposer = (Composer) composer;
            int flags = (Integer) changed;
            if (slotComposer.shouldExecute((flags & 17) != 16, flags & 1)) {
               LoweredCalls.Text("Sign in with QR code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, slotComposer, 6, 0, 131070);
            } else {
               slotComposer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
