package app.player2

import android.graphics.Typeface
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import app.settings3.SubtitleStyleSettings

/**
 * Shows the player's subtitles in the style of the subtitle style panel: size in percent of
 * the default, text and background colour, outline, bold, and the bottom offset in percent of
 * the height. A view without a subtitle view, or no style yet, keeps media3's defaults.
 */
fun applySubtitleStyle(view: SubtitleView?, style: SubtitleStyleSettings?) {
    if (view == null || style == null) return
    view.setApplyEmbeddedStyles(false)
    view.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * style.size / 100f)
    view.setBottomPaddingFraction(style.verticalOffset / 100f)
    view.setStyle(
        CaptionStyleCompat(
            style.textColor,
            style.backgroundColor,
            0,
            if (style.outlineEnabled) CaptionStyleCompat.EDGE_TYPE_OUTLINE else CaptionStyleCompat.EDGE_TYPE_NONE,
            style.outlineColor,
            if (style.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        )
    )
}
