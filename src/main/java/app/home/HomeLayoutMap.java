/*
 * Builds, once at class load, a lookup from HomeLayout ordinal to a small case number (CLASSIC 1,
 * GRID 2, MODERN 3) that switch statements on HomeLayout can index.
 */
package app.home;

import app.settings3.WatchProgressSource;
import com.sysalin.tv.domain.model.HomeLayout;

public abstract class HomeLayoutMap {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$HomeLayout;

    static {
        int[] layoutOrdinals = new int[HomeLayout.values().length];
        // Each assignment sits in its own try, so a constant absent from the loaded enum leaves
        // its slot at 0 instead of failing class initialisation.
        try {
            layoutOrdinals[HomeLayout.CLASSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layoutOrdinals[HomeLayout.GRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            layoutOrdinals[HomeLayout.MODERN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$HomeLayout = layoutOrdinals;
        int[] styleOrdinals = new int[WatchProgressSource.values().length];
        try {
            styleOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WatchProgressSource style = WatchProgressSource.LOCAL;
            styleOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
