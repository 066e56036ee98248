/*
 * Works as the component for one view model's creation. It holds that view model's
 * SavedStateHandle and twenty-three ServiceProvider instances, each pointing back to this object
 * and to the SingletonComponent. Hilt's factory receives getHiltViewModelMap, a class-name map of
 * those providers, and calls get() on the one for the requested class. That call runs
 * ServiceProvider's switch for the provider's index and returns a newly constructed object, which
 * may read the handle stored here. The map key is therefore the only link between a view-model
 * class and the code that builds it.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import javax.inject.Provider;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceProviders implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * A SavedStateHandle despite its name. It is assigned before the providers are created, and
     * ServiceProvider reads it from this object at get() time, so every provider sees the handle
     * this component was built with.
     */
    public final SavedStateHandle activityLifecycleOwner;
    /**
     * In this class, each provider field is read only by getHiltViewModelMap. What it builds
     * depends on its index, not on its field name.
     */
    public final ServiceProvider accountViewModelProvider;
    public final ServiceProvider addonsViewModelProvider;
    public final ServiceProvider animeSkipSettingsViewModelProvider;
    public final ServiceProvider appMetaRepository2Provider;
    public final ServiceProvider appProgressSyncTaskProvider;
    public final ServiceProvider appLayoutRendererProvider;
    public final ServiceProvider homeViewModelProvider;
    public final ServiceProvider appReaderSettingsHolderProvider;
    public final ServiceProvider appLibraryViewModelProvider;
    public final ServiceProvider homeDataRefresherProvider;
    public final ServiceProvider contentViewModelProvider;
    public final ServiceProvider pluginSettingsViewModelProvider;
    public final ServiceProvider playbackViewModelProvider;
    public final ServiceProvider appPluginLoadingTaskProvider;
    public final ServiceProvider continueWatchingSyncProvider;
    public final ServiceProvider profileStateViewModelProvider;
    public final ServiceProvider discoverViewModelProvider;
    public final ServiceProvider streamScreenViewModelProvider;
    public final ServiceProvider themeSettingsViewModelProvider;
    public final ServiceProvider tmdbEntityLoaderProvider;
    public final ServiceProvider settingsViewModelProvider;
    public final ServiceProvider traktViewModelProvider;
    public final ServiceProvider updateViewModelProvider;

    public ServiceProviders(SingletonComponent singletonComponent,
        ActivityRetainedComponent activityRetainedComponent, SavedStateHandle activityLifecycleOwner) {
        this.activityLifecycleOwner = activityLifecycleOwner;
        // The index, not the field name, decides what gets built. For example,
        // appMetaRepository2Provider (3) builds PersonViewModel and homeDataRefresherProvider (9)
        // builds MdbListSettingsViewModel. Each index appears once here and must match a case in
        // ServiceProvider, or get() throws AssertionError.
        this.accountViewModelProvider = new ServiceProvider(singletonComponent, this, 0);
        this.addonsViewModelProvider = new ServiceProvider(singletonComponent, this, 1);
        this.animeSkipSettingsViewModelProvider = new ServiceProvider(singletonComponent, this, 2);
        this.appMetaRepository2Provider = new ServiceProvider(singletonComponent, this, 3);
        this.appProgressSyncTaskProvider = new ServiceProvider(singletonComponent, this, 4);
        this.appLayoutRendererProvider = new ServiceProvider(singletonComponent, this, 5);
        this.homeViewModelProvider = new ServiceProvider(singletonComponent, this, 6);
        this.appReaderSettingsHolderProvider = new ServiceProvider(singletonComponent, this, 7);
        this.appLibraryViewModelProvider = new ServiceProvider(singletonComponent, this, 8);
        this.homeDataRefresherProvider = new ServiceProvider(singletonComponent, this, 9);
        this.contentViewModelProvider = new ServiceProvider(singletonComponent, this, 10);
        this.pluginSettingsViewModelProvider = new ServiceProvider(singletonComponent, this, 11);
        this.playbackViewModelProvider = new ServiceProvider(singletonComponent, this, 12);
        this.appPluginLoadingTaskProvider = new ServiceProvider(singletonComponent, this, 13);
        this.continueWatchingSyncProvider = new ServiceProvider(singletonComponent, this, 14);
        this.profileStateViewModelProvider = new ServiceProvider(singletonComponent, this, 15);
        this.discoverViewModelProvider = new ServiceProvider(singletonComponent, this, 16);
        this.streamScreenViewModelProvider = new ServiceProvider(singletonComponent, this, 17);
        this.themeSettingsViewModelProvider = new ServiceProvider(singletonComponent, this, 18);
        this.tmdbEntityLoaderProvider = new ServiceProvider(singletonComponent, this, 19);
        this.settingsViewModelProvider = new ServiceProvider(singletonComponent, this, 20);
        this.traktViewModelProvider = new ServiceProvider(singletonComponent, this, 21);
        this.updateViewModelProvider = new ServiceProvider(singletonComponent, this, 22);
    }

    /**
     * The view models by class name, in the key order of NyllActivityInjector.a(); Hilt's factory
     * looks the requested class up here.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Size 23 matches the puts below. buildOrThrow rejects a duplicate class name with
        // IllegalArgumentException, and a new map is built on each call.
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(23);
        // Each key must name the class its provider's index actually constructs. The
        // PersonViewModel key points at the index-3 provider, whose case builds PersonViewModel. A
        // mismatch would return an object of a different class from the one requested.
        builder.put("app.account.AccountViewModel", (Provider) accountViewModelProvider);
        builder.put("app.ui.compose4.AddonsViewModel", (Provider) addonsViewModelProvider);
        builder.put("app.settings2.AnimeSkipSettingsViewModel", (Provider) animeSkipSettingsViewModelProvider);
        builder.put("app.footer.PersonViewModel", (Provider) appMetaRepository2Provider);
        builder.put("app.ui.compose4.ProgressSyncTask", (Provider) appProgressSyncTaskProvider);
        builder.put("app.settings2.DebugSettingsViewModel", (Provider) appLayoutRendererProvider);
        builder.put("app.home.HomeViewModel", (Provider) homeViewModelProvider);
        builder.put("app.settings2.HomeSettingsViewModel", (Provider) appReaderSettingsHolderProvider);
        builder.put("app.library.LibraryViewModel", (Provider) appLibraryViewModelProvider);
        // MdbListSettingsViewModel is paired with homeDataRefresherProvider because that field
        // holds index 9.
        builder.put("app.settings2.MdbListSettingsViewModel", (Provider) homeDataRefresherProvider);
        builder.put("app.ui.detail.ContentViewModel", (Provider) contentViewModelProvider);
        builder.put("app.settings2.PluginSettingsViewModel", (Provider) pluginSettingsViewModelProvider);
        builder.put("app.player2.PlayerViewModel", (Provider) playbackViewModelProvider);
        builder.put("app.plugin.PluginLoadingTask", (Provider) appPluginLoadingTaskProvider);
        builder.put("app.profiles.ProfileSelectionViewModel", (Provider) continueWatchingSyncProvider);
        builder.put("app.settings2.ProfileStateViewModel", (Provider) profileStateViewModelProvider);
        builder.put("app.catalog.DiscoverViewModel", (Provider) discoverViewModelProvider);
        builder.put("app.stream.StreamScreenViewModel", (Provider) streamScreenViewModelProvider);
        builder.put("app.settings2.ThemeSettingsViewModel", (Provider) themeSettingsViewModelProvider);
        builder.put("app.catalog2.TmdbEntityLoader", (Provider) tmdbEntityLoaderProvider);
        builder.put("app.settings2.SettingsViewModel", (Provider) settingsViewModelProvider);
        builder.put("app.settings2.TraktViewModel", (Provider) traktViewModelProvider);
        builder.put("app.update2.UpdateViewModel", (Provider) updateViewModelProvider);
        // LazyClassKeyMap.of lets the factory look providers up by the requested Class, matched by
        // its name.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /** No view model here takes assisted arguments. */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // ImmutableMap.of() returns Guava's shared empty map, which cannot be modified.
        return ImmutableMap.of();
    }
}
