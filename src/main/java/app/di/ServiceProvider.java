/*
 * Builds one object per get() call, chosen by the index fixed at construction. ServiceProviders
 * creates twenty-three instances with indices 0 to 22, and each switch case calls a constructor
 * with dependencies pulled from the shared SingletonComponent. Five cases also pass the
 * SavedStateHandle held by the owning ServiceProviders. Every case uses new, so nothing is cached
 * here, and how long a result lives is up to the caller. SingletonComponent field names often do
 * not match the type they are cast to, so the cast, not the name, shows what each dependency is.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;
import com.sysalin.tv.core.plugin.PluginManager;
import com.sysalin.tv.data.remote.api.AnimeSkipApi;
import com.sysalin.tv.data.remote.api.MDBListApi;
import com.sysalin.tv.data.remote.supabase.AvatarRepository;

import app.sync.AddonRepository;
import app.sync.AddonRepository2;
import app.sync.AddonCatalogSource;
import app.sync.ContentRepository;
import app.sync.PlaybackReporter;
import app.sync.SkipIntroRepository;
import app.sync.EpisodeRatingsSource;
import app.sync.ParentalGuideRepository;
import app.sync.LibraryRepository2;
import app.sync.LocalSyncSource;
import app.sync.MdbListRepository;
import app.sync.TraktClient;
import app.sync.StreamPreferences;
import app.sync.SubtitleRepository;
import app.sync.SyncSource;
import app.sync.TraktProgressService;
import app.sync.MetaRepository;

import io.github.jan.supabase.postgrest.Postgrest;

import app.ui.compose4.ProgressSyncTask;

import app.ui.detail.ContentViewModel;

import app.home.HomeViewModel;

import app.player2.PlayerViewModel;

import app.catalog.DiscoverViewModel;

import app.settings2.MdbListSettingsViewModel;
import app.settings2.ThemeSettingsViewModel;
import app.settings2.TraktViewModel;
import app.settings2.HomeSettingsViewModel;
import app.settings2.PluginSettingsViewModel;
import app.settings2.SettingsViewModel;

import app.sync3.WatchProgressSync;
import app.sync3.WatchedItemsSync;
import app.sync3.ProfileSyncRepository;
import app.sync3.SyncManager;
import app.sync3.SyncService;
import app.sync3.ProfileSettingsSyncService;

import app.settings3.AnimeSkipSettingsStore;
import app.settings3.FlagRepository;
import app.settings3.FetchService;
import app.settings3.FullyWatchedStore;
import app.settings3.KeyedSource;
import app.settings3.LayoutPreferenceStore;
import app.settings3.LibraryRepository;
import app.settings3.MdbListKeys;
import app.settings3.PrefsHolder;
import app.settings3.DeviceCodeStore;
import app.settings3.SettingsRepository;
import app.settings3.ThemePreferences;
import app.settings3.TraktSettingsStore;
import app.settings3.TrailerSettings;
import app.settings3.WatchProgressParser;
import app.settings3.WatchedItemsRepository;

import app.auth.session.AuthManager;
import app.continuations.ProfileManager;

import app.trailer.TrailerService;

import app.tmdb.TmdbMetadataService;
import app.tmdb.TmdbService;

import app.update2.ApiKeys;
import app.update2.UpdateApiClient;
import app.update2.UpdateRepository;

public final class ServiceProvider implements Provider {

    public final SingletonComponent appComponent;
    /**
     * Back-reference read only for activityLifecycleOwner, the SavedStateHandle passed in cases 3,
     * 10, 12, 17 and 19.
     */
    public final ServiceProviders group;
    /**
     * Selects the switch case. Valid values are 0 to 22; any other value makes get() throw
     * AssertionError.
     */
    public final int index;

    public ServiceProvider(SingletonComponent appComponent, ServiceProviders group, int index) {
        this.appComponent = appComponent;
        this.group = group;
        this.index = index;
    }

    @Override
    public final Object get() {
        ServiceProviders group = this.group;
        SingletonComponent component = appComponent;
        int index = this.index;
        // The SingletonComponent fields are raw Providers returning Object, so each cast below is
        // checked only at run time. A binding of another type fails with ClassCastException when
        // the view model is requested. For example, userPreferencesRepository is cast to
        // AuthManager and supabaseClient to ProfileManager.
        switch (index) {
            case 0:
                // Seventeen positional arguments. Every other case that needs an AddonRepository2
                // reads the DoubleCheck-memoized addonRepository. This one calls
                // createAddonRepository, which constructs a fresh instance on each call.
                return new app.account.AccountViewModel((AuthManager) component.userPreferencesRepository.get(), (SyncManager) component.sessionRepository.get(), (WatchProgressSync) component.profileStore.get(), (SyncService) component.authRepository.get(), (WatchedItemsSync) component.backupRepository.get(), (ProfileSettingsSyncService) component.deviceRepository.get(), (PluginManager) component.pluginManager.get(), component.createAddonRepository(), (ContentRepository) component.watchStateRepository.get(), (LibraryRepository2) component.episodeRepository.get(), (WatchProgressParser) component.homeSettingsStore.get(), (LibraryRepository) component.appSettingsStore.get(), (WatchedItemsRepository) component.streamSettingsStore.get(), (DeviceCodeStore) component.apiSettingsStore.get(), (Postgrest) component.postgrest.get(), (ProfileManager) component.supabaseClient.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
            case 1:
                return new app.ui.compose4.AddonsViewModel((AddonRepository2) component.addonRepository.get(), (LayoutPreferenceStore) component.layoutPreferenceStore.get(), (ProfileManager) component.supabaseClient.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
            case 2:
                // The only case that takes the animeSkipApi binding, paired with the
                // animeSkipPreferenceStore read as AnimeSkipSettingsStore.
                return new app.settings2.AnimeSkipSettingsViewModel((AnimeSkipSettingsStore) component.animeSkipPreferenceStore.get(), (AnimeSkipApi) component.animeSkipApi.get());
            case 3:
                // watchHistoryRepository supplies the TmdbMetadataService here and in cases 6, 10
                // and 19. The SavedStateHandle from the owning group goes last.
                return new app.footer.PersonViewModel((TmdbMetadataService) component.watchHistoryRepository.get(), (SettingsRepository) component.tmdbSettingsStore.get(), group.activityLifecycleOwner);
            case 4:
                // Takes the same two bindings that case 1 passes first, but without the
                // ProfileManager or the context.
                return new ProgressSyncTask((AddonRepository2) component.addonRepository.get(), (LayoutPreferenceStore) component.layoutPreferenceStore.get());
            case 5:
                // playerPreferenceStore is read as a FlagRepository. appSettingsStore is read as
                // LibraryRepository, the same type cases 0 and 8 cast it to.
                return new app.settings2.DebugSettingsViewModel((FlagRepository) component.playerPreferenceStore.get(), (AuthManager) component.userPreferencesRepository.get(), (LibraryRepository) component.appSettingsStore.get());
            case 6:
                // Sixteen positional arguments with the application context first. A new
                // HomeViewModel dependency needs its get() inserted at the matching position.
                return new HomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), (AddonRepository2) component.addonRepository.get(), (AddonCatalogSource) component.streamResolver.get(), (ContentRepository) component.watchStateRepository.get(), (LibraryRepository2) component.episodeRepository.get(), (MetaRepository) component.watchProgressRepository.get(), (LayoutPreferenceStore) component.layoutPreferenceStore.get(), (TrailerSettings) component.trailerSettingsStore.get(), (SettingsRepository) component.tmdbSettingsStore.get(), (TraktSettingsStore) component.cacheStore.get(), (FullyWatchedStore) component.fullyWatchedStore.get(), (TmdbService) component.playerRepository.get(), (TmdbMetadataService) component.watchHistoryRepository.get(), (TrailerService) component.parentalGuideRepository.get(), (WatchedItemsRepository) component.streamSettingsStore.get(), (KeyedSource) component.profileRepository.get());
            case 7:
                return new HomeSettingsViewModel((LayoutPreferenceStore) component.layoutPreferenceStore.get(), (AddonRepository2) component.addonRepository.get(), (MetaRepository) component.watchProgressRepository.get());
            case 8:
                return new app.library.LibraryViewModel((LibraryRepository2) component.episodeRepository.get(), (LayoutPreferenceStore) component.layoutPreferenceStore.get(), (LibraryRepository) component.appSettingsStore.get(), (AuthManager) component.userPreferencesRepository.get(), (ContentRepository) component.watchStateRepository.get(), (KeyedSource) component.profileRepository.get());
            case 9:
                // mdbListKeys is the same provider NyllActivityInjector uses to fill the
                // activity's MdbList settings member.
                return new MdbListSettingsViewModel((MdbListKeys) component.mdbListKeys.get(), (MDBListApi) component.mdbListApi.get());
            case 10:
                // The largest case, with twenty-one arguments ending in the SavedStateHandle. Here
                // watchlistRepository yields an EpisodeRatingsSource and trackingRepository an
                // MdbListRepository.
                return new ContentViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), (MetaRepository) component.watchProgressRepository.get(), (SettingsRepository) component.tmdbSettingsStore.get(), (TmdbService) component.playerRepository.get(), (TmdbMetadataService) component.watchHistoryRepository.get(), (EpisodeRatingsSource) component.watchlistRepository.get(), (MdbListRepository) component.trackingRepository.get(), (LibraryRepository2) component.episodeRepository.get(), (ContentRepository) component.watchStateRepository.get(), (WatchedItemsRepository) component.streamSettingsStore.get(), (TrailerService) component.parentalGuideRepository.get(), (TrailerSettings) component.trailerSettingsStore.get(), (DeviceCodeStore) component.apiSettingsStore.get(), (LocalSyncSource) component.localSyncRepository.get(), (SyncSource) component.syncRepository.get(), (TraktSettingsStore) component.cacheStore.get(), (LayoutPreferenceStore) component.layoutPreferenceStore.get(), (PrefsHolder) component.playerSettingsStore.get(), (KeyedSource) component.profileRepository.get(), (MdbListKeys) component.mdbListKeys.get(), group.activityLifecycleOwner);
            case 11:
                return new PluginSettingsViewModel((PrefsHolder) component.playerSettingsStore.get(), (TrailerSettings) component.trailerSettingsStore.get(), (AddonRepository2) component.addonRepository.get(), (PluginManager) component.pluginManager.get());
            case 12:
                // playbackRepository and downloadRepository are DoubleCheck-wrapped in
                // SingletonComponent, so every PlayerViewModel built here receives the same two
                // objects.
                return new PlayerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), (ContentRepository) component.watchStateRepository.get(), (ContentRepository) component.watchStateRepository.get(), (AddonRepository) component.playbackRepository.get(), (AddonRepository2) component.addonRepository.get(), (PluginManager) component.pluginManager.get(), (SubtitleRepository) component.downloadRepository.get(), (ParentalGuideRepository) component.torrentRepository.get(), (SkipIntroRepository) component.downloadQueueRepository.get(), (PlaybackReporter) component.watchedStatusRepository.get(), (StreamPreferences) component.streamPreferenceRepository.get(), (PrefsHolder) component.playerSettingsStore.get(), (FetchService) component.downloadSettingsStore.get(), (LayoutPreferenceStore) component.layoutPreferenceStore.get(), (WatchedItemsRepository) component.streamSettingsStore.get(), (MetaRepository) component.watchProgressRepository.get(), group.activityLifecycleOwner);
            case 13:
                // pluginManager is also read by cases 0, 11, 12 and 17.
                return new app.plugin.PluginLoadingTask((PluginManager) component.pluginManager.get(), (ProfileManager) component.supabaseClient.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
            case 14:
                // trailerRepository is read as ProfileSyncRepository, here and in case 15.
                return new app.profiles.ProfileSelectionViewModel((ProfileManager) component.supabaseClient.get(), (ProfileSyncRepository) component.trailerRepository.get(), (AvatarRepository) component.avatarRepository.get());
            case 15:
                return new app.settings2.ProfileStateViewModel((ProfileManager) component.supabaseClient.get(), (ProfileSyncRepository) component.trailerRepository.get());
            case 16:
                // The same streamResolver binding, read as AddonCatalogSource, also feeds
                // HomeViewModel in case 6.
                return new DiscoverViewModel((AddonRepository2) component.addonRepository.get(), (AddonCatalogSource) component.streamResolver.get(), (LayoutPreferenceStore) component.layoutPreferenceStore.get(), (ContentRepository) component.watchStateRepository.get(), (FullyWatchedStore) component.fullyWatchedStore.get(), (TraktSettingsStore) component.cacheStore.get());
            case 17:
                // Takes playbackRepository, pluginManager, playerSettingsStore and
                // downloadSettingsStore as case 12 does, with the SavedStateHandle last.
                return new app.stream.StreamScreenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), (AddonRepository) component.playbackRepository.get(), (AddonRepository2) component.addonRepository.get(), (PluginManager) component.pluginManager.get(), (MetaRepository) component.watchProgressRepository.get(), (PrefsHolder) component.playerSettingsStore.get(), (FetchService) component.downloadSettingsStore.get(), group.activityLifecycleOwner);
            case 18:
                // authSessionStore is read as ThemePreferences and is this view model's only
                // dependency.
                return new ThemeSettingsViewModel((ThemePreferences) component.authSessionStore.get());
            case 19:
                return new app.catalog2.TmdbEntityLoader((TmdbMetadataService) component.watchHistoryRepository.get(), (SettingsRepository) component.tmdbSettingsStore.get(), group.activityLifecycleOwner);
            case 20:
                return new SettingsViewModel((SettingsRepository) component.tmdbSettingsStore.get(), (TrailerService) component.parentalGuideRepository.get());
            case 21:
                // searchRepository yields the TraktClient and collectionRepository the
                // TraktProgressService.
                return new TraktViewModel((TraktClient) component.searchRepository.get(), (DeviceCodeStore) component.apiSettingsStore.get(), (TraktProgressService) component.collectionRepository.get(), (TraktSettingsStore) component.cacheStore.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
            case 22:
                // The last valid index. It reads the updateRepository, apiKeys and updateApiClient
                // bindings, the final three SingletonComponent assigns.
                return new app.update2.UpdateViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), (UpdateRepository) component.updateRepository.get(), (ApiKeys) component.apiKeys.get(), (UpdateApiClient) component.updateApiClient.get());
            default:
                // Reached only when index is outside 0 to 22. The AssertionError carries the bad
                // index as its message.
                throw new AssertionError(index);
        }
    }
}
