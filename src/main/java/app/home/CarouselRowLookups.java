/*
 * Immutable value holder for six maps and two sets that describe carousel rows, keyed by row key,
 * by global row index and by row. Equality, hashing and the string form cover all eight components
 * in constructor order, so two instances built from equal maps and sets compare equal. Fields are
 * declared as Object, and the getters cast them back to Map or Set.
 */
package app.home;

import java.util.Map;
import java.util.Set;

public final class CarouselRowLookups {
  /**
   * Every component must be non-null, because equals and hashCode call methods on each one without
   * checking.
   */
  public final Object rowIndexByKey;

  public final Object rowByKey;

  public final Object rowKeyByGlobalRowIndex;

  public final Object firstHeroPreviewByRow;

  public final Object fallbackBackdropByRow;

  public final Object activeRowKeys;

  public final Object activeItemKeysByRow;

  public final Object activeCatalogItemIds;

  public CarouselRowLookups(Map rowIndexByKey, Map rowByKey, Map rowKeyByGlobalRowIndex, Map firstHeroPreviewByRow, Map fallbackBackdropByRow, Set activeRowKeys, Map activeItemKeysByRow, Set activeCatalogItemIds) {
    this.rowIndexByKey = rowIndexByKey;
    this.rowByKey = rowByKey;
    this.rowKeyByGlobalRowIndex = rowKeyByGlobalRowIndex;
    this.firstHeroPreviewByRow = firstHeroPreviewByRow;
    this.fallbackBackdropByRow = fallbackBackdropByRow;
    this.activeRowKeys = activeRowKeys;
    this.activeItemKeysByRow = activeItemKeysByRow;
    this.activeCatalogItemIds = activeCatalogItemIds;
  }

  /**
   * These casts succeed because the constructor accepts only Map and Set values for the fields
   * they read.
   */
  public final Set getActiveCatalogItemIds() {
    return (Set) this.activeCatalogItemIds;
  }

  public final Map getActiveItemKeysByRow() {
    return (Map) this.activeItemKeysByRow;
  }

  public final Set getActiveRowKeys() {
    return (Set) this.activeRowKeys;
  }

  public final Map getRowByKey() {
    return (Map) this.rowByKey;
  }

  public final Map getRowKeyByGlobalRowIndex() {
    return (Map) this.rowKeyByGlobalRowIndex;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CarouselRowLookups)) {
      return false;
    }
    CarouselRowLookups carouselRowLookups = (CarouselRowLookups) obj;
    // Components are compared in declaration order and the first mismatch returns false; map and
    // set equality is by content, not by identity.
    if (!this.rowIndexByKey.equals(carouselRowLookups.rowIndexByKey)) {
      return false;
    }
    if (!this.rowByKey.equals(carouselRowLookups.rowByKey)) {
      return false;
    }
    if (!this.rowKeyByGlobalRowIndex.equals(carouselRowLookups.rowKeyByGlobalRowIndex)) {
      return false;
    }
    if (!this.firstHeroPreviewByRow.equals(carouselRowLookups.firstHeroPreviewByRow)) {
      return false;
    }
    if (!this.fallbackBackdropByRow.equals(carouselRowLookups.fallbackBackdropByRow)) {
      return false;
    }
    if (!this.activeRowKeys.equals(carouselRowLookups.activeRowKeys)) {
      return false;
    }
    return this.activeItemKeysByRow.equals(carouselRowLookups.activeItemKeysByRow)
            && this.activeCatalogItemIds.equals(carouselRowLookups.activeCatalogItemIds);
  }

  @Override
  public final int hashCode() {
    // Standard 31-multiplier fold over the components in declaration order, wrapping silently on
    // int overflow; for example, if the first two hashes are 2 and 3, the running value after them
    // is 2*31+3 = 65.
    int combined = (
            (
                    (
                            (
                                    (
                                            (
                                                    this.rowIndexByKey.hashCode() * 31 + this.rowByKey.hashCode()) * 31 + this.rowKeyByGlobalRowIndex.hashCode()) * 31 + this.firstHeroPreviewByRow.hashCode()) * 31 + this.fallbackBackdropByRow.hashCode()) * 31 + this.activeRowKeys.hashCode()) * 31 + this.activeItemKeysByRow.hashCode()) * 31;
    // The last component is added after the final multiply by 31, which completes the fold without
    // one more multiplication.
    return this.activeCatalogItemIds.hashCode() + combined;
  }

  @Override
  public final String toString() {
    // Embeds each component's own toString, so large maps and sets make this string long.
    return "CarouselRowLookups(rowIndexByKey=" + this.rowIndexByKey + ", rowByKey=" + this.rowByKey + ", rowKeyByGlobalRowIndex=" + this.rowKeyByGlobalRowIndex + ", firstHeroPreviewByRow=" + this.firstHeroPreviewByRow + ", fallbackBackdropByRow=" + this.fallbackBackdropByRow + ", activeRowKeys=" + this.activeRowKeys + ", activeItemKeysByRow=" + this.activeItemKeysByRow + ", activeCatalogItemIds=" + this.activeCatalogItemIds + ")";
  }
}
