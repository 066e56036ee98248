/*
 * Builds, once at class load, a table indexed by AppFont ordinal: INTER gives 1, DM_SANS 2,
 * OPEN_SANS 3, and any other constant 0.
 */
package ui.theme;

import com.sysalin.tv.domain.model.AppFont;

/**
 * Maps AppFont constants to the case numbers used when switching over them.
 */
public abstract class AppFontSwitchMap {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$AppFont;

    static {
        int[] mapping = new int[AppFont.values().length];
        try {
            // Each catch lets the table still load if that constant is absent from AppFont at run
            // time.
            mapping[AppFont.INTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppFont.DM_SANS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppFont.OPEN_SANS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$AppFont = mapping;
    }
}
