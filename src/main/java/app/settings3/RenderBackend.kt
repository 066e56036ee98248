package app.settings3

/** How libass subtitles are drawn; stored by name under the player settings' libass_render_type. */
enum class RenderBackend {
    OVERLAY_OPEN_GL,
    OVERLAY_CANVAS,
    EFFECTS_OPEN_GL,
    EFFECTS_CANVAS,
    CUES
}
