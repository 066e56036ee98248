package app.settings3

/**
 * How libass subtitles are drawn; stored by name under the player settings' libass_render_type.
 * PlayerInitializer maps the renderer by position, so the order is part of the contract.
 */
enum class RenderBackend {
    CUES,
    EFFECTS_CANVAS,
    EFFECTS_OPEN_GL,
    OVERLAY_CANVAS,
    OVERLAY_OPEN_GL
}
