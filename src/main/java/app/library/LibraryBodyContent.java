/*
 * Wraps one of two list composables as a two-argument function of a composer and change flags, so
 * the call can be stored and run later. The constructor used fixes a variant tag. The first
 * constructor (variant 0) stores six no-argument callbacks and forwards them to
 * Item.TraktListsPanel. The second (variant 1) stores three focus requesters, a label map and two
 * one-argument callbacks and forwards them to TraktListsBar. Several fields hold values of
 * different types depending on the variant, so invoke casts them back according to variant before
 * calling.
 */
package app.library;

import kotlin.Function;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Map;

import app.player2.TraktListsKt;

public final class LibraryBodyContent implements Function2 {
    /**
     * Either 0 or 1 and fixed per instance; it decides both how the Object-typed fields are cast
     * in invoke and which composable is called.
     */
    public final int variant;
    public final String title;
    public final List lists;
    public final boolean enabled;
    /**
     * modifier, headerModifier, listModifier and labels are typed Object because variant 0 puts
     * Function0 callbacks in them while variant 1 puts FocusRequester instances and a Map there.
     */
    public final Object modifier;
    public final Object headerModifier;
    public final Object listModifier;
    public final Object labels;
    public final String subtitle;
    public final Function1 onSelect;
    public final Function onOpen;
    public final Function onRefresh;

    /**
     * Variant 0 constructor: onDismiss, onEdit, onDelete and onMove land in modifier,
     * headerModifier, listModifier and labels, and onSettings and onConfirm land in onOpen and
     * onRefresh; invoke reads them back from the same fields in the same order.
     */
    public LibraryBodyContent(List lists, String title, String subtitle, boolean enabled, Function1 onSelect,
            Function0 onDismiss, Function0 onEdit, Function0 onDelete, Function0 onMove, Function0 onSettings, Function0 onConfirm,
            int changed) {
        this.variant = 0;
        this.lists = lists;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.modifier = onDismiss;
        this.headerModifier = onEdit;
        this.listModifier = onDelete;
        this.labels = onMove;
        this.onOpen = onSettings;
        this.onRefresh = onConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Function0 onDismiss = (Function0) this.modifier;
                    Function0 onEdit = (Function0) this.headerModifier;
                    Function0 onDelete = (Function0) this.listModifier;
                    Function0 onMove = (Function0) this.labels;
                    Function0 onSettings = (Function0) this.onOpen;
                    Function0 onConfirm = (Function0) this.onRefresh;
                    Composer composer = (Composer) composerArg;
                    // The flags handed on come from a fixed constant passed through
                    // updateChangedFlags, not from changedArg.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(805306369);
                    Item.TraktListsPanel(lists, title, subtitle, enabled, onSelect, onDismiss, onEdit, onDelete,
                            onMove, onSettings, onConfirm, composer, flags);
                    break;
                }
            default:
                {
                    // This branch is reached for variant 1; each cast matches the type the second
                    // constructor stored in that field.
                    FocusRequester modifier = (FocusRequester) this.modifier;
                    FocusRequester headerModifier = (FocusRequester) this.headerModifier;
                    FocusRequester listModifier = (FocusRequester) this.listModifier;
                    Map labels = (Map) this.labels;
                    Function1 onOpen = (Function1) this.onOpen;
                    Function1 onRefresh = (Function1) this.onRefresh;
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(27649);
                    TraktListsKt.TraktListsBar(title, lists, enabled, modifier, headerModifier, listModifier, labels,
                            subtitle, onSelect, onOpen, onRefresh, composer, flags);
                    break;
                }
        }
        // Both branches return Unit; the composables are called only for what they emit into the
        // composer.
        return Unit.INSTANCE;
    }

    public LibraryBodyContent(String title, List lists, boolean enabled, FocusRequester modifier, FocusRequester headerModifier,
                              FocusRequester listModifier, Map labels, String subtitle, Function1 onSelect, Function1 onOpen,
                              Function1 onRefresh, int changed) {
        this.variant = 1;
        this.title = title;
        this.lists = lists;
        this.enabled = enabled;
        this.modifier = modifier;
        this.headerModifier = headerModifier;
        this.listModifier = listModifier;
        this.labels = labels;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onRefresh = onRefresh;
    }
}
