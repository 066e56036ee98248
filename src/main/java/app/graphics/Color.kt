package app.graphics

/** The colours the subtitle rows compare stored colours with. */
object Color {
    /** The subtitle background's default colour (SubtitleStyleSettings' default: transparent). */
    val defaultTint: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
}
