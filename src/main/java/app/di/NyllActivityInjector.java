package app.di;

import com.taldenor.sysalin.NyllActivity;
import com.taldenor.sysalin.NyllActivity_GeneratedInjector;
import com.taldenor.sysalin.NyllActivity_MembersInjector;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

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
    MainActivityEntryPoint, dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {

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
    public final Map<Class<?>, Boolean> a() {
        // The 23 passed here and to the builder equals the number of keys added below. The keys
        // follow ServiceProvider cases 0 to 22 in the same order, so adding a view model means
        // updating this count, this list, that switch and ServiceProviders together.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(23);
        // Every key maps to this same Boolean.TRUE value.
        Boolean value = Boolean.TRUE;
        builder.put("j8.q", value);
        builder.put("k8.f0", value);
        builder.put("t8.d", value);
        builder.put("l8.i", value);
        builder.put("k8.o0", value);
        builder.put("t8.l", value);
        builder.put("n8.n1", value);
        builder.put("t8.l1", value);
        builder.put("o8.l0", value);
        builder.put("t8.a2", value);
        builder.put("m8.z4", value);
        builder.put("t8.t4", value);
        builder.put("p8.f5", value);
        builder.put("q8.b0", value);
        builder.put("r8.a0", value);
        builder.put("t8.f5", value);
        builder.put("s8.n0", value);
        builder.put("u8.s", value);
        builder.put("t8.g6", value);
        builder.put("v8.k", value);
        builder.put("t8.y6", value);
        builder.put("t8.k7", value);
        builder.put("y8.i", value);
        ImmutableMap<String, Boolean> map = builder.buildOrThrow();
        return LazyClassKeyMap.of(map);
    }
}
