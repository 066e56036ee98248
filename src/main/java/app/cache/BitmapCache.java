/*
 * Stores bitmaps with extras under a catalog option, looks them up and trims on request.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {
    void put(CatalogOption key, Bitmap bitmap, Map extras);
    CacheValue get(CatalogOption key);
    void trim(int level);
}
