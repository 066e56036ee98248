/*
 * Bring-into-view spec whose distance formula is a pure function and whose animation spec is built
 * once and reused.
 */
package app.ui.content;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec;

// BringIntoViewSpec: scrolls so that the item's center lands at 42% of the container, animated with a spring
public final class PosterOffsetSpec implements BringIntoViewSpec {

    public final SpringSpec spring;

    public PosterOffsetSpec() {
        // Damping ratio 0.95 and stiffness 180, with no visibility threshold.
        this.spring = AnimationSpecKt.spring(0.95f, 180.0f, null);
    }

    @Override
    public final float calculateScrollDistance(float offset, float size, float containerSize) {
        // Zero or negative sizes return 0, so nothing scrolls. Example: offset 500, size 200 and
        // container 1000 give 100 + 500 - 420 = 180.
        if (containerSize <= 0.0f || size <= 0.0f) {
            return 0.0f;
        }
        return (size / 2.0f) + offset - (containerSize * 0.42f);
    }

    @Override
    public final AnimationSpec getScrollAnimationSpec() {
        return this.spring;
    }
}
