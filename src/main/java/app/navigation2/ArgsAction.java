/*
 * Compose content lambda that renders a route through RouteBuilder.render with a fixed navigator,
 * name and flag. Mode 0, chosen by the four-argument constructor, always renders and passes down
 * freshly derived changed flags. Mode 1 renders only when the composer says the group must
 * execute, and otherwise skips to the group end.
 */
package app.navigation2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.navigator.AppNavigator;
import app.route.RouteBuilder;

import androidx.compose.runtime.Composer;


public final class ArgsAction implements Function2 {
    public final boolean flag;

    /**
     * Selects the invoke branch; the constructor used sets it, and it never changes afterwards.
     */
    public final int mode;
    public final AppNavigator navigator;

    public final String name;

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        switch (this.mode) {
            case 0:
                Integer num = (Integer) changedObject;
                // Throws NullPointerException early if the changed argument is null.
                num.getClass();
                // The flags passed down come from the constant 1, not from the incoming argument.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                RouteBuilder.render(this.navigator, this.name, this.flag, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int num2 = (Integer) changedObject;
                Composer composerImpl = (Composer) composer;
                // The low bits decide. When (num2 & 3) is 2, the first argument is false and the
                // composer may skip; for example, 2 gives false and 3 gives true. Bit 0 of num2 is
                // passed as the second argument.
                if (composerImpl.shouldExecute((num2 & 3) != 2, num2 & 1)) {
                    RouteBuilder.render(this.navigator, this.name, this.flag, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ArgsAction(AppNavigator navigator, String str, boolean z, int i) {
        this.mode = 0;
        this.navigator = navigator;
        this.name = str;
        this.flag = z;
    }

    public ArgsAction(AppNavigator navigator, String str, boolean z) {
        this.mode = 1;
        this.navigator = navigator;
        this.name = str;
        this.flag = z;
    }
}
