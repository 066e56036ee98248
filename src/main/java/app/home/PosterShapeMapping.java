/*
 * Builds a table once, from PosterShape ordinal to case number: 1 for LANDSCAPE, 2 for SQUARE and
 * 3 for POSTER, and 0 for any other constant.
 */
package app.home;

import com.sysalin.tv.domain.model.PosterShape;

public abstract class PosterShapeMapping {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$PosterShape;

    static {
        int[] mapping = new int[PosterShape.values().length];
        try {
            // Catching NoSuchFieldError lets class setup finish with a 0 slot if the enum lacks
            // this constant at run time.
            mapping[PosterShape.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PosterShape.SQUARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PosterShape.POSTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$PosterShape = mapping;
    }
}
