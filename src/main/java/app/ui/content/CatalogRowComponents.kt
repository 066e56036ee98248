package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import coil.compose.AsyncImage
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview

/**
 * Catalog row pieces in the compiled form the decompiled callers use (CatalogRowItem, and the
 * restart lambdas PosterCardLambda and FocusActionHandler, whose bodies are written from those
 * calls' arguments); sizes in dp.
 */
object CatalogRowComponents {

    /** The key of a row's item: [RowKeys.build]. */
    @JvmStatic
    fun itemKey(row: CatalogRow, index: Int, item: MetaPreview): String = RowKeys.build(row, index, item)

    /** [app.ui.content.PosterCard] in compiled form, as CatalogRowItem calls it. */
    @JvmStatic
    fun PosterCard(
        preview: MetaPreview,
        modifier: Modifier,
        focusRequester: FocusRequester?,
        style: PosterCardStyle,
        showLabels: Boolean,
        backdropExpandEnabled: Boolean,
        backdropExpandDelaySeconds: Int,
        trailerPreviewEnabled: Boolean,
        trailerPreviewMuted: Boolean,
        trailerPreviewUrl: String?,
        trailerPreviewAudioUrl: String?,
        onRequestTrailerPreview: (MetaPreview) -> Unit,
        showTrailerOverlay: Boolean,
        onFocus: (MetaPreview) -> Unit,
        onLongPress: () -> Unit,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) {
        app.ui.content.PosterCard(
            preview, modifier, focusRequester, style, showLabels, backdropExpandEnabled,
            backdropExpandDelaySeconds, trailerPreviewEnabled, trailerPreviewMuted, trailerPreviewUrl,
            trailerPreviewAudioUrl, onRequestTrailerPreview, showTrailerOverlay, onFocus, onLongPress, onClick,
        )
    }

    /** The poster image of item [id]: [url] at [width], described by [title]. */
    @JvmStatic
    fun PosterArtwork(id: String, title: String, modifier: Modifier, width: Float, url: String, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            key(id) {
                AsyncImage(
                    model = url,
                    contentDescription = title,
                    contentScale = ContentScale.Crop,
                    modifier = modifier.width(width.dp)
                )
            }
        }

    /** FocusActionHandler's kind 0: the row's decoration, drawn with [gradient]. */
    @JvmStatic
    fun RowDecoration(gradient: LinearGradient, composer: Composer, changed: Int) =
        invokeComposable(composer) { GradientFill(gradient) }

    /** FocusActionHandler's kind 1: the row's background, drawn with [gradient]. */
    @JvmStatic
    fun RowBackground(gradient: LinearGradient, composer: Composer, changed: Int) =
        invokeComposable(composer) { GradientFill(gradient) }

    /** FocusActionHandler's other kinds: the overlay over the row, drawn with [gradient]. */
    @JvmStatic
    fun RowOverlay(gradient: LinearGradient, composer: Composer, changed: Int) =
        invokeComposable(composer) { GradientFill(gradient) }
}

/** A box filling its parent, painted with [gradient]. */
@Composable
private fun GradientFill(gradient: LinearGradient) {
    Box(Modifier.fillMaxSize().background(gradient))
}
