/*
 * One-argument function that casts its argument to a2.f_2 and calls G on it with the stored long,
 * a start point and an end point packed as two floats each, and d0 of the stored float as the last
 * argument.
 */
package app.layout;

public final class GradientOffsetLambda implements ua.k {
    public final float $shadow;
    public final long $value;

    public GradientOffsetLambda(long value, float shadow) {
        this.$shadow = shadow;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        a2.f_2 drawScope = (a2.f_2) obj;
        float shadow = this.$shadow;
        float strokeWidth = drawScope.d0(shadow);
        float startPx = drawScope.d0(shadow);
        float half = 2;
        // two floats packed into one long: x in the high bits, y in the low bits
        long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(startPx / half) & 0xffffffffL;
        float width = Float.intBitsToFloat((int) (drawScope.c() >> 32));
        float endY = drawScope.d0(shadow) / half;
        long widthBits = Float.floatToRawIntBits(width);
        // Both points use d0(shadow) / 2 as y. Start has x 0, and end takes x from the high 32
        // bits of c(). A d0 result of 4 therefore gives y 2.0.
        long end = Float.floatToRawIntBits(endY) & 0xffffffffL | widthBits << 32;
        drawScope.G(this.$value, start, end, strokeWidth);
        return ea.f0_2.a;
    }
}
