/*
 * Fills, once at class load, an array indexed by HomeLayout ordinal: CLASSIC maps to 1, GRID to 2,
 * MODERN to 3, and every other slot stays 0.
 */
package app.settings2;

import com.sysalin.tv.domain.model.HomeLayout;

/** Maps {@link HomeLayout} constants to switch case numbers. */
public abstract class HomeLayoutMapping {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$HomeLayout;

    static {
        int[] map = new int[HomeLayout.values().length];
        // If a constant is absent at run time, the NoSuchFieldError it raises is caught, so that
        // slot stays 0.
        try {
            map[HomeLayout.CLASSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[HomeLayout.GRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[HomeLayout.MODERN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$HomeLayout = map;
    }
}
