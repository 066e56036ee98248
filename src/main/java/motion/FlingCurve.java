/*
 * Builds a 101-entry table when the class loads and answers queries by linear interpolation
 * between neighbouring entries. Entry i is the output of a cubic Bézier at the parameter where a
 * second Bézier's input coordinate equals i/100, found by bisection. computeFling turns a fraction
 * into a distance and the local slope, which it returns as velocity.
 */
package motion;

import bounds.Limits;
import misc.HashCombiner;

public abstract class FlingCurve {
    public static final float[] POSITION_TABLE = new float[101];

    static {
        // Filled alongside the position table but never kept.
        float[] otherTable = new float[101];
        // The lower bounds are not reset for each i: the bracketed curve rises with its parameter
        // and alpha only grows, so the previous solution remains a valid lower bound and narrows
        // later searches.
        float positionStart = 0.0f;
        float otherStart = 0.0f;
        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100;
            float positionEnd = 1.0f;
            float x;
            float inverse;
            float coefficient;
            float cube;
            // Bisect until the curve value is within tolerance of alpha.
            while (true) {
                x = ((positionEnd - positionStart) / 2.0f) + positionStart;
                inverse = 1.0f - x;
                coefficient = x * 3.0f * inverse;
                cube = x * x * x;
                // This is a cubic Bézier coordinate with inner control values 0.175 and 0.35; the
                // loop halves the bracket until the value is within 1e-5 of alpha.
                float estimate = ((x * 0.35000002f) + (inverse * 0.175f)) * coefficient + cube;
                if (Math.abs(estimate - alpha) < 1e-05) {
                    break;
                }
                if (estimate > alpha) {
                    positionEnd = x;
                } else {
                    positionStart = x;
                }
            }
            // Evaluates a Bézier with inner control values 0.5 and 1.0 at the found parameter,
            // which maps input i/100 to an output position.
            POSITION_TABLE[i] = ((inverse * 0.5f) + x) * coefficient + cube;
            float otherEnd = 1.0f;
            float y;
            float inverseY;
            float coefficientY;
            float cubeY;
            while (true) {
                y = ((otherEnd - otherStart) / 2.0f) + otherStart;
                inverseY = 1.0f - y;
                coefficientY = y * 3.0f * inverseY;
                cubeY = y * y * y;
                float estimate = ((inverseY * 0.5f) + y) * coefficientY + cubeY;
                if (Math.abs(estimate - alpha) < 1e-05) {
                    break;
                }
                if (estimate > alpha) {
                    otherEnd = y;
                } else {
                    otherStart = y;
                }
            }
            otherTable[i] = ((y * 0.35000002f) + (inverseY * 0.175f)) * coefficientY + cubeY;
        }
        otherTable[100] = 1.0f;
        POSITION_TABLE[100] = 1.0f;
    }

    public static FlingResult computeFling(float fraction) {
        float velocity = 0.0f;
        float distance = 1.0f;
        float time = Limits.coerce(fraction, 0.0f, 1.0f);
        float steps = 100;
        // Example: fraction 0.257 gives index 25, timeInf 0.25 and next 26, so velocity is
        // (table[26] - table[25]) / 0.01. At fraction 1 (or above, after clamping) index is 100,
        // the branch is skipped and the result is distance 1, velocity 0.
        int index = (int) (steps * time);
        if (index < 100) {
            float timeInf = index / steps;
            int next = index + 1;
            float[] table = POSITION_TABLE;
            float distanceInf = table[index];
            velocity = (table[next] - distanceInf) / (next / steps - timeInf);
            distance = HashCombiner.interpolate(time, timeInf, velocity, distanceInf);
        }
        return new FlingResult(distance, velocity);
    }
}
