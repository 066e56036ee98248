package app.di;

import com.taldenor.sysalin.NyllActivity;
import com.taldenor.sysalin.NyllActivity_GeneratedInjector;
import com.taldenor.sysalin.NyllActivity_MembersInjector;

import app.ui.compose4.AddonScreensKt;

import m6.b3_2;
import m6.g1_2;

import app.settings3.MdbListKeys;
import app.settings3.PrefsHolder;
import app.settings3.ProviderKeys;
import app.settings3.LayoutPreferenceStore;
import app.settings3.SettingsRepository;
import app.settings3.TrailerSettings;

/**
 * Injects NyllActivity's settings stores from the singleton component. The key set returned by a()
 * lists the same entries that ServiceProvider can build.
 */
public final class NyllActivityInjector implements NyllActivity_GeneratedInjector,
    InjectorEntry, i9.a_2, i9.g_2, l9.a_2 {

    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public NyllActivityInjector(SingletonComponent singletonComponent,
        ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Each store is fetched from its singleton provider at injection time. The casts are checked
     * only at runtime, so a provider whose object does not match the cast type throws
     * ClassCastException here, not at compile time.
     */
    @Override
    public final void injectNyllActivity(NyllActivity activity) {
        SingletonComponent ac = singletonComponent;
        NyllActivity_MembersInjector.injectPlayerSettingsDataStore(activity, (PrefsHolder) ac.playerSettingsStore.get());
        NyllActivity_MembersInjector.injectMdbListSettingsDataStore(activity, (MdbListKeys) ac.mdbListKeys.get());
        NyllActivity_MembersInjector.injectTmdbSettingsDataStore(activity, (SettingsRepository) ac.tmdbSettingsStore.get());
        NyllActivity_MembersInjector.injectAddonPreferences(activity, (ProviderKeys) ac.addonPreferences.get());
        NyllActivity_MembersInjector.injectLayoutPreferenceDataStore(activity, (LayoutPreferenceStore) ac.layoutPreferenceStore.get());
        NyllActivity_MembersInjector.injectTrailerSettingsDataStore(activity, (TrailerSettings) ac.trailerSettingsStore.get());
    }

    // Class-name keys of the view models this activity can create.
    public final m9.b_2 a() {
        // The 23 passed here and to the builder equals the number of keys added below. The keys
        // follow ServiceProvider cases 0 to 22 in the same order, so adding a view model means
        // updating this count, this list, that switch and ServiceProviders together.
        m6.y_2.d(23, "expectedSize");
        g1_2 builder = new g1_2(23);
        // Every key maps to this same Boolean.TRUE value.
        Boolean value = Boolean.TRUE;
        builder.c("j8.q", value);
        int addonScreensStable = AddonScreensKt.stable;
        builder.c("k8.f0", value);
        int settingsScreensStable = app.settings2.SettingsScreens.stable;
        builder.c("t8.d", value);
        builder.c("l8.i", value);
        int addonScreensStable1 = AddonScreensKt.stable;
        builder.c("k8.o0", value);
        int settingsScreensStable1 = app.settings2.SettingsScreens.stable;
        builder.c("t8.l", value);
        int mergerStable = app.home.ContinueWatchingMerger.stable;
        builder.c("n8.n1", value);
        int settingsScreensStable2 = app.settings2.SettingsScreens.stable;
        builder.c("t8.l1", value);
        builder.c("o8.l0", value);
        int settingsScreensStable3 = app.settings2.SettingsScreens.stable;
        builder.c("t8.a2", value);
        int commentOverlayStable = app.ui.detail.CommentOverlayEvent.stable;
        builder.c("m8.z4", value);
        builder.c("t8.t4", value);
        int playerUtilsStable = app.player2.PlayerUtils.stable;
        builder.c("p8.f5", value);
        builder.c("q8.b0", value);
        builder.c("r8.a0", value);
        builder.c("t8.f5", value);
        builder.c("s8.n0", value);
        builder.c("u8.s", value);
        builder.c("t8.g6", value);
        builder.c("v8.k", value);
        builder.c("t8.y6", value);
        builder.c("t8.k7", value);
        builder.c("y8.i", value);
        b3_2 map = builder.a(true);
        return new m9.b_2(map);
    }
}
