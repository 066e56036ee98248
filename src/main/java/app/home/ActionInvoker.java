/*
 * Captures every argument of one of two home-screen composables so it can be called again later as
 * a Function2 of composer and changed flags. The constructor stores the values, and invoke picks
 * the target by kind and passes the stored values along with the given Composer. The changed
 * argument of invoke is never read; the flags sent on come from the stored mask.
 */
package app.home;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.ui.content.PosterCardStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
   public final int kind;
   public final HomeViewModel owner;
   public final HomeUiState source;
   public final PosterCardStyle entries;
   public final Function3 onConfirm;
   public final Function1 onCancel;
   public final Function1 onRetry;
   public final Function1 onDismiss;
   public final boolean enabled;
   public final Function3 onSelected;
   public final Function1 onLongPress;
   public final Function2 onSubmit;
   /**
    * Flags given at construction; invoke ORs in 1 and passes the result through
    * updateChangedFlags.
    */
   private final int mask;

   public ActionInvoker(HomeViewModel owner, HomeUiState source, PosterCardStyle entries, Function3 onConfirm, Function1 onCancel, Function1 onRetry, Function1 onDismiss, boolean enabled, Function3 onSelected, Function1 onLongPress, Function2 onSubmit, int mask, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.source = source;
      this.entries = entries;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.onRetry = onRetry;
      this.onDismiss = onDismiss;
      this.enabled = enabled;
      this.onSelected = onSelected;
      this.onLongPress = onLongPress;
      this.onSubmit = onSubmit;
      this.mask = mask;
   }

   public final Object invoke(Object composer, Object changed) {
      // Kind 0 calls HomeScreen; any other kind, negatives included, calls HomeScreenContent with
      // exactly the same arguments.
      switch (this.kind) {
         case 0:
            ResetHomeLayoutEvent.HomeScreen(this.owner, this.source, this.entries, this.onConfirm, this.onCancel, this.onRetry, this.onDismiss, this.enabled, this.onSelected, this.onLongPress, this.onSubmit, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
            break;
         default:
            ResetHomeLayoutEvent.HomeScreenContent(this.owner, this.source, this.entries, this.onConfirm, this.onCancel, this.onRetry, this.onDismiss, this.enabled, this.onSelected, this.onLongPress, this.onSubmit, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
      }

      // Returning Unit satisfies the Function2 contract, since the composable call itself yields
      // nothing.
      return Unit.INSTANCE;
   }
}
