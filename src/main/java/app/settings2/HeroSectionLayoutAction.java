/*
 * Holds every argument of one LayoutRenderer.HeroSectionLayout call so Compose can run that call
 * again when its scope restarts. The constructor only stores values, and invoke forwards all
 * twenty-four stored content values in constructor order, followed by the Composer it receives and
 * two flag masks.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.settings3.PlayerSettings;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeroSectionLayoutAction implements Function2 {
    /**
     * Field names do not describe their contents: onTapPlay, onTapInfo and onFocus are booleans,
     * onScroll is a PlayerSettings, and titleFormatter is a List, so match fields to
     * HeroSectionLayout parameters by position, not by name.
     */
    public final boolean onTapPlay;
    public final boolean onTapInfo;
    public final boolean itemsList;
    public final boolean extrasList;
    public final boolean onFocus;
    public final boolean onSelect;
    public final boolean showBackground;
    public final PlayerSettings onScroll;
    public final List titleFormatter;
    public final List heroData;
    public final Function1 callback;
    public final Function1 onInfo;
    public final Function1 onPlay;
    public final Function1 onLoad;
    public final Function1 onRetry;
    public final Function1 showLogo;
    public final Function1 subtitleFormatter;
    public final Function0 leadingIcon;
    public final Function0 trailingIcon;
    public final Function0 focusRequester;
    public final Function0 requester;
    public final Function0 backgroundFormatter;
    public final Function0 layoutFormatter;
    public final Function0 logoFormatter;
    /**
     * showTimeline and labelFormatter are not display values but the two Compose changed-flag
     * masks of the call being replayed; invoke passes them to HeroSectionLayout as flags, not as
     * content.
     */
    public final int showTimeline;
    public final int labelFormatter;

    /**
     * Parameters come in the order HeroSectionLayout takes them. The assignment order in the body
     * differs, but each parameter lands in the field of the same name, so reordering the
     * assignments is harmless while reordering the parameters changes what callers must pass.
     */
    public HeroSectionLayoutAction(boolean onTapPlay, boolean onTapInfo, boolean itemsList, boolean extrasList, boolean onFocus, boolean onSelect, boolean showBackground, PlayerSettings onScroll, List titleFormatter, List heroData, Function1 callback, Function1 onInfo, Function1 onPlay, Function1 onLoad, Function1 onRetry, Function1 showLogo, Function1 subtitleFormatter, Function0 leadingIcon, Function0 trailingIcon, Function0 focusRequester, Function0 requester, Function0 backgroundFormatter, Function0 layoutFormatter, Function0 logoFormatter, int showTimeline, int labelFormatter) {
        this.callback = callback;
        this.onInfo = onInfo;
        this.onPlay = onPlay;
        this.onTapPlay = onTapPlay;
        this.onTapInfo = onTapInfo;
        this.itemsList = itemsList;
        this.extrasList = extrasList;
        this.leadingIcon = leadingIcon;
        this.onFocus = onFocus;
        this.onSelect = onSelect;
        this.showBackground = showBackground;
        this.trailingIcon = trailingIcon;
        this.onScroll = onScroll;
        this.titleFormatter = titleFormatter;
        this.heroData = heroData;
        this.onLoad = onLoad;
        this.onRetry = onRetry;
        this.showLogo = showLogo;
        this.subtitleFormatter = subtitleFormatter;
        this.focusRequester = focusRequester;
        this.requester = requester;
        this.backgroundFormatter = backgroundFormatter;
        this.layoutFormatter = layoutFormatter;
        this.logoFormatter = logoFormatter;
        this.showTimeline = showTimeline;
        this.labelFormatter = labelFormatter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer of the restarting scope. The second argument, the int Compose hands
        // to restart lambdas, is never read, because the stored masks are used instead.
        Composer composer = (Composer) obj;
        // ORing 1 into the first mask sets bit 0, the bit Compose reads as a forced run, so the
        // replayed call is not skipped; updateChangedFlags then adapts the stored bits for
        // recomposition. The second mask gets only that adaptation, with no bit added.
        LayoutRenderer.HeroSectionLayout(this.onTapPlay, this.onTapInfo, this.itemsList, this.extrasList, this.onFocus, this.onSelect, this.showBackground, this.onScroll, this.titleFormatter, this.heroData, this.callback, this.onInfo, this.onPlay, this.onLoad, this.onRetry, this.showLogo, this.subtitleFormatter, this.leadingIcon, this.trailingIcon, this.focusRequester, this.requester, this.backgroundFormatter, this.layoutFormatter, this.logoFormatter, composer, RecomposeScopeImplKt.updateChangedFlags(this.showTimeline | 1), RecomposeScopeImplKt.updateChangedFlags(this.labelFormatter));
        // Function2 callers expect the Kotlin Unit result; the composable's real output is the UI
        // it emits, not this value.
        return Unit.INSTANCE;
    }
}
