/*
 * Captures a section's modifier, texts, enabled flag, item list and two callbacks, together with
 * the caller's changed flags. When invoked with a Composer and an Integer, it replays them into
 * Item.sectionActionContent.
 */
package app.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.compose.UiModifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class SectionAction implements Function2 {
    public final UiModifier scope;
    public final String title;
    public final String subtitle;
    public final String key;
    public final boolean enabled;
    public final ArrayList items;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    /**
     * Stored so invoke can pass it on, which makes the flags this wrapper forwards depend on the
     * caller's value.
     */
    public final int changedFlags;

    public SectionAction(UiModifier scope, String title, String subtitle, String key, boolean enabled, ArrayList items, Function1 onSelect, Function1 onDismiss, int changedFlags) {
        this.scope = scope;
        this.title = title;
        this.subtitle = subtitle;
        this.key = key;
        this.enabled = enabled;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before updateChangedFlags sees the value: changedFlags of 6
        // becomes 7, and 7 stays 7.
        Item.sectionActionContent(this.scope, this.title, this.subtitle, this.key, this.enabled, this.items, this.onSelect, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
