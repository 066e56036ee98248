/*
 * Acts as a placement or outline callback chosen by kind. Kind 0 centers a placeable within
 * maxWidth by maxHeight, and kind 1 places it at (maxWidth, maxHeight). Any other kind adds a text
 * selection path to an outline, shifted down by the layout's top. In that last kind, the two
 * offsets are derived from maxWidth and maxHeight through layoutResult.d.
 */
package app.layout;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LayoutCallback implements ua.k {

    public final int kind;

    public final Object target;

    public final int maxWidth;

    public final int maxHeight;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                p2.i1_2 placeable = (p2.i1_2) this.target;
                p2.h1_2 scope = (p2.h1_2) obj;
                int width = placeable.g;
                // Half the free space goes through wa.a_2.O; for example, maxWidth 100 and width
                // 41 give (100 - 41) / 2.0f = 29.5.
                int x = wa.a_2.O((this.maxWidth - width) / 2.0f);
                int height = placeable.h;
                p2.h1_2.i(scope, placeable, x, wa.a_2.O((this.maxHeight - height) / 2.0f));
                break;
            }
            case 1: {
                p2.i1_2 placeable = (p2.i1_2) this.target;
                int y = this.maxHeight;
                // Kind 1 uses the two fields directly as the x and y position, not as bounds.
                p2.h1_2.i((p2.h1_2) obj, placeable, this.maxWidth, y);
                break;
            }
            default: {
                y1.j_2 outline = (y1.j_2) this.target;
                c3.q_2 layoutResult = (c3.q_2) obj;
                c3.a_2 paragraph = layoutResult.a;
                int start = layoutResult.d(this.maxWidth);
                int end = layoutResult.d(this.maxHeight);
                CharSequence text = paragraph.e;
                // start must be at least 0 and not after end, and end must be no more than the
                // text length. Otherwise i3.a_2.a receives a message naming both offsets and the
                // length.
                if (start < 0 || start > end || end > text.length()) {
                    i3.a_2.a(mc.i_2.t(start, "start(", ") or end(", ") is out of range [0..", end).append(text.length())
                            .append("], or start > end!").toString());
                }
                Path path = new Path();
                d3.s_2 layout = paragraph.d;
                // Fills path with the selection shape between start and end, taken from layout.f.
                layout.f.getSelectionPath(start, end, path);
                int topPadding = layout.h;
                // The shift by layout.h is skipped when it is 0 or the path is empty, since
                // offsetting would change nothing.
                if (topPadding != 0 && !path.isEmpty()) {
                    path.offset(0.0f, topPadding);
                }
                // The offset is packed and then unpacked only to translate the path by x 0 and y
                // layoutResult.f.
                float top = layoutResult.f;
                // x and y of the translation packed as two floats in one long
                long offset = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                Matrix matrix = new Matrix();
                matrix.setTranslate(Float.intBitsToFloat((int) (offset >> 32)),
                        Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                path.transform(matrix);
                // Float.intBitsToFloat of 0 is 0.0f, so the path is added at (0, 0).
                outline.a.addPath(path, Float.intBitsToFloat((int) 0L), Float.intBitsToFloat((int) 0L));
                break;
            }
        }
        return ea.f0_2.a;
    }

    /**
     * Constructor for kind 0, the centered placement.
     */
    public LayoutCallback(int maxWidth, p2.i1_2 target, int maxHeight) {
        this.kind = 0;
        this.maxWidth = maxWidth;
        this.target = target;
        this.maxHeight = maxHeight;
    }

    /**
     * target must match the cast for kind: p2.i1_2 for kinds 0 and 1, and y1.j_2 for any other
     * kind.
     */
    public LayoutCallback(int maxWidth, int maxHeight, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
