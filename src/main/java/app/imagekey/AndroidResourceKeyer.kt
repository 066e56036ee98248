/*
 * Builds an image cache key from a Uri, appending the night-mode bits of the current uiMode (mask
 * 0x30) to android.resource Uris so light and dark resources get separate keys.
 */
package app.imagekey

import android.content.ContentResolver
import android.net.Uri
import app.model.RequestContext

class AndroidResourceKeyer : CacheKeyer {

    override fun buildCacheKey(data: Any, context: RequestContext): String {
        val uri: Uri = data as Uri
        if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            return uri.toString()
        }
        val mode: Int = context.context.resources.configuration.uiMode
        return uri.toString() + "-" + (mode and 0x30)
    }
}
