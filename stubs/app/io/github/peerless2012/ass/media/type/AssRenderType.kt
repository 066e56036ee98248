// Stand-in for io.github.peerless2012:ass-media (not served): how ASS subtitles are drawn.
package io.github.peerless2012.ass.media.type

enum class AssRenderType {
    CUES,
    EFFECTS_CANVAS,
    EFFECTS_OPEN_GL,
    OVERLAY_CANVAS,
    OVERLAY_OPEN_GL
}
