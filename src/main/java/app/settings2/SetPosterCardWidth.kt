package app.settings2

/** The Card style section's poster width, in dp; the height follows at 2:3 (ProgressRetryLoop). */
data class SetPosterCardWidth(val widthDp: Int) : LayoutRenderer()
