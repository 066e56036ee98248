/*
 * Pairs a LinkedHashMap with a list copy of its keys, taken once in insertion order; later map
 * changes don't update keys.
 */
package app.home;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class RowKeyIndex {
  public final LinkedHashMap entriesByKey;

  public final List keys;

  public RowKeyIndex(LinkedHashMap entriesByKey) {
    this.entriesByKey = entriesByKey;
    this.keys = CollectionsKt.toList((Iterable) entriesByKey.keySet());
  }
}
