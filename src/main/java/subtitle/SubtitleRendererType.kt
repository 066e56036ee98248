package subtitle

/**
 * How ASS subtitles are drawn: as plain cues, through a media3 effect, or on an overlay above the
 * video, each on a canvas or with OpenGL. PlayerInitializer picks one from the render backend
 * setting by ordinal, so the order matches the setting's.
 */
enum class SubtitleRendererType {
    CUES,
    EFFECTS_CANVAS,
    EFFECTS_OPEN_GL,
    OVERLAY_CANVAS,
    OVERLAY_OPEN_GL
}
