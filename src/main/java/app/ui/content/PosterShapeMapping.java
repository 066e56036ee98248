/*
 * Maps each PosterShape ordinal to a small case number (POSTER 1, LANDSCAPE 2, SQUARE 3) for
 * switches over that enum; any other constant keeps 0.
 */
package app.ui.content;

import com.sysalin.tv.domain.model.PosterShape;

public abstract class PosterShapeMapping {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$PosterShape;

    static {
        int[] is = new int[PosterShape.values().length];
        // A constant missing from the runtime enum throws NoSuchFieldError, which is caught so
        // that its slot stays 0.
        try {
            is[PosterShape.POSTER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            is[PosterShape.LANDSCAPE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            is[PosterShape.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$sysalin$tv$domain$model$PosterShape = is;
    }
}
