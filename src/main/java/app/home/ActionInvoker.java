package app.home;

import app.ui.content.PosterCardStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds every HomeScreen argument. Kind 0 renders HomeScreen, and every other kind renders
 * HomeScreenContent with the same values.
 */
public final class ActionInvoker implements Function2 {
   public final int kind;
   public final HomeViewModel owner;
   public final HomeUiState source;
   public final PosterCardStyle entries;
   public final ua.o_2 onConfirm;
   public final ua.k onCancel;
   public final ua.k onRetry;
   public final ua.k onDismiss;
   public final boolean enabled;
   public final ua.o_2 onSelected;
   public final ua.k onLongPress;
   public final Function2 onSubmit;

   public ActionInvoker(HomeViewModel owner, HomeUiState source, PosterCardStyle entries, ua.o_2 onConfirm, ua.k onCancel, ua.k onRetry, ua.k onDismiss, boolean enabled, ua.o_2 onSelected, ua.k onLongPress, Function2 onSubmit, int mask, int kind) {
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
   }

   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            // Both calls take identical arguments in identical order. A new field must be added to
            // the constructor and to both calls.
            ResetHomeLayoutEvent.HomeScreen(this.owner, this.source, this.entries, this.onConfirm, this.onCancel, this.onRetry, this.onDismiss, this.enabled, this.onSelected, this.onLongPress, this.onSubmit, (d1.p_2)composer, d1.w_2.J(1));
            break;
         default:
            ResetHomeLayoutEvent.HomeScreenContent(this.owner, this.source, this.entries, this.onConfirm, this.onCancel, this.onRetry, this.onDismiss, this.enabled, this.onSelected, this.onLongPress, this.onSubmit, (d1.p_2)composer, d1.w_2.J(1));
      }

      return Unit.INSTANCE;
   }
}
