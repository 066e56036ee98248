/*
 * Holds the application-wide bindings: ninety-one raw Provider fields, each assigned once in the
 * constructor, plus the ApplicationContextModule that supplies the app Context. ServiceProvider
 * and NyllActivityInjector read these fields and call get() when they build view models or inject
 * the activity, casting each result to the type they need. Three bindings are built from
 * SingletonProvider and memoized by DoubleCheck. The rest come from ProviderUtils.provider, so
 * their caching depends on that helper. createAddonRepository assembles an AddonRepository2 by
 * hand from four of the providers and the context.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.sysalin.tv.data.remote.api.AddonApi;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import app.auth.session.AuthManager;
import app.settings3.ProviderKeys;
import app.sync3.SyncManager;
import app.sync.AddonRepository2;
import app.util.ProviderUtils;

public final class SingletonComponent implements dagger.hilt.components.SingletonComponent, GeneratedComponent {

    /**
     * Self-reference; it is always the same object as this.
     */
    public final SingletonComponent singletonComponent = this;
    /**
     * Passed to ApplicationContextModule_ProvideContextFactory.provideContext wherever a Context
     * is needed, here and in ServiceProvider.
     */
    public final ApplicationContextModule appModule;
    /**
     * The providers are raw and return Object, and field names don't reliably give the type.
     * ServiceProvider casts cacheStore to TraktSettingsStore and watchHistoryRepository to
     * TmdbMetadataService.
     */
    public final Provider continueWatchingRepository;
    public final Provider tmdbRepository;
    public final Provider postgrest;
    public final Provider libraryRepository;
    public final Provider fullyWatchedStore;
    public final Provider userPreferencesRepository;
    public final Provider mdbListRepository;
    public final Provider kitsuRepository;
    public final Provider traktRepository;
    public final Provider supabaseClient;
    public final Provider localProfileRepository;
    public final Provider accountRepository;
    public final Provider addonPreferences;
    public final Provider sessionRepository;
    public final Provider homeSettingsStore;
    public final Provider apiSettingsStore;
    public final Provider cacheStore;
    public final Provider profileStore;
    public final Provider appSettingsStore;
    public final Provider authRepository;
    public final Provider streamSettingsStore;
    public final Provider backupRepository;
    public final Provider deviceRepository;
    public final Provider trailerRepository;
    public final Provider ratingRepository;
    public final Provider pluginManager;
    public final Provider addonUrlRepository;
    public final Provider addonApi;
    public final Provider cinemetaApi;
    public final Provider tvdbApi;
    public final Provider omdbApi;
    public final Provider searchRepository;
    public final Provider addonRepository;
    public final Provider watchProgressRepository;
    public final Provider watchedStatusRepository;
    public final Provider collectionRepository;
    public final Provider watchStateRepository;
    public final Provider traktApi;
    public final Provider episodeRepository;
    public final Provider mainViewModel;
    public final Provider playerSettingsStore;
    public final Provider mdbListKeys;
    public final Provider tmdbSettingsStore;
    public final Provider layoutPreferenceStore;
    public final Provider trailerSettingsStore;
    public final Provider authSessionStore;
    public final Provider supabaseAuth;
    public final Provider avatarRepository;
    public final Provider preferencesSource;
    public final Provider animeSkipPreferenceStore;
    public final Provider playbackPreferenceStore;
    public final Provider animeSkipApi;
    public final Provider traktPreferenceStore;
    public final Provider pluginRegistry;
    public final Provider watchHistoryRepository;
    public final Provider playerPreferenceStore;
    public final Provider streamResolver;
    public final Provider playerRepository;
    public final Provider aniSkipApi;
    public final Provider skipIntroRepository;
    public final Provider skipSegmentRepository;
    public final Provider parentalGuideRepository;
    public final Provider profileRepository;
    public final Provider anilistApi;
    public final Provider mdbListApi;
    public final Provider tmdbApi;
    public final Provider mdbListRepository2;
    public final Provider kitsuRepository2;
    public final Provider kitsuApi;
    public final Provider watchlistRepository;
    public final Provider trackingRepository;
    public final Provider localSyncRepository;
    public final Provider syncRepository;
    public final Provider playbackRepository;
    public final Provider downloadRepository;
    public final Provider streamCache;
    public final Provider subtitleCache;
    public final Provider torrentRepository;
    public final Provider downloadQueueRepository;
    public final Provider imdbApi;
    public final Provider mdbListApi2;
    public final Provider reviewsApi;
    public final Provider debridRepository;
    public final Provider castRepository;
    public final Provider creditsRepository;
    public final Provider streamPreferenceRepository;
    public final Provider downloadSettingsStore;
    public final Provider subtitleSettingsStore;
    public final Provider updateRepository;
    public final Provider apiKeys;
    public final Provider updateApiClient;

    public SingletonComponent(ApplicationContextModule appModule) {
        // Assignments don't follow index order, but indices 0 to 90 each appear exactly once
        // below. A new binding needs an unused index; reusing one would make two fields request
        // the same index.
        this.appModule = appModule;
        // this is handed to each provider before the constructor finishes. Nothing here calls
        // get(), and a get() added here would run before later fields are assigned.
        continueWatchingRepository = ProviderUtils.provider(this, 3);
        tmdbRepository = ProviderUtils.provider(this, 2);
        postgrest = ProviderUtils.provider(this, 4);
        libraryRepository = ProviderUtils.provider(this, 5);
        fullyWatchedStore = ProviderUtils.provider(this, 6);
        // Index 1, read as AuthManager by ServiceProvider and by createAddonRepository.
        userPreferencesRepository = ProviderUtils.provider(this, 1);
        mdbListRepository = ProviderUtils.provider(this, 9);
        kitsuRepository = ProviderUtils.provider(this, 10);
        traktRepository = ProviderUtils.provider(this, 12);
        // Read as ProfileManager by the account, addons, plugin-loading and profile view models.
        supabaseClient = ProviderUtils.provider(this, 11);
        localProfileRepository = ProviderUtils.provider(this, 8);
        accountRepository = ProviderUtils.provider(this, 7);
        addonPreferences = ProviderUtils.provider(this, 14);
        sessionRepository = ProviderUtils.provider(this, 13);
        homeSettingsStore = ProviderUtils.provider(this, 16);
        apiSettingsStore = ProviderUtils.provider(this, 17);
        cacheStore = ProviderUtils.provider(this, 18);
        profileStore = ProviderUtils.provider(this, 15);
        appSettingsStore = ProviderUtils.provider(this, 20);
        authRepository = ProviderUtils.provider(this, 19);
        streamSettingsStore = ProviderUtils.provider(this, 22);
        backupRepository = ProviderUtils.provider(this, 21);
        deviceRepository = ProviderUtils.provider(this, 23);
        trailerRepository = ProviderUtils.provider(this, 24);
        ratingRepository = ProviderUtils.provider(this, 26);
        pluginManager = ProviderUtils.provider(this, 25);
        addonUrlRepository = ProviderUtils.provider(this, 28);
        addonApi = ProviderUtils.provider(this, 27);
        cinemetaApi = ProviderUtils.provider(this, 33);
        tvdbApi = ProviderUtils.provider(this, 32);
        omdbApi = ProviderUtils.provider(this, 31);
        searchRepository = ProviderUtils.provider(this, 34);
        // addonRepository, playbackRepository and downloadRepository (indices 36, 73 and 74) are
        // built as a SingletonProvider wrapped by DoubleCheck.provider rather than through
        // ProviderUtils.provider. Keep that form when moving or renumbering them.
        addonRepository = DoubleCheck.provider(new SingletonProvider(this, 36));
        watchProgressRepository = ProviderUtils.provider(this, 35);
        watchedStatusRepository = ProviderUtils.provider(this, 37);
        collectionRepository = ProviderUtils.provider(this, 30);
        // Yields the ContentRepository taken by six view-model cases in ServiceProvider.
        watchStateRepository = ProviderUtils.provider(this, 29);
        traktApi = ProviderUtils.provider(this, 39);
        episodeRepository = ProviderUtils.provider(this, 38);
        // Index 0 is assigned here, after many fields with higher indices; the order of assignment
        // and the index passed are independent.
        mainViewModel = ProviderUtils.provider(this, 0);
        playerSettingsStore = ProviderUtils.provider(this, 40);
        mdbListKeys = ProviderUtils.provider(this, 41);
        tmdbSettingsStore = ProviderUtils.provider(this, 42);
        // Read as LayoutPreferenceStore by eight view-model cases and injected into NyllActivity.
        layoutPreferenceStore = ProviderUtils.provider(this, 43);
        trailerSettingsStore = ProviderUtils.provider(this, 44);
        authSessionStore = ProviderUtils.provider(this, 45);
        supabaseAuth = ProviderUtils.provider(this, 46);
        avatarRepository = ProviderUtils.provider(this, 47);
        preferencesSource = ProviderUtils.provider(this, 48);
        animeSkipPreferenceStore = ProviderUtils.provider(this, 49);
        playbackPreferenceStore = ProviderUtils.provider(this, 51);
        animeSkipApi = ProviderUtils.provider(this, 50);
        traktPreferenceStore = ProviderUtils.provider(this, 54);
        pluginRegistry = ProviderUtils.provider(this, 53);
        watchHistoryRepository = ProviderUtils.provider(this, 52);
        playerPreferenceStore = ProviderUtils.provider(this, 55);
        streamResolver = ProviderUtils.provider(this, 56);
        playerRepository = ProviderUtils.provider(this, 57);
        aniSkipApi = ProviderUtils.provider(this, 60);
        skipIntroRepository = ProviderUtils.provider(this, 59);
        skipSegmentRepository = ProviderUtils.provider(this, 61);
        parentalGuideRepository = ProviderUtils.provider(this, 58);
        profileRepository = ProviderUtils.provider(this, 62);
        anilistApi = ProviderUtils.provider(this, 64);
        mdbListApi = ProviderUtils.provider(this, 63);
        tmdbApi = ProviderUtils.provider(this, 67);
        mdbListRepository2 = ProviderUtils.provider(this, 66);
        kitsuRepository2 = ProviderUtils.provider(this, 69);
        kitsuApi = ProviderUtils.provider(this, 68);
        watchlistRepository = ProviderUtils.provider(this, 65);
        trackingRepository = ProviderUtils.provider(this, 70);
        localSyncRepository = ProviderUtils.provider(this, 71);
        syncRepository = ProviderUtils.provider(this, 72);
        // DoubleCheck.provider memoizes: the first get() builds the value, and every later call,
        // from any thread, returns that same object.
        playbackRepository = DoubleCheck.provider(new SingletonProvider(this, 73));
        downloadRepository = DoubleCheck.provider(new SingletonProvider(this, 74));
        streamCache = ProviderUtils.provider(this, 77);
        subtitleCache = ProviderUtils.provider(this, 76);
        torrentRepository = ProviderUtils.provider(this, 75);
        downloadQueueRepository = ProviderUtils.provider(this, 78);
        imdbApi = ProviderUtils.provider(this, 81);
        mdbListApi2 = ProviderUtils.provider(this, 80);
        reviewsApi = ProviderUtils.provider(this, 83);
        debridRepository = ProviderUtils.provider(this, 82);
        castRepository = ProviderUtils.provider(this, 85);
        creditsRepository = ProviderUtils.provider(this, 84);
        streamPreferenceRepository = ProviderUtils.provider(this, 79);
        downloadSettingsStore = ProviderUtils.provider(this, 86);
        subtitleSettingsStore = ProviderUtils.provider(this, 87);
        updateRepository = ProviderUtils.provider(this, 88);
        apiKeys = ProviderUtils.provider(this, 89);
        // Index 90 is the highest in use.
        updateApiClient = ProviderUtils.provider(this, 90);
    }

    /**
     * Constructs a new AddonRepository2 on every call without memoization, so each caller gets its
     * own instance. ServiceProvider's case 0 calls it for AccountViewModel.
     */
    public final AddonRepository2 createAddonRepository() {
        // Arguments are positional: AddonApi, ProviderKeys, SyncManager, AuthManager, then the
        // context. A provider yielding another type throws ClassCastException here.
        return new AddonRepository2((AddonApi) addonApi.get(), (ProviderKeys) addonPreferences.get(), (SyncManager) sessionRepository.get(), (AuthManager) userPreferencesRepository.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }
}
