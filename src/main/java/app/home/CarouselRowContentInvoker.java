package app.home;

/**
 * Holds every argument of CarouselRowContent so the same call can be replayed later with a new
 * composer.
 */
public final class CarouselRowContentInvoker implements ua.n_2 {
  public final HomeViewModel viewModel;

  public final HomeUiState uiState;

  public final ua.o_2 rowContent;

  public final ua.k onPrimaryAction;

  public final ua.k onSecondaryAction;

  public final ua.k onFocusChange;

  public final boolean enabled;

  public final ua.k onExtraAction;

  public final ua.n_2 trailingContent;

  public CarouselRowContentInvoker(HomeViewModel viewModel, HomeUiState uiState, ua.o_2 rowContent, ua.k onPrimaryAction, ua.k onSecondaryAction, ua.k onFocusChange, boolean enabled, ua.k onExtraAction, ua.n_2 trailingContent, int changed) {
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
    d1.p_2 composer = (d1.p_2) composerArg;
    ((Number) changedArg).intValue();
    int flags = d1.w_2.J(100663297);
    // Arguments go positionally and three neighbours share type ua.k, so a swapped pair still
    // compiles.
    ContinueWatchingMerger.CarouselRowContent(this.viewModel, this.uiState, this.rowContent, this.onPrimaryAction, this.onSecondaryAction, this.onFocusChange, this.enabled, this.onExtraAction, this.trailingContent, composer, flags);
    return ea.f0_2.a;
  }
}
