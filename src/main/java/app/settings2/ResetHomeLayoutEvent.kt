package app.settings2

/** Puts the home layout back to its default (the "reset to default" button of Home layout). */
object ResetHomeLayoutEvent : LayoutRenderer()
