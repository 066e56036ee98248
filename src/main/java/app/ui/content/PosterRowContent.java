/*
 * Composable content that draws one placeholder using the stored size and modifier. Variant 0
 * calls PlaceholderBox, variant 1 PlaceholderCard and variant 2 PlaceholderTile; any other id
 * falls to StreamUtilsKt.BackgroundTint. The Integer argument is only checked for null.
 */
package app.ui.content;

import r1.Modifier;
import ua.Function2;
import ea.Unit;
import app.dispatch2.Composer;
import app.dispatch2.ComposerImpl;
import app.dispatch2.w_2;
import app.ui.stream.StreamUtilsKt;

public final class PosterRowContent implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ long $size;
    public final /* synthetic */ Modifier $modifier;

    /**
     * This constructor always sets id 4, so instances built through it always take the default
     * BackgroundTint branch.
     */
    public PosterRowContent(long j, Modifier modifier, int i) {
        this.$r8$classId = 4;
        this.$size = j;
        this.$modifier = modifier;
    }

    /**
     * The variant id comes from the last argument; ids 0 to 2 pick one of the three placeholders.
     */
    public /* synthetic */ PosterRowContent(Modifier modifier, long j, int i, int i2) {
        this.$r8$classId = i2;
        this.$modifier = modifier;
        this.$size = j;
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.getClass();
                ContentComponents.PlaceholderBox(w_2.J(7), this.$size, composer, this.$modifier);
                break;
            case 1:
                num.getClass();
                ContentComponents.PlaceholderCard(w_2.J(7), this.$size, composer, this.$modifier);
                break;
            case 2:
                num.getClass();
                ContentComponents.PlaceholderTile(w_2.J(7), this.$size, composer, this.$modifier);
                break;
            default:
                num.getClass();
                StreamUtilsKt.BackgroundTint(w_2.J(49), this.$size, composer, this.$modifier);
                break;
        }
        return Unit.INSTANCE;
    }
}
