package app.player2

/** Subtitle style panel: new font size. */
data class SubtitleFontSize(val size: Int) : PlayerEvent()

/** Subtitle style panel: bold on or off. */
data class SubtitleBold(val bold: Boolean) : PlayerEvent()

/** Subtitle style panel: new text colour as ARGB. */
data class SubtitleTextColor(val color: Int) : PlayerEvent()

/** Subtitle style panel: outline on or off. */
data class SubtitleOutlineEnabled(val enabled: Boolean) : PlayerEvent()

/** Subtitle style panel: new outline colour as ARGB. */
data class SubtitleOutlineColor(val color: Int) : PlayerEvent()

/** Subtitle style panel: new bottom offset. */
data class SubtitleBottomPadding(val offset: Int) : PlayerEvent()

/** Subtitle style panel: back to the default style. */
object SubtitleResetDefaults : PlayerEvent()
