package app.library;

import java.util.List;
import java.util.Map;

import app.player2.TraktListsKt;

/**
 * Two variants share one class. The `Object` fields carry callbacks that `invoke` casts back per
 * variant. Neither constructor stores its `changed` argument.
 */
public final class LibraryBodyContent implements ua.n_2 {
    public final int variant;
    public final String title;
    public final List lists;
    public final boolean enabled;
    public final Object modifier;
    public final Object headerModifier;
    public final Object listModifier;
    public final Object labels;
    public final String subtitle;
    public final ua.k onSelect;
    public final ea.e_2 onOpen;
    public final ea.e_2 onRefresh;

    /**
     * For variant 0, the six `ua.a_2` callbacks go into modifier, headerModifier, listModifier,
     * labels, onOpen and onRefresh in that order. `invoke` reads them back in the same order for
     * TraktListsPanel.
     */
    public LibraryBodyContent(List lists, String title, String subtitle, boolean enabled, ua.k onSelect,
            ua.a_2 onDismiss, ua.a_2 onEdit, ua.a_2 onDelete, ua.a_2 onMove, ua.a_2 onSettings, ua.a_2 onConfirm,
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
                    ua.a_2 onDismiss = (ua.a_2) this.modifier;
                    ua.a_2 onEdit = (ua.a_2) this.headerModifier;
                    ua.a_2 onDelete = (ua.a_2) this.listModifier;
                    ua.a_2 onMove = (ua.a_2) this.labels;
                    ua.a_2 onSettings = (ua.a_2) this.onOpen;
                    ua.a_2 onConfirm = (ua.a_2) this.onRefresh;
                    d1.p_2 composer = (d1.p_2) composerArg;
                    // Flags come from a fixed constant through d1.w_2.J; the caller's `changedArg`
                    // is never read in either branch.
                    int flags = d1.w_2.J(805306369);
                    Item.TraktListsPanel(lists, title, subtitle, enabled, onSelect, onDismiss, onEdit, onDelete,
                            onMove, onSettings, onConfirm, composer, flags);
                    break;
                }
            default:
                {
                    w1.y_2 modifier = (w1.y_2) this.modifier;
                    w1.y_2 headerModifier = (w1.y_2) this.headerModifier;
                    w1.y_2 listModifier = (w1.y_2) this.listModifier;
                    Map labels = (Map) this.labels;
                    ua.k onOpen = (ua.k) this.onOpen;
                    ua.k onRefresh = (ua.k) this.onRefresh;
                    d1.p_2 composer = (d1.p_2) composerArg;
                    int flags = d1.w_2.J(27649);
                    TraktListsKt.TraktListsBar(title, lists, enabled, modifier, headerModifier, listModifier, labels,
                            subtitle, onSelect, onOpen, onRefresh, composer, flags);
                    break;
                }
        }
        return ea.f0_2.a;
    }

    /**
     * Variant 1 stores typed modifiers and callbacks that go straight to TraktListsBar in the
     * default branch.
     */
    public LibraryBodyContent(String title, List lists, boolean enabled, w1.y_2 modifier, w1.y_2 headerModifier,
                              w1.y_2 listModifier, Map labels, String subtitle, ua.k onSelect, ua.k onOpen,
                              ua.k onRefresh, int changed) {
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
