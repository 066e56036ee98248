/*
 * Maps each LibrarySourceMode ordinal to a switch case number: LOCAL gives 1, TRAKT gives 2, and
 * any other constant stays 0.
 */
package app.library;

import com.sysalin.tv.domain.model.LibrarySourceMode;

public abstract class LibrarySourceModeMapping {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$LibrarySourceMode;

    static {
        int[] mapping = new int[LibrarySourceMode.values().length];
        // NoSuchFieldError is caught so that a constant absent at runtime leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[LibrarySourceMode.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LibrarySourceMode.TRAKT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$LibrarySourceMode = mapping;
    }
}
