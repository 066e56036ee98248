/*
 * Supplies, on demand, the label for a row item by looking up its focus key string in labelsByKey.
 * It returns null when the item, its focus key, the key string or the map entry is missing.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import java.util.Map;

public final class CarouselRowTitleLookup implements Function0 {
  public final int variant;

  public final CarouselCatalogRowItem rowItem;

  public final Map labelsByKey;

  public CarouselRowTitleLookup(CarouselCatalogRowItem rowItem, Map labelsByKey, int variant) {
    this.variant = variant;
    this.rowItem = rowItem;
    this.labelsByKey = labelsByKey;
  }

  @Override
  public final Object invoke() {
    // Both branches run the same lookup, so every variant value gives the same result.
    switch (this.variant) {
      case 0: {
        CarouselCatalogRowItem rowItem = this.rowItem;
        if (rowItem != null) {
          Catalog focusKey = rowItem.focusKey;
          if (focusKey != null) {
            String key = focusKey.getFocusKey();
            if (key != null) {
              // The cast throws ClassCastException if the map holds a non-String value under this
              // key.
              return (String) this.labelsByKey.get(key);
            }
          }
        }
        return null;
      }
      default: {
        CarouselCatalogRowItem rowItem = this.rowItem;
        if (rowItem != null) {
          Catalog focusKey = rowItem.focusKey;
          if (focusKey != null) {
            String key = focusKey.getFocusKey();
            if (key != null) {
              return (String) this.labelsByKey.get(key);
            }
          }
        }
        return null;
      }
    }
  }
}
