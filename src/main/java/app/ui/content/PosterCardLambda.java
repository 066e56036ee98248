/*
 * Restarts PosterArtwork with the id, title, modifier, width and url captured at construction.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Function2: recomposition restart lambda for the poster artwork composable
public final class PosterCardLambda implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final String id;
    public final String title;
    public final String url;
    public final float width;

    /**
     * Arguments follow PosterArtwork's parameter order, with the flags last.
     */
    public PosterCardLambda(String str, String str2, Modifier modifier, float f, String str3, int i) {
        this.id = str;
        this.title = str2;
        this.modifier = modifier;
        this.width = f;
        this.url = str3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are ORed with 1 before updateChangedFlags, so the call is made with that bit
        // set even when the captured flags had it clear.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CatalogRowComponents.PosterArtwork(this.id, this.title, this.modifier, this.width, this.url, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
