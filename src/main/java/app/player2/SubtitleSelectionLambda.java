/*
 * Captures the fifteen arguments of one PlayerComponentsKt.SubtitleSelectionDialog call. It
 * replays them when Compose invokes this object with a Composer and a changed-flags Integer. The
 * lists, the Subtitle and the SubtitleStyleSettings are held by reference, so the dialog reads
 * their contents as they are at invoke time.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.settings3.SubtitleStyleSettings;
import com.sysalin.tv.domain.model.Subtitle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubtitleSelectionLambda implements Function2 {
    public final boolean expanded;
    public final List items;
    public final int count;
    public final List options;
    public final Subtitle subtitle;
    public final SubtitleStyleSettings anchor;
    public final int index;
    public final List tracks;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function0 onConfirm;
    public final Function1 onChange;
    public final Function0 onReset;
    public final Modifier theme;
    /**
     * Parameter order must mirror the call in invoke. Three List parameters, and several Function0
     * and Function1 parameters, share types. A reordering would still compile yet feed the dialog
     * the wrong list or callback. $dirty is accepted but not kept.
     */
    public SubtitleSelectionLambda(boolean expanded, List items, int count, List options, Subtitle subtitle, SubtitleStyleSettings anchor, int index, List tracks, boolean enabled, Function1 onSelect, Function1 onDismiss, Function0 onConfirm, Function1 onChange, Function0 onReset, Modifier theme, int $dirty) {
        this.expanded = expanded;
        this.items = items;
        this.count = count;
        this.options = options;
        this.subtitle = subtitle;
        this.anchor = anchor;
        this.index = index;
        this.tracks = tracks;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.onReset = onReset;
        this.theme = theme;
    }
@Override
public final Object invoke(Object $composer, Object changed) {
        // Only the Composer comes from the arguments; the flags are derived from a fixed constant
        // through updateChangedFlags.
        Composer $composer2 = (Composer) $composer;
        ((Integer) changed).intValue(); int changed2 = RecomposeScopeImplKt.updateChangedFlags(1); PlayerComponentsKt.SubtitleSelectionDialog(expanded, items, count, options, subtitle, anchor, index, tracks, enabled, onSelect, onDismiss, onConfirm, onChange, onReset, theme, $composer2, changed2);
        return Unit.INSTANCE;
}
}
