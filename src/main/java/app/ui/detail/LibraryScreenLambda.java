/*
 * Compose restart lambda that holds the 24 arguments of one CommentOverlayEvent.r call and replays
 * them when invoked with a Composer. The arguments are lists, maps, sets, flags, ints, strings,
 * FocusRequesters and callbacks. They are passed back in exactly the constructor's parameter
 * order. The changed flags are always updateChangedFlags(1), so no changed bits from the caller
 * are carried into the replayed call.
 */
package app.ui.detail;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LibraryScreenLambda implements Function2 {
    public final String $itemsOffset;
    public final Function1 $onSelect;
    public final Function0 $primaryAction;
    public final Function0 $secondaryAction;
    public final String $secondaryText;
    public final int $selectedIndex;
    public final Function1 $sortOrder;
    public final Function1 $toggleG1Formatting;
    public final FocusRequester $toggleKana;
    public final Function1 $toggleLetters;
    public final Function1 $toggleNumbers;
    public final FocusRequester $toggleSpaces;
    public final Function1 $toggleSymbols;
    public final Map $total;
    public final Set $trailingChar;
    public final Set $trailingCodepoint;
    public final Map $trailingContainer;
    public final Map $trailingFamily;
    public final List $uncodedStrings;
    public final Function1 $unknownChar;
    public final int $unknownCodepoint;
    public final boolean $unknownContainer;
    public final boolean $unknownFamily;
    public final boolean $unknownSubstitution;

    /**
     * Field names often don't match what they hold; for example $toggleKana is a FocusRequester,
     * $total a Map and $itemsOffset a String. Go by position when editing. The final int is not
     * kept.
     */
    public LibraryScreenLambda(List list, Map map, Map map2, Set set, Set set2, boolean z, Function1 function1, Function1 function12, Function1 function13, boolean z2, Function1 function14, Function1 function15, boolean z3, int i, Function1 function16, FocusRequester connectionGuard, FocusRequester connectionGuard2, Map map3, String str, int i2, Function0 function0, Function1 function17, String str2, Function0 function02, int i3) {
        this.$uncodedStrings = list;
        this.$trailingContainer = map;
        this.$trailingFamily = map2;
        this.$trailingCodepoint = set;
        this.$trailingChar = set2;
        this.$unknownContainer = z;
        this.$sortOrder = function1;
        this.$toggleG1Formatting = function12;
        this.$toggleSymbols = function13;
        this.$unknownSubstitution = z2;
        this.$toggleNumbers = function14;
        this.$toggleLetters = function15;
        this.$unknownFamily = z3;
        this.$unknownCodepoint = i;
        this.$unknownChar = function16;
        this.$toggleKana = connectionGuard;
        this.$toggleSpaces = connectionGuard2;
        this.$total = map3;
        this.$itemsOffset = str;
        this.$selectedIndex = i2;
        this.$primaryAction = function0;
        this.$onSelect = function17;
        this.$secondaryText = str2;
        this.$secondaryAction = function02;
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Each field goes back into the same slot it came from in the constructor. Reordering
        // either list without the other sends values to the wrong parameter.
        CommentOverlayEvent.r(this.$uncodedStrings, this.$trailingContainer, this.$trailingFamily, this.$trailingCodepoint, this.$trailingChar, this.$unknownContainer, this.$sortOrder, this.$toggleG1Formatting, this.$toggleSymbols, this.$unknownSubstitution, this.$toggleNumbers, this.$toggleLetters, this.$unknownFamily, this.$unknownCodepoint, this.$unknownChar, this.$toggleKana, this.$toggleSpaces, this.$total, this.$itemsOffset, this.$selectedIndex, this.$primaryAction, this.$onSelect, this.$secondaryText, this.$secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
