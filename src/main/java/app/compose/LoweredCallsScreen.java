package app.compose;

import androidx.compose.runtime.Composer;
import androidx.tv.material3.Border;
import androidx.tv.material3.CardBorder;
import androidx.tv.material3.CardColors;
import androidx.tv.material3.CardDefaults;

/**
 * Library functions called in their compiled form, for the screen set's files (see LoweredCalls):
 * tv.material3's composable card defaults.
 */
public final class LoweredCallsScreen {
    private LoweredCallsScreen() {
    }

    /** tv.material3 CardDefaults.colors(containerColor, focusedContainerColor); the rest default. */
    public static CardColors CardDefaults_colors(long containerColor, long focusedContainerColor, Composer composer,
            int changed, int defaults) {
        return CardDefaults.INSTANCE.colors(containerColor, 0L, focusedContainerColor, 0L, 0L, 0L, composer, changed,
                defaults);
    }

    /** tv.material3 CardDefaults.border(border, focusedBorder); pressedBorder defaults. */
    public static CardBorder CardDefaults_border(Border border, Border focusedBorder, Composer composer, int defaults) {
        return CardDefaults.INSTANCE.border(border, focusedBorder, null, composer, 0, defaults);
    }
}
