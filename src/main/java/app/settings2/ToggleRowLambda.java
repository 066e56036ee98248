/*
 * Holds every argument of LayoutRenderer.ToggleSection and draws that section again when invoked
 * with a composer. The arguments are three boolean flags, a change callback and a click callback
 * for each flag, a title, a subtitle and an int value. The two change masks are treated
 * differently: changed gets its lowest bit set before updateChangedFlags, while changed1 goes
 * through updateChangedFlags as stored.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleRowLambda implements Function2 {

    public final boolean firstEnabled;

    public final boolean secondEnabled;

    public final boolean thirdEnabled;

    public final String title;

    public final String subtitle;

    public final int value;

    public final Function1 onFirstChange;

    public final Function1 onSecondChange;

    public final Function1 onThirdChange;

    public final Function0 onFirstClick;

    public final Function0 onSecondClick;

    public final Function0 onThirdClick;

    public final int changed;

    /**
     * Second change mask, passed as the last argument of ToggleSection; unlike changed, it never
     * has its lowest bit forced on.
     */
    public final int changed1;

    public ToggleRowLambda(boolean firstEnabled, boolean secondEnabled, boolean thirdEnabled, String title, String subtitle, int value, Function1 onFirstChange, Function1 onSecondChange, Function1 onThirdChange, Function0 onFirstClick, Function0 onSecondClick, Function0 onThirdClick, int changed, int changed1) {
        this.firstEnabled = firstEnabled;
        this.secondEnabled = secondEnabled;
        this.thirdEnabled = thirdEnabled;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onThirdChange = onThirdChange;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments follow field order, so the first flag goes with onFirstChange and
        // onFirstClick, and so on. The three change callbacks share one type and the three click
        // callbacks another, so reordering them would still compile but hand callbacks to the
        // wrong positions.
        LayoutRenderer.ToggleSection(this.firstEnabled, this.secondEnabled, this.thirdEnabled, this.title, this.subtitle, this.value, this.onFirstChange, this.onSecondChange, this.onThirdChange, this.onFirstClick, this.onSecondClick, this.onThirdClick, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
