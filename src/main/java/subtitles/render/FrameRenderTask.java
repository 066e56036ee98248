/*
 * A Callable that renders a subtitle frame for a stored time into the shared CatalogOption; it
 * marks the renderer busy while rendering, then stores the frame there and also returns it.
 */
package subtitles.render;

import io.github.peerless2012.ass.AssFrame;

import java.util.concurrent.Callable;

import format.BitmapType;

public final class FrameRenderTask implements Callable {
    public final CatalogOption renderer;
    public final long timeMs;

    public FrameRenderTask(CatalogOption renderer, long timeMs) {
        this.renderer = renderer;
        this.timeMs = timeMs;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.renderer.rendering = true;
        // timeMs / 1000 is long division, so 2500 becomes 2; if renderFrame throws, rendering
        // stays true and frame keeps its old value.
        AssFrame frame = this.renderer.renderer.renderFrame(this.timeMs / 1000, BitmapType.BITMAP_ALPHA);
        this.renderer.frame = frame;
        this.renderer.rendering = false;
        return frame;
    }
}
