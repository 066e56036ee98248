/*
 * Restart lambda for three composables, chosen by the kind that each constructor fixes: 0 for
 * ScraperItem, 1 for HomeLayoutOption and 2 for AutoStartOption. The generic fields change meaning
 * per kind, so the casts in invoke must stay in step with what the matching constructor stored.
 * Each call passes a fixed changed-flags constant through updateChangedFlags.
 */
package app.plugin;

import com.sysalin.tv.domain.model.HomeLayout;
import com.sysalin.tv.domain.model.ScraperInfo;

import app.settings2.LayoutRenderer;
import app.settings3.AutoStartMode;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LayoutActionFunction implements Function2 {
    public final int kind;
    public final Function0 action;
    /**
     * The ScraperInfo, HomeLayout or AutoStartMode, depending on kind.
     */
    public final Object subject;
    /**
     * A Function1 for kinds 0 and 2, a Function0 for kind 1.
     */
    public final Function callback;
    /**
     * The List for kind 0, a Modifier for kind 1 and a second Function1 for kind 2.
     */
    public final Object extra;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public LayoutActionFunction(ScraperInfo scraperInfo, Function1 function1, Function0 function0, boolean z, List list, boolean z2, int i) {
        this.kind = 0;
        this.subject = scraperInfo;
        this.callback = function1;
        this.action = function0;
        this.firstFlag = z;
        this.extra = list;
        this.secondFlag = z2;
    }

    public LayoutActionFunction(AutoStartMode autoStartMode, boolean z, Function1 function1, Function1 function12, Function0 function0, boolean z2, int i) {
        this.kind = 2;
        this.subject = autoStartMode;
        this.firstFlag = z;
        this.callback = function1;
        this.extra = function12;
        this.action = function0;
        this.secondFlag = z2;
    }

    public LayoutActionFunction(HomeLayout homeLayout, boolean z, boolean z2, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.kind = 1;
        this.subject = homeLayout;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.action = function0;
        // For this kind, callback holds the second click action as a Function0 rather than a
        // Function1.
        this.callback = function02;
        this.extra = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Arguments go out in the order the kind 0 constructor received them.
                PluginScreensKt.ScraperItem((ScraperInfo) this.subject, (Function1) this.callback, this.action, this.firstFlag, (List) this.extra, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                LayoutRenderer.HomeLayoutOption((HomeLayout) this.subject, this.firstFlag, this.secondFlag, this.action, (Function0) this.callback, (Modifier) this.extra, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                LayoutRenderer.AutoStartOption((AutoStartMode) this.subject, this.firstFlag, (Function1) this.callback, (Function1) this.extra, this.action, this.secondFlag, composer3, RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
        }
    }
}
