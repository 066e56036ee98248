package app.home;

/**
 * Scroll spec that keeps the wrapped spec's animation and shifts every target by a fixed offset.
 */
public final class ScrollOffsetSpec implements y.c_2 {
    public final float offset;
    public final u.j_2 animationSpec;

    public ScrollOffsetSpec(y.c_2 spec, float offset) {
        this.offset = offset;
        this.animationSpec = spec.b();
    }

    // Shifts the scroll target by the fixed offset
    @Override
    public final float a(float distance, float size, float containerSize) {
        // Example: distance 300 with offset 48 gives 252. size and containerSize are not used.
        return distance - this.offset;
    }

    @Override
    public final u.j_2 b() {
        return this.animationSpec;
    }
}
