/*
 * A bring-into-view rule that scrolls by the given distance minus a fixed offset and reuses the
 * animation of the spec it wraps.
 */
package app.home;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec;

public final class ScrollOffsetSpec implements BringIntoViewSpec {
    public final float offset;
    public final AnimationSpec animationSpec;

    public ScrollOffsetSpec(BringIntoViewSpec spec, float offset) {
        this.offset = offset;
        // The wrapped spec's animation is read once here and kept for every later scroll.
        this.animationSpec = spec.getScrollAnimationSpec();
    }

    // Shifts the scroll target by the fixed offset
    @Override
    public final float calculateScrollDistance(float distance, float size, float containerSize) {
        // The item and container sizes play no part. For example, distance 300 with offset 48
        // scrolls 252, and distance 0 scrolls -48.
        return distance - this.offset;
    }

    @Override
    public final AnimationSpec getScrollAnimationSpec() {
        return this.animationSpec;
    }
}
