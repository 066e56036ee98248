/*
 * Stores bitmaps with extras and an explicit size under a catalog option, looks them up and trims.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface SizedBitmapCache {
    void put(CatalogOption key, Bitmap bitmap, Map extras, int size);
    CacheValue get(CatalogOption key);
    void trim(int level);
}
