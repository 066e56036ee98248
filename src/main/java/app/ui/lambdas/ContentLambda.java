/*
 * Composable lambda that captures seventeen values describing a content screen, from title and
 * config to three event callbacks. When Compose invokes it, it renders them through
 * UiFactory.content.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.prefs.ThemePalette;

import profile.ProfileStore;

import factory.UiFactory;

import kotlin.Unit;

import contentmodel.CatalogOption;
import contentmodel.ContentColors;
import contentmodel.ContentConfig;
import contentmodel.ContentLayout;
import contentmodel.ContentOptions;
import contentmodel.PullSyncState;
import contentmodel.ProfileHeaders;
import contentmodel.ReauthRetryState;
import contentmodel.SettingsEvent;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import functions.QuinaryCallback;

public final class ContentLambda implements Function2 {
    public final String title;
    public final ContentOptions options;
    public final SettingsEvent callbacks;
    public final Function3 onFocus;
    public final PullSyncState state;
    public final CatalogOption metadata;
    public final ReauthRetryState actions;
    public final ContentColors colors;
    public final ThemePalette theme;
    public final ContentConfig config;
    public final Function3 onClick;
    public final ContentLayout layout;
    public final Modifier source;
    public final ProfileStore leading;
    /**
     * The only callback typed as QuinaryCallback; onClick and onFocus are Function3.
     */
    public final QuinaryCallback onLongClick;
    public final ProfileHeaders typography;
    public final ProfileStore trailing;

    /**
     * Parameters are stored one to one, and invoke passes them to UiFactory.content in this same
     * order. Reordering here without matching that call would swap like-typed values such as
     * leading and trailing, which are both ProfileStore.
     */
    public ContentLambda(String title, ContentConfig config, PullSyncState state, Modifier source, SettingsEvent callbacks, ContentOptions options, ProfileStore leading, ProfileStore trailing, ReauthRetryState actions, CatalogOption metadata, ContentLayout layout, ThemePalette theme, ContentColors colors, ProfileHeaders typography, Function3 onClick, QuinaryCallback onLongClick, Function3 onFocus, int changed) {
        this.title = title;
        this.config = config;
        this.state = state;
        this.source = source;
        this.callbacks = callbacks;
        this.options = options;
        this.leading = leading;
        this.trailing = trailing;
        this.actions = actions;
        this.metadata = metadata;
        this.layout = layout;
        this.theme = theme;
        this.colors = colors;
        this.typography = typography;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
    }
  
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is cast to Integer only as a check; the flags for content are derived from a
        // fixed constant, so the caller's change bits do not reach it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
        // Every field is read on each call, so recomposing this lambda redraws with the values
        // captured at construction.
        UiFactory.content(this.title, this.config, this.state, this.source, this.callbacks, this.options, this.leading, this.trailing, this.actions, this.metadata, this.layout, this.theme, this.colors, this.typography, this.onClick, this.onLongClick, this.onFocus, composer, flags);
        return Unit.INSTANCE;
    }
    
}
