/*
 * Bundles every input of the library screen so a Compose host can run the screen again later with
 * a Composer. These inputs are the source mode, the entry, source, addon, plugin and filter lists,
 * the query, the type filter and sort order, labels, a ConnectionGuard, a content slot and five
 * callbacks. invoke forwards all nineteen stored values by position to Item.screenActionContent
 * and returns Unit.
 */
package app.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.platform.ConnectionGuard;
import com.sysalin.tv.domain.model.LibrarySourceMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ScreenAction implements Function2 {
    public final LibrarySourceMode sourceMode;
    public final List entries;
    public final List sources;
    public final List addons;
    public final List plugins;
    public final List filters;
    public final String query;
    /**
     * sortOrder stores the LibraryTypeFilter argument and sortDirection stores the
     * LibrarySortOrder argument, and they reach screenActionContent in that order.
     */
    public final LibraryTypeFilter sortOrder;
    public final LibrarySortOrder sortDirection;
    public final String title;
    public final String subtitle;
    public final ConnectionGuard icon;
    public final String tag;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function1 onRemove;
    public final Function1 onRetry;
    public final Function1 onDismiss;
    public final Function1 onSave;

    /**
     * The lists are stored by reference, so any later changes to them are visible when invoke
     * runs.
     */
    public ScreenAction(LibrarySourceMode sourceMode, List entries, List sources, List addons, List plugins, List filters, String query, LibraryTypeFilter sortOrder, LibrarySortOrder sortDirection, String title, String subtitle, ConnectionGuard icon, String tag, Function2 content, Function1 onSelect, Function1 onRemove, Function1 onRetry, Function1 onDismiss, Function1 onSave, int changed) {
        this.sourceMode = sourceMode;
        this.entries = entries;
        this.sources = sources;
        this.addons = addons;
        this.plugins = plugins;
        this.filters = filters;
        this.query = query;
        this.sortOrder = sortOrder;
        this.sortDirection = sortDirection;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.tag = tag;
        this.content = content;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // The argument order must match screenActionContent's parameters exactly. Several
        // neighbouring arguments share a type (five Lists, four Strings including query, five
        // Function1 values), so a swap would still compile.
        Item.screenActionContent(this.sourceMode, this.entries, this.sources, this.addons, this.plugins, this.filters, this.query, this.sortOrder, this.sortDirection, this.title, this.subtitle, this.icon, this.tag, this.content, this.onSelect, this.onRemove, this.onRetry, this.onDismiss, this.onSave, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
