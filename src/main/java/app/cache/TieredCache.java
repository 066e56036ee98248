/*
 * Looks up a catalog option in the first cache and, only on a miss there, in the fallback cache.
 */
package app.cache;

public final class TieredCache {
    public final BitmapCache get;
    public final SizedBitmapCache fallback;

    public TieredCache(
            BitmapCache get,
            SizedBitmapCache fallback) {
        this.get = get;
        this.fallback = fallback;
    }

    public final CacheValue get(CatalogOption catalogOption) {
        CacheValue entry = this.get.get(catalogOption);
        if (entry == null) {
            // Null when neither cache holds the key.
            entry = this.fallback.get(catalogOption);
        } else {
            return entry;
        }
        return entry;
    }
}
