/*
 * Keeps catalog-option entries in the superclass under a maxSize budget measured by n. Each entry
 * that the superclass passes to c is handed on to the SizedBitmapCache held by the owner.
 */
package app.cache;

import androidx.recyclerview.widget.n1_2;

import app.dispatch3.DispatchHolder;

public final class MemoryCacheLru extends n1_2 {

    public final DispatchHolder owner;

    public MemoryCacheLru(
            int maxSize,
            DispatchHolder owner) {
        super(maxSize);
        this.owner = owner;
    }

    // A removed entry is handed on to the second-level cache.
    @Override
    public final void c(
            Object key,
            Object oldValue,
            Object newValue) {
        // owner.primary must implement SizedBitmapCache, and oldValue must be a non-null
        // AppComponent, or the casts and field reads throw.
        CatalogOption catalogOption = (CatalogOption) key;
        AppComponent oldCompo = (AppComponent) oldValue;
        AppComponent newCompo = (AppComponent) newValue;
        ((SizedBitmapCache) owner.primary).put(
                catalogOption,
                oldCompo.bitmap,
                oldCompo.tags,
                oldCompo.size);
    }

    @Override
    public final int n(
            Object key,
            Object value) {
        CatalogOption catalogOption = (CatalogOption) key;
        // The budget is counted in the size stored on each AppComponent.
        return ((AppComponent) value).size;
    }
}
