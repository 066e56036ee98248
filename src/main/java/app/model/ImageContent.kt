/*
 * Holds an image's drawable, its sync source and its display settings as a content item. Equality
 * compares all seven constructor properties, so two items built from equal parts compare equal and
 * hash alike.
 */
package app.model

import android.graphics.drawable.Drawable
import app.cache.CachedImage
import app.image.ImageScale

class ImageContent(
    private val drawable: Drawable,
    private val source: PushSyncState,
    val scale: ImageScale,
    val tint: CachedImage?,
    val contentDescription: String?,
    val visible: Boolean,
    val filtered: Boolean,
) : ContentItem() {

    /**
     * The drawable and the source stay private and are reachable only through these two
     * ContentItem overrides.
     */
    override fun getDrawable(): Drawable = drawable
    override fun getSource(): PushSyncState = source

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageContent) return false
        if (drawable != other.drawable) return false
        if (source != other.source) return false
        if (scale != other.scale) return false
        if (tint != other.tint) return false
        if (contentDescription != other.contentDescription) return false
        if (visible != other.visible) return false
        if (filtered != other.filtered) return false

        return true
    }

    /**
     * Folds each property in the same order as equals with the usual 31 multiplier. A null tint or
     * description adds 0, which keeps equal objects on equal hashes.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + (tint?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + visible.hashCode()
        result = 31 * result + filtered.hashCode()
        return result
    }

}
