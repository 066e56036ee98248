package app.home;

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Composable body for the focused-poster home list. It builds the list modifier, then hands
 * remembered row content to q5.a_2.d. All captured values are read on every pass.
 */
public final class FocusedPosterTrailerContent implements ua.n_2 {
  public final c0.v_2 boxScope;

  public final float height;

  public final float bottomPadding;

  public final d1.g3_2 layerState;

  public final w1.y_2 focusRequester;

  public final d1.g3_2 restoreState;

  public final AtomicLong lastKeyTimestamp;

  public final w1.k focusManager;

  public final e0.z listState;

  public final List rows;

  public final PageKey pageKey;

  public final AtomicLong focusTimestamp;

  public final AtomicLong scrollTimestamp;

  public final Map rowFocusMap;

  public final AtomicInteger focusedRowIndex;

  public final d1.g3_2 rowState;

  public final y.c_2 animationState;

  public final HomeScreenFocusState focusState;

  public final boolean isActive;

  public final HomeUiState uiState;

  public final float itemWidth;

  public final boolean trailerEnabled;

  public final boolean trailerMuted;

  public final FocusedPosterTrailerPlaybackTarget trailerTarget;

  public final String primaryText;

  public final String secondaryText;

  public final float cardWidth;

  public final float cardHeight;

  public final float cornerRadius;

  public final float focusScale;

  public final float itemSpacing;

  public final float borderWidth;

  public final ua.k onItemClick;

  public final ua.k onItemFocused;

  public final ua.n_2 onItemLongClick;

  public final ua.k onRowFocused;

  public final ua.k onTrailerEnded;

  public final ua.o_2 rowHeader;

  public final ua.o_2 itemContent;

  public final float rowSpacing;

  public final RowItemCache itemCache;

  public final d1.c1_2 focusedRowKeyState;

  public final d1.c1_2 focusedItemKeyState;

  public final d1.k1_2 focusedIndexState;

  public final d1.c1_2 previewState;

  public final d1.c1_2 backdropState;

  public final d1.c1_2 trailerState;

  public final d1.k1_2 trailerIndexState;

  public final d1.c1_2 scrollState;

  public final d1.k1_2 scrollIndexState;

  public FocusedPosterTrailerContent(c0.v_2 boxScope, float height, float bottomPadding, d1.g3_2 layerState, w1.y_2 focusRequester, d1.g3_2 restoreState, AtomicLong lastKeyTimestamp, w1.k focusManager, e0.z listState, List rows, PageKey pageKey, AtomicLong focusTimestamp, AtomicLong scrollTimestamp, Map rowFocusMap, AtomicInteger focusedRowIndex, d1.g3_2 rowState, y.c_2 animationState, HomeScreenFocusState focusState, boolean isActive, HomeUiState uiState, float itemWidth, boolean trailerEnabled, boolean trailerMuted, FocusedPosterTrailerPlaybackTarget trailerTarget, String primaryText, String secondaryText, float cardWidth, float cardHeight, float cornerRadius, float focusScale, float itemSpacing, float borderWidth, ua.k onItemClick, ua.k onItemFocused, ua.n_2 onItemLongClick, ua.k onRowFocused, ua.k onTrailerEnded, ua.o_2 rowHeader, ua.o_2 itemContent, float rowSpacing, RowItemCache itemCache, d1.c1_2 focusedRowKeyState, d1.c1_2 focusedItemKeyState, d1.k1_2 focusedIndexState, d1.c1_2 previewState, d1.c1_2 backdropState, d1.c1_2 trailerState, d1.k1_2 trailerIndexState, d1.c1_2 scrollState, d1.k1_2 scrollIndexState) {
    this.boxScope = boxScope;
    this.height = height;
    this.bottomPadding = bottomPadding;
    this.layerState = layerState;
    this.focusRequester = focusRequester;
    this.restoreState = restoreState;
    this.lastKeyTimestamp = lastKeyTimestamp;
    this.focusManager = focusManager;
    this.listState = listState;
    this.rows = rows;
    this.pageKey = pageKey;
    this.focusTimestamp = focusTimestamp;
    this.scrollTimestamp = scrollTimestamp;
    this.rowFocusMap = rowFocusMap;
    this.focusedRowIndex = focusedRowIndex;
    this.rowState = rowState;
    this.animationState = animationState;
    this.focusState = focusState;
    this.isActive = isActive;
    this.uiState = uiState;
    this.itemWidth = itemWidth;
    this.trailerEnabled = trailerEnabled;
    this.trailerMuted = trailerMuted;
    this.trailerTarget = trailerTarget;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.cardWidth = cardWidth;
    this.cardHeight = cardHeight;
    this.cornerRadius = cornerRadius;
    this.focusScale = focusScale;
    this.itemSpacing = itemSpacing;
    this.borderWidth = borderWidth;
    this.onItemClick = onItemClick;
    this.onItemFocused = onItemFocused;
    this.onItemLongClick = onItemLongClick;
    this.onRowFocused = onRowFocused;
    this.onTrailerEnded = onTrailerEnded;
    this.rowHeader = rowHeader;
    this.itemContent = itemContent;
    this.rowSpacing = rowSpacing;
    this.itemCache = itemCache;
    this.focusedRowKeyState = focusedRowKeyState;
    this.focusedItemKeyState = focusedItemKeyState;
    this.focusedIndexState = focusedIndexState;
    this.previewState = previewState;
    this.backdropState = backdropState;
    this.trailerState = trailerState;
    this.trailerIndexState = trailerIndexState;
    this.scrollState = scrollState;
    this.scrollIndexState = scrollIndexState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    d1.p_2 composer = (d1.p_2) composerArg;
    // Unboxing fails if changedArg is not an Integer.
    int changedFlags = (Integer) changedArg;
    // When the low two bits equal 2, shouldCompose is false. For example, changedFlags 2 gives
    // false and forceBit 0, while 3 gives true and forceBit 1. When composerImpl.T returns false,
    // the else branch runs instead.
    boolean shouldCompose = (changedFlags & 3) != 2;
    int forceBit = changedFlags & 1;
    d1.v_2 composerImpl = (d1.v_2) composer;
    if (composerImpl.T(forceBit, shouldCompose)) {
      r1.j_2 alignment = r1.c_2.m;
      // getClass() throws NullPointerException when boxScope is null, so a missing scope fails
      // here rather than further down.
      this.boxScope.getClass();
      r1.r_2 alignedModifier = c0.u1_2.e(c0.t_2.a.a(r1.o_2.a, alignment), 1.0F);
      float height = this.height;
      r1.r_2 paddedModifier = v1.g_2.c(c0.b_2.B(c0.u1_2.g(alignedModifier, height), 0.0F, 0.0F, 0.0F, this.bottomPadding, 7));
      d1.g3_2 layerState = this.layerState;
      boolean layerStateChanged = composerImpl.f(layerState);
      Object layerBlock = composerImpl.Q();
      d1.h_2 empty = d1.o_2.a;
      // The layer block is rebuilt only when layerState changed or the value from composerImpl.Q()
      // is still the empty marker. Otherwise the stored block is reused across passes.
      if (layerStateChanged || layerBlock == empty) {
        layerBlock = new b1.t_2(layerState, 2);
        composerImpl.n0(layerBlock);
      }
      r1.r_2 layeredModifier = w1.d_2.k(y1.b0_2.r(paddedModifier, (ua.k) layerBlock), this.focusRequester);
      d1.g3_2 restoreState = this.restoreState;
      boolean restoreStateChanged = composerImpl.f(restoreState);
      Object restoreBlock = composerImpl.Q();
      // The restore block follows the same rule, keyed on restoreState.
      if (restoreStateChanged || restoreBlock == empty) {
        restoreBlock = new b1.m_2(restoreState, 2);
        composerImpl.n0(restoreBlock);
      }
      r1.r_2 restoringModifier = w1.d_2.l(layeredModifier, (ua.a_2) restoreBlock);
      AtomicLong lastKeyTimestamp = this.lastKeyTimestamp;
      boolean keyTimestampChanged = composerImpl.h(lastKeyTimestamp);
      w1.k focusManager = this.focusManager;
      // The non-short-circuit | keeps both checks running on every pass. With ||, the focusManager
      // check would be skipped whenever the timestamp check is true.
      boolean keyHandlerChanged = keyTimestampChanged | composerImpl.h(focusManager);
      Object keyHandler = composerImpl.Q();
      if (keyHandlerChanged || keyHandler == empty) {
        keyHandler = new SwitchFunction(lastKeyTimestamp, focusManager, 0);
        composerImpl.n0(keyHandler);
      }
      r1.r_2 listModifier = j2.c_2.e(restoringModifier, (ua.k) keyHandler);
      // The same height value sets both the box height and this list padding argument.
      c0.k1_2 contentPadding = c0.b_2.f(0.0F, 0.0F, 0.0F, height, 7);
      c0.f_2 verticalArrangement = c0.h_2.h(24);
      // Every captured value takes part in deciding whether the cached row content is rebuilt.
      List rows = this.rows;
      // Each check below runs on every pass because |= never short-circuits.
      boolean changed = composerImpl.f(rows);
      PageKey pageKey = this.pageKey;
      changed |= composerImpl.h(pageKey);
      AtomicLong focusTimestamp = this.focusTimestamp;
      changed |= composerImpl.h(focusTimestamp);
      AtomicLong scrollTimestamp = this.scrollTimestamp;
      changed |= composerImpl.h(scrollTimestamp);
      Map rowFocusMap = this.rowFocusMap;
      changed |= composerImpl.f(rowFocusMap);
      AtomicInteger focusedRowIndex = this.focusedRowIndex;
      changed |= composerImpl.h(focusedRowIndex);
      d1.g3_2 rowState = this.rowState;
      changed |= composerImpl.f(rowState);
      y.c_2 animationState = this.animationState;
      changed |= composerImpl.f(animationState);
      HomeScreenFocusState focusState = this.focusState;
      changed |= composerImpl.f(focusState);
      boolean isActive = this.isActive;
      changed |= composerImpl.g(isActive);
      HomeUiState uiState = this.uiState;
      changed |= composerImpl.f(uiState);
      float itemWidth = this.itemWidth;
      changed |= composerImpl.c(itemWidth);
      boolean trailerEnabled = this.trailerEnabled;
      changed |= composerImpl.g(trailerEnabled);
      boolean trailerMuted = this.trailerMuted;
      changed |= composerImpl.g(trailerMuted);
      FocusedPosterTrailerPlaybackTarget trailerTarget = this.trailerTarget;
      // trailerTarget must be non-null; it is compared by its position in the enum rather than by
      // identity.
      changed |= composerImpl.d(trailerTarget.ordinal());
      String primaryText = this.primaryText;
      changed |= composerImpl.f(primaryText);
      String secondaryText = this.secondaryText;
      changed |= composerImpl.f(secondaryText);
      float cardWidth = this.cardWidth;
      changed |= composerImpl.c(cardWidth);
      float cardHeight = this.cardHeight;
      changed |= composerImpl.c(cardHeight);
      float cornerRadius = this.cornerRadius;
      changed |= composerImpl.c(cornerRadius);
      float focusScale = this.focusScale;
      changed |= composerImpl.c(focusScale);
      float itemSpacing = this.itemSpacing;
      changed |= composerImpl.c(itemSpacing);
      float borderWidth = this.borderWidth;
      changed |= composerImpl.c(borderWidth);
      ua.k onItemClick = this.onItemClick;
      changed |= composerImpl.f(onItemClick);
      ua.k onItemFocused = this.onItemFocused;
      changed |= composerImpl.f(onItemFocused);
      ua.n_2 onItemLongClick = this.onItemLongClick;
      changed |= composerImpl.f(onItemLongClick);
      ua.k onRowFocused = this.onRowFocused;
      changed |= composerImpl.f(onRowFocused);
      ua.k onTrailerEnded = this.onTrailerEnded;
      changed |= composerImpl.f(onTrailerEnded);
      ua.o_2 rowHeader = this.rowHeader;
      changed |= composerImpl.f(rowHeader);
      ua.o_2 itemContent = this.itemContent;
      changed |= composerImpl.f(itemContent);
      Object columnContent = composerImpl.Q();
      // rowSpacing, itemCache and the focus, preview, backdrop, trailer and scroll state holders
      // go into the content but are not part of this check. A change to only those keeps the
      // earlier content.
      if (changed || columnContent == empty) {
        // Constructor arguments are positional and many neighbours share float or boolean type, so
        // a swapped pair still compiles.
        FocusedTrailerLazyColumn lazyColumnContent = new FocusedTrailerLazyColumn(rows, this.rowSpacing, animationState, focusState, this.itemCache, isActive, uiState, itemWidth, trailerEnabled, trailerMuted, trailerTarget, primaryText, secondaryText, cardWidth, cardHeight, cornerRadius, focusScale, itemSpacing, borderWidth, onItemClick, onItemFocused, onItemLongClick, onRowFocused, onTrailerEnded, rowHeader, itemContent, this.focusedRowKeyState, pageKey, focusTimestamp, scrollTimestamp, rowFocusMap, focusedRowIndex, this.focusedItemKeyState, this.focusedIndexState, this.previewState, rowState, this.backdropState, this.trailerState, this.trailerIndexState, this.scrollState, this.scrollIndexState);
        composerImpl.n0(lazyColumnContent);
        columnContent = lazyColumnContent;
      }
      ua.k content = (ua.k) columnContent;
      // listModifier carries the layer, restore and key-handler blocks built above.
      q5.a_2.d(listModifier, this.listState, contentPadding, verticalArrangement, null, null, false, null, content, composerImpl, 24576, 488);
    } else {
      composerImpl.W();
    }
    return ea.f0_2.a;
  }
}
