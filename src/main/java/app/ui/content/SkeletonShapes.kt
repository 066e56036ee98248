package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.compose.composableAs
import app.compose.invokeComposable
import app.theme.AppColors
import com.sysalin.tv.domain.model.MetaPreview

/** A loading placeholder bar: [width] by [height], corners rounded by [cornerRadius], filled with [brush]. */
@Composable
fun SkeletonBar(width: Dp, height: Dp, brush: Brush, cornerRadius: Dp) {
    Box(modifier = Modifier.size(width, height).clip(RoundedCornerShape(cornerRadius)).background(brush))
}

/** A loading placeholder chip: a [width] by [height] pill filled with [brush]. */
@Composable
fun SkeletonChip(width: Dp, height: Dp, brush: Brush) {
    SkeletonBar(width, height, brush, height / 2)
}

/** Content pieces (the skeleton placeholders, the preview card, the content card) in the compiled form their restart lambdas call (sizes in dp). */
object ContentComposables {

    /** [SkeletonChip] in compiled form. */
    @JvmStatic
    fun FilledRect(width: Float, height: Float, brush: LinearGradient, composer: Composer, changed: Int) =
        invokeComposable(composer) { SkeletonChip(width.dp, height.dp, brush) }

    /** [SkeletonBar] with a gradient fill, in compiled form. */
    @JvmStatic
    fun FilledShape(width: Float, height: Float, brush: LinearGradient, cornerRadius: Float, composer: Composer, changed: Int) =
        invokeComposable(composer) { SkeletonBar(width.dp, height.dp, brush, cornerRadius.dp) }

    /** [SkeletonBar] in compiled form. */
    @JvmStatic
    fun BrushShape(width: Float, height: Float, brush: Brush, cornerRadius: Float, composer: Composer, changed: Int) =
        invokeComposable(composer) { SkeletonBar(width.dp, height.dp, brush, cornerRadius.dp) }

    private fun isDefault(defaults: Int, index: Int) = defaults and (1 shl index) != 0

    /**
     * [PosterCard] for [preview] in the compiled form MetaPreviewSectionLambda restarts it by:
     * [showLabels] shows the title under the poster; [leftFocus] is the card's own requester and
     * [rightFocus] where focus goes on the right. [enabled], [selected] and [onSeeAll] are carried
     * by the call but not used by the card.
     */
    @JvmStatic
    fun MetaPreviewCard(
        preview: MetaPreview,
        onClick: () -> Unit,
        modifier: Modifier?,
        style: PosterCardStyle,
        showLabels: Boolean,
        enabled: Boolean,
        selected: Boolean,
        leftFocus: FocusRequester?,
        rightFocus: FocusRequester?,
        onLongClick: (() -> Unit)?,
        onSeeAll: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        val base = if (isDefault(defaults, 2)) Modifier else modifier ?: Modifier
        val right = if (isDefault(defaults, 8)) null else rightFocus
        PosterCard(
            preview = preview,
            modifier = if (right != null) base.focusProperties { this.right = right } else base,
            focusRequester = if (isDefault(defaults, 7)) null else leftFocus,
            style = style,
            showLabels = showLabels,
            backdropExpandEnabled = false,
            backdropExpandDelaySeconds = 0,
            trailerPreviewEnabled = false,
            trailerPreviewMuted = true,
            trailerPreviewUrl = null,
            trailerPreviewAudioUrl = null,
            onRequestTrailerPreview = {},
            showTrailerOverlay = false,
            onFocus = {},
            onLongPress = if (isDefault(defaults, 9)) ({}) else onLongClick ?: {},
            onClick = onClick,
        )
    }

    /**
     * A clickable card of [size] dp holding [content] over [text], in the compiled form IconLambda
     * restarts it by; [contentDescription] describes it to accessibility services.
     */
    @JvmStatic
    fun contentCard(
        onClick: () -> Unit,
        text: String,
        contentDescription: String?,
        size: Float,
        enabled: Boolean,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        Surface(
            onClick = onClick,
            enabled = if (isDefault(defaults, 4)) true else enabled,
            modifier = Modifier.size(size.dp).semantics { contentDescription?.let { this.contentDescription = it } },
        ) {
            Column(
                modifier = Modifier.padding(8.dp).align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                composableAs<(Composer, Int) -> Unit>(content).invoke(currentComposer, 0)
                Text(text, color = AppColors.textPrimary, fontSize = 12.sp, textAlign = TextAlign.Center)
            }
        }
    }
}
