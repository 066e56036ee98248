/*
 * Produces a fresh initial value for the variant chosen at construction. Most variants yield a new
 * Compose MutableState; others yield a colour scheme, an extended colour set or just Unit. Nothing
 * is cached, so each invoke builds a new object, and a caller that needs one shared instance must
 * keep the result itself.
 */
package app.settings2;

import ui.theme.SysalinExtendedColors;
import ui.theme.Palettes;
import ui.theme.ColorScheme;
import ui.theme.ThemeColorPalette;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.ColorKt;

public final class DefaultValueProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the switch arm in invoke and is fixed for the life of the object.
     */
    public final int variant;

    public DefaultValueProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        Object value;
        switch (this.variant) {
            case 0:
                // Boolean states start false and use structural equality, so writing a value equal
                // to the current one is not treated as a change.
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 1:
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 2:
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 3:
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 4:
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 5:
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 6:
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 7:
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 8:
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 9:
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 10:
                // The unused static reads here and below only make sure the owning classes are initialised.
                float horizontalPadding = ComponentsKt.HorizontalPadding;
                value = kotlin.Unit.INSTANCE;
                break;
            case 12:
                // Holds a boxed Integer starting at 0, unlike variant 19, which uses a primitive
                // int state.
                value = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 13:
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 14:
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 18:
                // Starts as null, so readers must handle null until something is written.
                value = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 19:
                value = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                break;
            case 28:
                value = new ColorScheme(Palettes.dark);
                break;
            // Reached by every unlisted variant, such as 11, 15 to 17, 20 to 27, 29 and above, or
            // a negative one. It builds the extended colours from four fixed colour constants,
            // then the dark palette's focus ring and focus background, then one more fixed
            // constant.
            default:
                ThemeColorPalette palette;
                value = new SysalinExtendedColors(ColorKt.Color(4279900698L), ColorKt.Color(4280558628L), ColorKt.Color(4289967027L), ColorKt.Color(4286611584L), (palette = Palettes.dark).focusRing, palette.focusBackground, ColorKt.Color(4294956800L));
                break;
        }
        return value;
    }
}
