package app.player2

/** The captions key: open the captions panel (only while no other panel is open). */
object OpenCaptionsPanel : PlayerEvent()

/** The captions key: close the captions panel when it is showing. */
object CloseCaptionsPanel : PlayerEvent()
