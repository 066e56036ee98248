/*
 * Restart lambda that re-runs ContinueWatchingMerger.CarouselRowContent with the nine values
 * captured when the group was first composed, so that group can be recomposed on its own. Compose
 * calls invoke with a composer and a change mask; the mask is read and dropped, and a fixed seed
 * run through updateChangedFlags is passed on instead.
 */
package app.home;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
public final class CarouselRowContentInvoker implements Function2 {
  public final HomeViewModel viewModel;

  public final HomeUiState uiState;

  public final Function3 rowContent;

  public final Function1 onPrimaryAction;

  public final Function1 onSecondaryAction;

  public final Function1 onFocusChange;

  public final boolean enabled;

  public final Function1 onExtraAction;

  public final Function2 trailingContent;

  /**
   * Stores the captured values in CarouselRowContent's parameter order, which invoke relies on
   * when it forwards them.
   */
  public CarouselRowContentInvoker(HomeViewModel viewModel, HomeUiState uiState, Function3 rowContent, Function1 onPrimaryAction, Function1 onSecondaryAction, Function1 onFocusChange, boolean enabled, Function1 onExtraAction, Function2 trailingContent, int changed) {
    this.viewModel = viewModel;
    this.uiState = uiState;
    this.rowContent = rowContent;
    this.onPrimaryAction = onPrimaryAction;
    this.onSecondaryAction = onSecondaryAction;
    this.onFocusChange = onFocusChange;
    this.enabled = enabled;
    this.onExtraAction = onExtraAction;
    this.trailingContent = trailingContent;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Number) changedArg).intValue();
    // The seed is a constant, independent of changedArg, so every restart of this group passes the
    // same flags.
    int flags = RecomposeScopeImplKt.updateChangedFlags(100663297);
    ContinueWatchingMerger.CarouselRowContent(this.viewModel, this.uiState, this.rowContent, this.onPrimaryAction, this.onSecondaryAction, this.onFocusChange, this.enabled, this.onExtraAction, this.trailingContent, composer, flags);
    return Unit.INSTANCE;
  }
}
