package app.di;

import com.sysalin.tv.data.remote.api.AddonApi;

import app.auth.session.AuthManager;
import app.settings3.ProviderKeys;
import app.sync3.SyncManager;
import app.sync.AddonRepository2;
import app.util.ProviderUtils;

/**
 * Holds one provider per dependency, each keyed by a fixed index from 0 to 90. ServiceProvider and
 * NyllActivityInjector read these fields and cast the results to concrete types.
 */
public final class SingletonComponent implements ComponentEntry, j9.c_2, l9.a_2 {

    /**
     * This is a self-reference and always points to this same instance.
     */
    public final SingletonComponent singletonComponent = this;
    public final g3.a_2 appModule;
    public final m9.c_2 continueWatchingRepository;
    public final m9.c_2 tmdbRepository;
    public final m9.c_2 postgrest;
    public final m9.c_2 libraryRepository;
    public final m9.c_2 fullyWatchedStore;
    public final m9.c_2 userPreferencesRepository;
    public final m9.c_2 mdbListRepository;
    public final m9.c_2 kitsuRepository;
    public final m9.c_2 traktRepository;
    public final m9.c_2 supabaseClient;
    public final m9.c_2 localProfileRepository;
    public final m9.c_2 accountRepository;
    public final m9.c_2 addonPreferences;
    public final m9.c_2 sessionRepository;
    public final m9.c_2 homeSettingsStore;
    public final m9.c_2 apiSettingsStore;
    public final m9.c_2 cacheStore;
    public final m9.c_2 profileStore;
    public final m9.c_2 appSettingsStore;
    public final m9.c_2 authRepository;
    public final m9.c_2 streamSettingsStore;
    public final m9.c_2 backupRepository;
    public final m9.c_2 deviceRepository;
    public final m9.c_2 trailerRepository;
    public final m9.c_2 ratingRepository;
    public final m9.c_2 pluginManager;
    public final m9.c_2 addonUrlRepository;
    public final m9.c_2 addonApi;
    public final m9.c_2 cinemetaApi;
    public final m9.c_2 tvdbApi;
    public final m9.c_2 omdbApi;
    public final m9.c_2 searchRepository;
    public final m9.c_2 addonRepository;
    public final m9.c_2 watchProgressRepository;
    public final m9.c_2 watchedStatusRepository;
    public final m9.c_2 collectionRepository;
    public final m9.c_2 watchStateRepository;
    public final m9.c_2 traktApi;
    public final m9.c_2 episodeRepository;
    public final m9.c_2 mainViewModel;
    public final m9.c_2 playerSettingsStore;
    public final m9.c_2 mdbListKeys;
    public final m9.c_2 tmdbSettingsStore;
    public final m9.c_2 layoutPreferenceStore;
    public final m9.c_2 trailerSettingsStore;
    public final m9.c_2 authSessionStore;
    public final m9.c_2 supabaseAuth;
    public final m9.c_2 avatarRepository;
    public final m9.c_2 preferencesSource;
    public final m9.c_2 animeSkipPreferenceStore;
    public final m9.c_2 playbackPreferenceStore;
    public final m9.c_2 animeSkipApi;
    public final m9.c_2 traktPreferenceStore;
    public final m9.c_2 pluginRegistry;
    public final m9.c_2 watchHistoryRepository;
    public final m9.c_2 playerPreferenceStore;
    public final m9.c_2 streamResolver;
    public final m9.c_2 playerRepository;
    public final m9.c_2 aniSkipApi;
    public final m9.c_2 skipIntroRepository;
    public final m9.c_2 skipSegmentRepository;
    public final m9.c_2 parentalGuideRepository;
    public final m9.c_2 profileRepository;
    public final m9.c_2 anilistApi;
    public final m9.c_2 mdbListApi;
    public final m9.c_2 tmdbApi;
    public final m9.c_2 mdbListRepository2;
    public final m9.c_2 kitsuRepository2;
    public final m9.c_2 kitsuApi;
    public final m9.c_2 watchlistRepository;
    public final m9.c_2 trackingRepository;
    public final m9.c_2 localSyncRepository;
    public final m9.c_2 syncRepository;
    public final m9.c_2 playbackRepository;
    public final m9.c_2 downloadRepository;
    public final m9.c_2 streamCache;
    public final m9.c_2 subtitleCache;
    public final m9.c_2 torrentRepository;
    public final m9.c_2 downloadQueueRepository;
    public final m9.c_2 imdbApi;
    public final m9.c_2 mdbListApi2;
    public final m9.c_2 reviewsApi;
    public final m9.c_2 debridRepository;
    public final m9.c_2 castRepository;
    public final m9.c_2 creditsRepository;
    public final m9.c_2 streamPreferenceRepository;
    public final m9.c_2 downloadSettingsStore;
    public final m9.c_2 subtitleSettingsStore;
    public final m9.c_2 updateRepository;
    public final m9.c_2 apiKeys;
    public final m9.c_2 updateApiClient;

    /**
     * Each of the indices 0 to 90 is used exactly once, and field order does not follow index
     * order. For example, userPreferencesRepository is 1 and mainViewModel is 0, so find a field
     * by its index, not by its position. Field names and the types their values are cast to can
     * differ: playerSettingsStore is read as PrefsHolder, userPreferencesRepository as AuthManager
     * and sessionRepository as SyncManager. Go by the casts when changing a binding.
     */
    public SingletonComponent(g3.a_2 appModule) {
        this.appModule = appModule;
        continueWatchingRepository = ProviderUtils.provider(this, 3);
        tmdbRepository = ProviderUtils.provider(this, 2);
        postgrest = ProviderUtils.provider(this, 4);
        libraryRepository = ProviderUtils.provider(this, 5);
        fullyWatchedStore = ProviderUtils.provider(this, 6);
        userPreferencesRepository = ProviderUtils.provider(this, 1);
        mdbListRepository = ProviderUtils.provider(this, 9);
        kitsuRepository = ProviderUtils.provider(this, 10);
        traktRepository = ProviderUtils.provider(this, 12);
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
        // built as a SingletonProvider wrapped by m9.a_2.a rather than through
        // ProviderUtils.provider. Keep that form when moving or renumbering them.
        addonRepository = m9.a_2.a(new SingletonProvider(this, 36));
        watchProgressRepository = ProviderUtils.provider(this, 35);
        watchedStatusRepository = ProviderUtils.provider(this, 37);
        collectionRepository = ProviderUtils.provider(this, 30);
        watchStateRepository = ProviderUtils.provider(this, 29);
        traktApi = ProviderUtils.provider(this, 39);
        episodeRepository = ProviderUtils.provider(this, 38);
        // mainViewModel takes index 0 but is assigned only after the providers numbered 1 to 39.
        mainViewModel = ProviderUtils.provider(this, 0);
        playerSettingsStore = ProviderUtils.provider(this, 40);
        mdbListKeys = ProviderUtils.provider(this, 41);
        tmdbSettingsStore = ProviderUtils.provider(this, 42);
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
        // Like addonRepository, this and the next field use the wrapped SingletonProvider form,
        // with indices 73 and 74.
        playbackRepository = m9.a_2.a(new SingletonProvider(this, 73));
        downloadRepository = m9.a_2.a(new SingletonProvider(this, 74));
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
        updateApiClient = ProviderUtils.provider(this, 90);
    }

    /**
     * Builds a new AddonRepository2 on every call, separate from the instance behind
     * addonRepository. ServiceProvider case 0 uses this method, while the other cases use
     * addonRepository.get(). It reads addonApi, addonPreferences, sessionRepository and
     * userPreferencesRepository on each call. If it ran before the constructor had assigned them,
     * a field would still be null and its get() would throw NullPointerException.
     */
    public final AddonRepository2 createAddonRepository() {
        return new AddonRepository2((AddonApi) addonApi.get(), (ProviderKeys) addonPreferences.get(), (SyncManager) sessionRepository.get(), (AuthManager) userPreferencesRepository.get(), appModule.a);
    }
}
