/*
 * Acts as NyllActivity's activity-level component. It fills the activity's six settings-store
 * members from the application-wide SingletonComponent. It also gives Hilt's view-model factory
 * the set of view-model classes this activity can create, plus a builder for the per-view-model
 * component that creates them. Both components arrive through the constructor and are only read
 * after that. injectNyllActivity uses only the singleton one, and getViewModelComponentBuilder
 * passes both on.
 */
package app.di;

import com.taldenor.sysalin.NyllActivity;
import com.taldenor.sysalin.NyllActivity_GeneratedInjector;
import com.taldenor.sysalin.NyllActivity_MembersInjector;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

import app.settings3.MdbListKeys;
import app.settings3.PrefsHolder;
import app.settings3.ProviderKeys;
import app.settings3.LayoutPreferenceStore;
import app.settings3.SettingsRepository;
import app.settings3.TrailerSettings;

public final class NyllActivityInjector implements NyllActivity_GeneratedInjector,
    MainActivityEntryPoint, dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public NyllActivityInjector(SingletonComponent singletonComponent,
        ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final void injectNyllActivity(NyllActivity activity) {
        // The providers are raw and return Object, so each cast is checked only at run time. A
        // binding of another type throws ClassCastException before that member is set.
        SingletonComponent ac = singletonComponent;
        NyllActivity_MembersInjector.injectPlayerSettingsDataStore(activity, (PrefsHolder) ac.playerSettingsStore.get());
        NyllActivity_MembersInjector.injectMdbListSettingsDataStore(activity, (MdbListKeys) ac.mdbListKeys.get());
        NyllActivity_MembersInjector.injectTmdbSettingsDataStore(activity, (SettingsRepository) ac.tmdbSettingsStore.get());
        NyllActivity_MembersInjector.injectAddonPreferences(activity, (ProviderKeys) ac.addonPreferences.get());
        NyllActivity_MembersInjector.injectLayoutPreferenceDataStore(activity, (LayoutPreferenceStore) ac.layoutPreferenceStore.get());
        NyllActivity_MembersInjector.injectTrailerSettingsDataStore(activity, (TrailerSettings) ac.trailerSettingsStore.get());
    }

    // Class-name keys of the view models this activity can create.
    public final Map<Class<?>, Boolean> a() {
        // 23 is the exact number of puts below. buildOrThrow throws IllegalArgumentException if a
        // class name is added twice.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(23);
        // Only the keys matter; every entry maps to the same TRUE value.
        Boolean value = Boolean.TRUE;
        // These names must equal the keys of ServiceProviders.getHiltViewModelMap, because both
        // maps are queried with the same view-model class. A name listed here but missing there
        // has no provider to build it.
        builder.put("app.account.AccountViewModel", value);
        builder.put("app.ui.compose4.AddonsViewModel", value);
        builder.put("app.settings2.AnimeSkipSettingsViewModel", value);
        builder.put("app.footer.PersonViewModel", value);
        builder.put("app.ui.compose4.ProgressSyncTask", value);
        builder.put("app.settings2.DebugSettingsViewModel", value);
        builder.put("app.home.HomeViewModel", value);
        builder.put("app.settings2.HomeSettingsViewModel", value);
        builder.put("app.library.LibraryViewModel", value);
        builder.put("app.settings2.MdbListSettingsViewModel", value);
        builder.put("app.ui.detail.ContentViewModel", value);
        builder.put("app.settings2.PluginSettingsViewModel", value);
        builder.put("app.player2.PlayerViewModel", value);
        builder.put("app.plugin.PluginLoadingTask", value);
        builder.put("app.profiles.ProfileSelectionViewModel", value);
        builder.put("app.settings2.ProfileStateViewModel", value);
        builder.put("app.catalog.DiscoverViewModel", value);
        builder.put("app.stream.StreamScreenViewModel", value);
        builder.put("app.settings2.ThemeSettingsViewModel", value);
        builder.put("app.catalog2.TmdbEntityLoader", value);
        builder.put("app.settings2.SettingsViewModel", value);
        builder.put("app.settings2.TraktViewModel", value);
        builder.put("app.update2.UpdateViewModel", value);
        ImmutableMap<String, Boolean> map = builder.buildOrThrow();
        // LazyClassKeyMap.of lets callers query this string-keyed map with Class keys, matched by
        // class name, so the view-model classes are not referenced directly.
        return LazyClassKeyMap.of(map);
    }

    /** hiltViewModel()'s factory asks for the key set here: the classes ServiceProviders builds. */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Builds a new map on every call; nothing is cached.
        return a();
    }

    /** Builds the view-model component (ServiceProviders) for one view model's saved state. */
    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a new factory on each call and passes both components along, so the component it
        // builds can reach the singleton bindings.
        return new ViewModelComponentFactory(singletonComponent, activityRetainedComponent);
    }
}
