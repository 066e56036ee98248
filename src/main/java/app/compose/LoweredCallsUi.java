package app.compose;

import static app.compose.LoweredCalls.invoke;
import static app.compose.LoweredCalls.method;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.home.ContinueWatchingItem2;
import app.ui.content.ContinueWatchingComponents;
import kotlin.jvm.functions.Function0;

import java.lang.reflect.Method;

/**
 * The app's own composables called in their compiled form from the ui set's files (see
 * LoweredCalls): those whose JVM name Kotlin mangled for their Dp parameters, reached by
 * reflection on that name.
 */
public final class LoweredCallsUi {
    private static final Method CONTINUE_WATCHING_CARD = method(ContinueWatchingComponents.class,
            "ContinueWatchingCard-3GLzNTs", ContinueWatchingItem2.class, Function0.class, Function0.class,
            Modifier.class, float.class, float.class, boolean.class, Composer.class, int.class, int.class);

    private LoweredCallsUi() {
    }

    /** ContinueWatchingCard(item, onClick, onLongPress, modifier, cardWidth, cardHeight, blurUnwatchedEpisodes). */
    public static void ContinueWatchingCard(ContinueWatchingItem2 item, Function0 onClick, Function0 onLongPress,
            Modifier modifier, float cardWidth, float cardHeight, boolean blurUnwatchedEpisodes, Composer composer,
            int changed, int defaults) {
        invoke(CONTINUE_WATCHING_CARD, item, onClick, onLongPress, modifier, cardWidth, cardHeight,
                blurUnwatchedEpisodes, composer, changed, defaults);
    }
}
