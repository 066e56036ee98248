/*
 * Fills an int table, sized to the number of AppTheme constants, that maps each ordinal to a case
 * number. CRIMSON gives 1 through WHITE 7 in the order listed here, and any constant not listed
 * gets 0.
 */
package ui.theme;

import com.sysalin.tv.domain.model.AppTheme;

/**
 * Maps AppTheme constants to the case numbers used when switching over them.
 */
public abstract class AppThemeSwitchMap {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$AppTheme;

    static {
        int[] mapping = new int[AppTheme.values().length];
        try {
            // A NoSuchFieldError on one constant skips only that entry, so a missing theme leaves
            // 0 in its slot and the rest still map.
            mapping[AppTheme.CRIMSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppTheme.OCEAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppTheme.VIOLET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppTheme.EMERALD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppTheme.AMBER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppTheme.ROSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppTheme.WHITE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$AppTheme = mapping;
    }
}
