package app.compose;

import static app.compose.LoweredCalls.method;
import static app.compose.LoweredCalls.invoke;

import androidx.tv.material3.ColorScheme;
import androidx.tv.material3.DarkColorSchemeKt;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Library functions called in their compiled form, for the shell's files (see LoweredCalls): here
 * a call whose defaults only the synthetic $default method fills in, reached by reflection.
 */
public final class LoweredCallsShell {
    private static final Class<?>[] DARK_COLOR_SCHEME_PARAMETERS = darkColorSchemeParameters();

    private static final Method DARK_COLOR_SCHEME = method(DarkColorSchemeKt.class, "darkColorScheme$default",
            DARK_COLOR_SCHEME_PARAMETERS);

    private LoweredCallsShell() {
    }

    /**
     * tv.material3 darkColorScheme(primary, onPrimary, secondary, onSecondary, background,
     * onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, error); the other roles
     * keep their defaults, surfaceTint among them (it follows primary).
     */
    public static ColorScheme darkColorScheme(long primary, long onPrimary, long secondary, long onSecondary,
            long background, long onBackground, long surface, long onSurface, long surfaceVariant,
            long onSurfaceVariant, long error) {
        // The 29 roles in parameter order; a set bit in the mask marks a role left to its default.
        Object[] args = new Object[31];
        Arrays.fill(args, 0, 29, 0L);
        int given = 0;
        int[] slots = {0, 1, 5, 6, 13, 14, 15, 16, 17, 18, 22};
        long[] values = {primary, onPrimary, secondary, onSecondary, background, onBackground, surface, onSurface,
                surfaceVariant, onSurfaceVariant, error};
        for (int i = 0; i < slots.length; i++) {
            args[slots[i]] = values[i];
            given |= 1 << slots[i];
        }
        args[29] = ~given & ((1 << 29) - 1);
        args[30] = null;
        return (ColorScheme) invoke(DARK_COLOR_SCHEME, args);
    }

    private static Class<?>[] darkColorSchemeParameters() {
        Class<?>[] parameters = new Class<?>[31];
        Arrays.fill(parameters, 0, 29, long.class);
        parameters[29] = int.class;
        parameters[30] = Object.class;
        return parameters;
    }
}
