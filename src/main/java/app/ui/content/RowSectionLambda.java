/*
 * Stores the arguments of one ContinueWatchingComponents.ContinueWatchingRow call: entries,
 * resume, see-all, remove, playback, click and focus callbacks, two flags, a modifier and a
 * position. It replays that call with the Composer supplied to invoke. Both branches make the same
 * call, with a change word built from 1 and two trailing zeros, and return Unit.
 */
package app.ui.content;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RowSectionLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ List entries;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Function1 onRemove;
    public final /* synthetic */ Function1 onResume;
    public final /* synthetic */ Function1 onSeeAll;
    public final /* synthetic */ boolean showSeeAll;
    public final /* synthetic */ Function1 startPlayback;
    public final /* synthetic */ Function1 onClicked;
    /**
     * The row position handed to ContinueWatchingRow; it is taken from the ninth constructor
     * argument.
     */
    public final /* synthetic */ int position;
    public final /* synthetic */ Function1 onFocused;
    public final /* synthetic */ boolean streamLoading;

    /**
     * The constructor's argument order differs from the field order; the last int is the variant
     * id, and the int just before it is not kept in any field.
     */
    public /* synthetic */ RowSectionLambda(List list, Function1 function1, Function1 function12, Function1 function13, Function1 function14, boolean z, Function1 function15, Modifier modifier, int i, Function1 function16, boolean z2, int i2, int i3) {
        this.$r8$classId = i3;
        this.entries = list;
        this.onResume = function1;
        this.onSeeAll = function12;
        this.onRemove = function13;
        this.startPlayback = function14;
        this.showSeeAll = z;
        this.onClicked = function15;
        this.modifier = modifier;
        this.position = i;
        this.onFocused = function16;
        this.streamLoading = z2;
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).getClass();
                // A zero mask in the last place means no parameter is marked as defaulted, so
                // every stored value, including a null modifier, is passed as given.
                ContinueWatchingComponents.ContinueWatchingRow(this.entries, this.onResume, this.onSeeAll, this.onRemove, this.startPlayback, this.showSeeAll, this.onClicked, this.modifier, this.position, this.onFocused, this.streamLoading, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), 0, 0);
                break;
            default:
                ((Integer) obj2).getClass();
                ContinueWatchingComponents.ContinueWatchingRow(this.entries, this.onResume, this.onSeeAll, this.onRemove, this.startPlayback, this.showSeeAll, this.onClicked, this.modifier, this.position, this.onFocused, this.streamLoading, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), 0, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
