package app.home;

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;

/**
 * Composable body for the poster row list. It builds the modifier, padding and spacing, then
 * passes remembered row content to q5.a_2.f.
 */
public final class FocusedPosterLayout implements ua.n_2 {
  public final float horizontalPadding;

  public final e0.z listState;

  public final HeroCarouselRow heroRow;

  public final RowItemCache itemCache;

  public final ua.o_2 itemContent;

  public final float itemWidth;

  public final float itemHeight;

  public final boolean isActive;

  public final ua.k onItemClick;

  public final ua.k onItemFocused;

  public final ua.k onRowFocused;

  public final ua.n_2 onItemLongClick;

  public final boolean trailerEnabled;

  public final boolean trailerMuted;

  public final float cardWidth;

  public final float cardHeight;

  public final float cornerRadius;

  public final float focusScale;

  public final float borderWidth;

  public final boolean titleVisible;

  public final boolean backdropVisible;

  public final boolean previewEnabled;

  public final FocusedPosterTrailerPlaybackTarget trailerTarget;

  public final d1.g3_2 trailerState;

  public final String primaryText;

  public final String secondaryText;

  public final String tertiaryText;

  public final ua.k onFocusChanged;

  public final ua.k onKeyEvent;

  public final ua.k onTrailerEnded;

  public final ua.o_2 rowHeader;

  public final ua.a_2 onBack;

  public final ua.k onScroll;

  public FocusedPosterLayout(float horizontalPadding, e0.z listState, HeroCarouselRow heroRow, RowItemCache itemCache, ua.o_2 itemContent, float itemWidth, float itemHeight, boolean isActive, ua.k onItemClick, ua.k onItemFocused, ua.k onRowFocused, ua.n_2 onItemLongClick, boolean trailerEnabled, boolean trailerMuted, float cardWidth, float cardHeight, float cornerRadius, float focusScale, float borderWidth, boolean titleVisible, boolean backdropVisible, boolean previewEnabled, FocusedPosterTrailerPlaybackTarget trailerTarget, d1.g3_2 trailerState, String primaryText, String secondaryText, String tertiaryText, ua.k onFocusChanged, ua.k onKeyEvent, ua.k onTrailerEnded, ua.o_2 rowHeader, ua.a_2 onBack, ua.k onScroll) {
    this.horizontalPadding = horizontalPadding;
    this.listState = listState;
    this.heroRow = heroRow;
    this.itemCache = itemCache;
    this.itemContent = itemContent;
    this.itemWidth = itemWidth;
    this.itemHeight = itemHeight;
    this.isActive = isActive;
    this.onItemClick = onItemClick;
    this.onItemFocused = onItemFocused;
    this.onRowFocused = onRowFocused;
    this.onItemLongClick = onItemLongClick;
    this.trailerEnabled = trailerEnabled;
    this.trailerMuted = trailerMuted;
    this.cardWidth = cardWidth;
    this.cardHeight = cardHeight;
    this.cornerRadius = cornerRadius;
    this.focusScale = focusScale;
    this.borderWidth = borderWidth;
    this.titleVisible = titleVisible;
    this.backdropVisible = backdropVisible;
    this.previewEnabled = previewEnabled;
    this.trailerTarget = trailerTarget;
    this.trailerState = trailerState;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.onFocusChanged = onFocusChanged;
    this.onKeyEvent = onKeyEvent;
    this.onTrailerEnded = onTrailerEnded;
    this.rowHeader = rowHeader;
    this.onBack = onBack;
    this.onScroll = onScroll;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    d1.p_2 composer = (d1.p_2) composerArg;
    int changedFlags = (Integer) changedArg;
    // When the low two bits equal 2, shouldCompose is false. For example, changedFlags 3 gives
    // true with forceBit 1.
    boolean shouldCompose = (changedFlags & 3) != 2;
    int forceBit = changedFlags & 1;
    d1.v_2 composerImpl = (d1.v_2) composer;
    if (composerImpl.T(forceBit, shouldCompose)) {
      r1.r_2 modifier = w.m_2.o(w1.d_2.m(r1.o_2.a, w1.y_2.b));
      // horizontalPadding and listState are read directly on each pass and are not part of the
      // rebuild check below.
      c0.k1_2 padding = c0.b_2.d(this.horizontalPadding, 0.0F, 2);
      c0.f_2 verticalArrangement = c0.h_2.h(12);
      // Every captured value takes part in deciding whether the cached row content is rebuilt.
      HeroCarouselRow heroRow = this.heroRow;
      boolean changed = composerImpl.f(heroRow);
      RowItemCache itemCache = this.itemCache;
      changed |= composerImpl.f(itemCache);
      ua.o_2 itemContent = this.itemContent;
      changed |= composerImpl.f(itemContent);
      float itemWidth = this.itemWidth;
      changed |= composerImpl.c(itemWidth);
      float itemHeight = this.itemHeight;
      changed |= composerImpl.c(itemHeight);
      boolean isActive = this.isActive;
      changed |= composerImpl.g(isActive);
      ua.k onItemClick = this.onItemClick;
      changed |= composerImpl.f(onItemClick);
      ua.k onItemFocused = this.onItemFocused;
      changed |= composerImpl.f(onItemFocused);
      ua.k onRowFocused = this.onRowFocused;
      changed |= composerImpl.f(onRowFocused);
      ua.n_2 onItemLongClick = this.onItemLongClick;
      changed |= composerImpl.f(onItemLongClick);
      boolean trailerEnabled = this.trailerEnabled;
      changed |= composerImpl.g(trailerEnabled);
      boolean trailerMuted = this.trailerMuted;
      changed |= composerImpl.g(trailerMuted);
      float cardWidth = this.cardWidth;
      changed |= composerImpl.c(cardWidth);
      float cardHeight = this.cardHeight;
      changed |= composerImpl.c(cardHeight);
      float cornerRadius = this.cornerRadius;
      changed |= composerImpl.c(cornerRadius);
      float focusScale = this.focusScale;
      changed |= composerImpl.c(focusScale);
      float borderWidth = this.borderWidth;
      changed |= composerImpl.c(borderWidth);
      boolean titleVisible = this.titleVisible;
      changed |= composerImpl.g(titleVisible);
      boolean backdropVisible = this.backdropVisible;
      changed |= composerImpl.g(backdropVisible);
      boolean previewEnabled = this.previewEnabled;
      changed |= composerImpl.g(previewEnabled);
      FocusedPosterTrailerPlaybackTarget trailerTarget = this.trailerTarget;
      // trailerTarget must be non-null; it is compared by its position in the enum.
      changed |= composerImpl.d(trailerTarget.ordinal());
      d1.g3_2 trailerState = this.trailerState;
      changed |= composerImpl.f(trailerState);
      String primaryText = this.primaryText;
      changed |= composerImpl.f(primaryText);
      String secondaryText = this.secondaryText;
      changed |= composerImpl.f(secondaryText);
      String tertiaryText = this.tertiaryText;
      changed |= composerImpl.f(tertiaryText);
      ua.k onFocusChanged = this.onFocusChanged;
      changed |= composerImpl.f(onFocusChanged);
      ua.k onKeyEvent = this.onKeyEvent;
      changed |= composerImpl.f(onKeyEvent);
      ua.k onTrailerEnded = this.onTrailerEnded;
      changed |= composerImpl.f(onTrailerEnded);
      ua.o_2 rowHeader = this.rowHeader;
      changed |= composerImpl.f(rowHeader);
      ua.a_2 onBack = this.onBack;
      changed |= composerImpl.f(onBack);
      ua.k onScroll = this.onScroll;
      changed |= composerImpl.f(onScroll);
      Object rowContent = composerImpl.Q();
      // Every value the RowContent constructor takes is checked above, so a change to any one
      // rebuilds it. A new constructor argument needs its own check here, or changes to it alone
      // keep the stale content.
      if (changed || rowContent == d1.o_2.a) {
        // itemContent and onItemLongClick come near the end here, out of field order. Arguments
        // are positional and many neighbours share float, boolean or String type, so a swapped
        // pair still compiles.
        rowContent = new RowContent(heroRow, itemCache, itemWidth, itemHeight, isActive, onItemClick, onItemFocused, onRowFocused, trailerEnabled, trailerMuted, cardWidth, cardHeight, cornerRadius, focusScale, borderWidth, titleVisible, backdropVisible, previewEnabled, trailerTarget, primaryText, secondaryText, tertiaryText, onFocusChanged, onKeyEvent, onTrailerEnded, rowHeader, onBack, onScroll, itemContent, onItemLongClick, trailerState);
        composerImpl.n0(rowContent);
      }
      ua.k content = (ua.k) rowContent;
      // The list receives the stored content object rather than a new lambda, so unchanged inputs
      // reuse the content built earlier.
      q5.a_2.f(modifier, this.listState, padding, verticalArrangement, null, null, false, null, content, composerImpl, 24960, 488);
    } else {
      composerImpl.W();
    }
    return ea.f0_2.a;
  }
}
