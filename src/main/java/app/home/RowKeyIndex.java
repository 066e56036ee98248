package app.home;

import java.util.LinkedHashMap;
import java.util.List;

public final class RowKeyIndex {
  public final LinkedHashMap entriesByKey;

  public final List keys;

  public RowKeyIndex(LinkedHashMap entriesByKey) {
    this.entriesByKey = entriesByKey;
    // keys is derived once, at construction, from a key set that a LinkedHashMap iterates in
    // insertion order.
    this.keys = fa.q_2.l1((Iterable) entriesByKey.keySet());
  }
}
