/*
 * Creates the singleton-scoped objects by number. The component makes one SingletonProvider per
 * index; get() switches on that index, builds the object and pulls each dependency from another of
 * the component's provider fields. The casts, not the field names, say what each field yields:
 * userPreferencesRepository gives the AuthManager, supabaseClient the ProfileManager,
 * tmdbRepository the SupabaseClient and continueWatchingRepository the SettingsFactory. Many
 * settings stores take the same SettingsFactory and ProfileManager pair, fetched through the two
 * private helpers. get() keeps no instance of its own and constructs a new object on each call.
 */
package app.di;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import com.sysalin.tv.core.plugin.PluginManager;
import com.sysalin.tv.data.remote.api.AddonApi;
import com.sysalin.tv.data.remote.api.MDBListApi;
import com.sysalin.tv.data.remote.api.TmdbApi;
import com.sysalin.tv.data.remote.api.TraktApi;
import com.sysalin.tv.data.remote.supabase.AvatarRepository;
import com.sysalin.tv.data.remote.supabase.SupabaseSettings;

import io.github.jan.supabase.SupabaseClient;
import io.github.jan.supabase.postgrest.Postgrest;
import io.github.jan.supabase.postgrest.PostgrestKt;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import app.auth.session.AuthManager;
import app.continuations.ProfileManager;
import app.network.ServiceEndpoints;
import app.sync.ParentalGuideRepository;
import app.sync.PlaybackReporter;
import app.sync.SkipIntroRepository;
import app.sync.StreamPreferences;
import app.trailer.TrailerExtractor;
import app.trailer.TrailerService;
import java.time.Clock;
import app.settings3.AnimeSkipSettingsStore;
import app.settings3.CacheDirProvider;
import app.settings3.AuthSessionNoticeStore;
import app.settings3.DeviceCodeStore;
import app.settings3.FlagRepository;
import app.settings3.FlowSink;
import app.settings3.FullyWatchedStore;
import app.settings3.KeyedSource;
import app.settings3.LayoutPreferenceStore;
import app.settings3.LibraryRepository;
import app.settings3.MdbListKeys;
import app.settings3.PrefsHolder;
import app.settings3.ProviderKeys;
import app.settings3.SettingsFactory;
import app.settings3.SettingsRepository;
import app.settings3.ThemePreferences;
import app.settings3.TrailerSettings;
import app.settings3.TraktSettingsStore;
import app.settings3.WatchProgressParser;
import app.settings3.WatchedItemsRepository;
import app.sync.AddonCatalogSource;
import app.sync.AddonRepository;
import app.sync.AddonRepository2;
import app.sync.ContentRepository;
import app.sync.EpisodeRatingsSource;
import app.sync.LibraryRepository2;
import app.sync.LocalSyncSource;
import app.sync.MdbListRepository;
import app.sync.MetaRepository;
import app.sync.SubtitleRepository;
import app.sync.SyncSource;
import app.sync.TraktClient;
import app.sync.TraktProgressService;
import app.sync.WatchedStatusSource;
import app.sync3.ProfilePinManager;
import app.sync3.ProfileSettingsSyncService;
import app.sync3.ProfileSyncRepository;
import app.sync3.StartupSyncService;
import app.sync3.SyncManager;
import app.sync3.SyncService;
import app.sync3.WatchProgressSync;
import app.sync3.WatchedItemsSync;
import app.tmdb.TmdbMetadataService;
import app.tmdb.TmdbService;
import app.settings3.FetchService;
import app.update2.ApiKeys;
import app.update2.UpdateApiClient;
import app.update2.UpdateRepository;

import navigation.NavigationState;

/**
 * Builds the object behind one index of the singleton component. Each case creates the class that
 * the readers of that index cast it to (ServiceProvider, MainActivityInjector,
 * NyllActivityInjector), and takes its dependencies from the component's other providers.
 *
 * Indices 2 (the Supabase client) and 3 (the settings DataStore factory) are cast by no reader;
 * they take two of the free indices. Index 46 is the NavigationState: MainActivityInjector reads
 * it where MainActivity's navigationState field is set. The indices without a case are read as classes the tree
 * does not have or by nothing at all; get() on them throws AssertionError:
 * 48 (preferencesSource) was read only by ServiceProvider case 0, the account view model, as
 * app.preferences.PreferencesSource, and 87 (subtitleSettingsStore) only by case 12, the player view
 * model, as app.settings3.SubtitleSettings; neither class is in the tree and neither view model reads
 * them now. 5, 9, 10, 12, 26, 28, 31 to 33, 51, 53, 54, 59 to 61, 64, 66, 68, 69, 76, 77 and 80 to
 * 85 are read by no injector, view-model provider or other case, so no cast names their class.
 * Index 8 is the plugin settings store: the component assigns each provider after those it
 * depends on, and 8 comes right before 7, whose ProfilePinManager takes it.
 */
public final class SingletonProvider implements Provider {

    /**
     * Read on every get() call, so dependencies are resolved when each object is built, not when
     * this provider is made. Every component field a case reads must be set before that case runs.
     */
    public final SingletonComponent component;
    /**
     * Fixed at construction; an index with no case makes every get() on this provider throw.
     */
    public final int index;

    public SingletonProvider(SingletonComponent component, int index) {
        this.component = component;
        this.index = index;
    }

    @Override
    public final Object get() {
        SingletonComponent c = component;
        // Resolved on every call, even for cases that ignore it. The objects that take a Context
        // therefore get the application context, never an activity.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(c.appModule);
        switch (index) {
            // The startup service gathers the auth manager, profile manager, profile-settings sync
            // and sync service, each from its own provider.
            case 0:
                return new StartupSyncService((AuthManager) c.userPreferencesRepository.get(), (ProfileManager) c.supabaseClient.get(), (ProfileSettingsSyncService) c.deviceRepository.get(), (SyncService) c.authRepository.get());
            // The notice store is built inline, so each AuthManager made here gets its own
            // AuthSessionNoticeStore rather than a shared one.
            case 1:
                return new AuthManager((SupabaseClient) c.tmdbRepository.get(), new AuthSessionNoticeStore(context));
            case 2:
                return SupabaseSettings.INSTANCE.createClient();
            case 3:
                return new SettingsFactory(context);
            // Postgrest is taken from the Supabase client provider rather than built on its own,
            // so it works through that same client.
            case 4:
                return PostgrestKt.getPostgrest((SupabaseClient) c.tmdbRepository.get());
            case 6:
                return new FullyWatchedStore(settingsFactory(), profileManager());
            case 7:
                return new ProfilePinManager((Postgrest) c.postgrest.get(), (AuthManager) c.userPreferencesRepository.get(), (CacheDirProvider) c.localProfileRepository.get(), profileManager());
            // Uses the shared Moshi from ServiceEndpoints, so its JSON adapters match the ones the
            // network layer uses.
            case 8:
                return new CacheDirProvider(settingsFactory(), profileManager(), ServiceEndpoints.INSTANCE.getMoshi());
            case 11:
                return new ProfileManager(context, (Postgrest) c.postgrest.get(), (AuthManager) c.userPreferencesRepository.get());
            case 13:
                return new SyncManager((Postgrest) c.postgrest.get(), (AuthManager) c.userPreferencesRepository.get(), (ProviderKeys) c.addonPreferences.get(), profileManager());
            case 14:
                return new ProviderKeys(settingsFactory(), profileManager());
            case 15:
                return new WatchProgressSync((AuthManager) c.userPreferencesRepository.get(), (Postgrest) c.postgrest.get(), profileManager());
            case 16:
                return new WatchProgressParser(settingsFactory(), profileManager());
            case 17:
                return new DeviceCodeStore(settingsFactory(), profileManager());
            case 18:
                return new TraktSettingsStore(settingsFactory(), profileManager());
            case 19:
                return new SyncService((AuthManager) c.userPreferencesRepository.get(), (Postgrest) c.postgrest.get(), (LibraryRepository) c.appSettingsStore.get(), (DeviceCodeStore) c.apiSettingsStore.get(), profileManager());
            case 20:
                return new LibraryRepository(settingsFactory(), profileManager());
            case 21:
                return new WatchedItemsSync((AuthManager) c.userPreferencesRepository.get(), (Postgrest) c.postgrest.get(), profileManager());
            case 22:
                return new WatchedItemsRepository(settingsFactory(), profileManager());
            case 23:
                return new ProfileSettingsSyncService((AuthManager) c.userPreferencesRepository.get(), (Postgrest) c.postgrest.get(), profileManager(), settingsFactory());
            // FlowSink is built inline from the same settings pair, so only this repository holds
            // it.
            case 24:
                return new ProfileSyncRepository((AuthManager) c.userPreferencesRepository.get(), (Postgrest) c.postgrest.get(), new FlowSink(settingsFactory(), profileManager()), profileManager());
            case 25:
                return new PluginManager(context);
            // Retrofit rejects a base URL that does not end in a slash, so the placeholder keeps
            // one. The OkHttp client and Moshi are the shared ServiceEndpoints instances.
            case 27:
                // Every call passes the addon's full URL, so the base URL is never used.
                return new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(ServiceEndpoints.INSTANCE.getOkHttpClient())
                    .addConverterFactory(MoshiConverterFactory.create(ServiceEndpoints.INSTANCE.getMoshi()))
                    .build()
                    .create(AddonApi.class);
            // WatchedStatusSource is constructed here rather than fetched, so each
            // ContentRepository holds its own. It still shares the Trakt API and client providers
            // with the other Trakt users.
            case 29:
                return new ContentRepository((WatchProgressParser) c.homeSettingsStore.get(), (WatchedItemsRepository) c.streamSettingsStore.get(), (KeyedSource) c.profileRepository.get(), new WatchedStatusSource((TraktApi) c.traktApi.get(), (TraktClient) c.searchRepository.get()), (DeviceCodeStore) c.apiSettingsStore.get(), (TraktSettingsStore) c.cacheStore.get(), (TraktProgressService) c.collectionRepository.get());
            case 30:
                return new TraktProgressService((TraktApi) c.traktApi.get(), (TraktClient) c.searchRepository.get(), (TraktSettingsStore) c.cacheStore.get());
            case 34:
                return new TraktClient((TraktApi) c.traktApi.get(), (DeviceCodeStore) c.apiSettingsStore.get());
            case 35:
                return new MetaRepository((AddonApi) c.addonApi.get(), (AddonRepository2) c.addonRepository.get(), context);
            // Construction is delegated to the component, which wires this repository itself.
            case 36:
                return c.createAddonRepository();
            case 37:
                return new PlaybackReporter();
            // The inner app.sync.LibraryRepository is fully qualified because the imported
            // LibraryRepository is the app.settings3 store that the first argument is cast to.
            // Swapping the two yields a different class.
            case 38:
                return new LibraryRepository2((LibraryRepository) c.appSettingsStore.get(), new app.sync.LibraryRepository((TraktApi) c.traktApi.get(), (TraktClient) c.searchRepository.get(), (MetaRepository) c.watchProgressRepository.get()));
            // These API objects come straight from ServiceEndpoints and take no dependency from
            // the component; the same holds for the other ServiceEndpoints cases.
            case 39:
                return ServiceEndpoints.INSTANCE.traktApi();
            case 40:
                return new PrefsHolder(settingsFactory(), profileManager());
            case 41:
                return new MdbListKeys(settingsFactory(), profileManager());
            case 42:
                return new SettingsRepository(settingsFactory(), profileManager());
            case 43:
                return new LayoutPreferenceStore(settingsFactory(), profileManager());
            case 44:
                return new TrailerSettings(settingsFactory(), profileManager());
            case 45:
                return new ThemePreferences(settingsFactory(), profileManager());
            case 46:
                return new NavigationState();
            case 47:
                return new AvatarRepository((SupabaseClient) c.tmdbRepository.get());
            case 49:
                return new AnimeSkipSettingsStore(settingsFactory(), profileManager());
            case 50:
                return ServiceEndpoints.INSTANCE.animeSkipApi();
            case 52:
                return new TmdbMetadataService((TmdbApi) c.tmdbApi.get());
            case 55:
                return new FlagRepository(context);
            case 56:
                return new AddonCatalogSource((AddonApi) c.addonApi.get());
            case 57:
                return new TmdbService((TmdbApi) c.tmdbApi.get());
            // Clock.systemUTC gives the trailer service UTC time. The extractor is a new instance
            // that shares the common OkHttp client.
            case 58:
                return new TrailerService(ServiceEndpoints.INSTANCE.trailerApi(), (TmdbApi) c.tmdbApi.get(), new TrailerExtractor(ServiceEndpoints.INSTANCE.getOkHttpClient()), Clock.systemUTC());
            case 62:
                return new KeyedSource(settingsFactory(), profileManager());
            case 63:
                return ServiceEndpoints.INSTANCE.mdbListApi();
            case 65:
                return new EpisodeRatingsSource(ServiceEndpoints.INSTANCE.seriesGraphApi());
            case 67:
                return ServiceEndpoints.INSTANCE.tmdbApi();
            case 70:
                return new MdbListRepository((MDBListApi) c.mdbListApi.get());
            case 71:
                return new LocalSyncSource((ContentRepository) c.watchStateRepository.get());
            case 72:
                return new SyncSource();
            case 73:
                return new AddonRepository((AddonApi) c.addonApi.get(), (AddonRepository2) c.addonRepository.get(), (PluginManager) c.pluginManager.get(), (TmdbService) c.playerRepository.get());
            case 74:
                return new SubtitleRepository((AddonApi) c.addonApi.get(), (AddonRepository2) c.addonRepository.get());
            case 75:
                return new ParentalGuideRepository(ServiceEndpoints.INSTANCE.parentalGuideApi());
            case 78:
                return new SkipIntroRepository(ServiceEndpoints.INSTANCE.introDbApi(), ServiceEndpoints.INSTANCE.aniSkipApi(), ServiceEndpoints.INSTANCE.kitsuApi());
            case 79:
                return new StreamPreferences(settingsFactory(), profileManager());
            case 86:
                return new FetchService(settingsFactory(), profileManager());
            case 88:
                return new UpdateRepository();
            case 89:
                return new ApiKeys(context);
            case 90:
                return new UpdateApiClient(ServiceEndpoints.INSTANCE.getOkHttpClient());
            // Every index without a case lands here, including negative values and values past 90,
            // and throws AssertionError carrying the index.
            default:
                throw new AssertionError(index);
        }
    }

    /**
     * Casts whatever continueWatchingRepository yields; if that provider returned any other type,
     * the cast would throw ClassCastException in every case that uses this helper.
     */
    private SettingsFactory settingsFactory() {
        return (SettingsFactory) component.continueWatchingRepository.get();
    }

    /**
     * Same pattern for the ProfileManager that supabaseClient yields; this helper and case 13 are
     * the ways the cases here obtain it.
     */
    private ProfileManager profileManager() {
        return (ProfileManager) component.supabaseClient.get();
    }
}
