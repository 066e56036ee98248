/*
 * An abstract Application base that builds the app's single dependency graph on demand and copies
 * objects from it into the fields of SysalinApplication. The ApplicationComponentManager holds the
 * graph and calls the supplier below to create it; generatedComponent gives every caller that same
 * graph. onCreate runs the field copy before the superclass's onCreate, and the injected flag
 * turns any later copy into a no-op.
 */
package com.sysalin.tv;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.di.SingletonComponent;
import app.settings3.LayoutPreferenceStore;
import app.settings3.MdbListKeys;
import app.settings3.PrefsHolder;
import app.settings3.ProviderKeys;
import app.settings3.SettingsRepository;
import app.settings3.TrailerSettings;
import app.sync3.StartupSyncService;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The base class Hilt generates for SysalinApplication: it owns the singleton component, built on
 * first use, and fills the application's injected fields from it before onCreate runs.
 */
public abstract class Hilt_SysalinApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards hiltInternalInject, so a second call leaves the fields as the first call set them.
     */
    private boolean injected = false;

    /**
     * The manager calls this supplier to create the graph; the module wraps this application, so
     * bindings that need the application context get it.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new SingletonComponent(new ApplicationContextModule(Hilt_SysalinApplication.this));
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the fields are already set when
        // SysalinApplication's own onCreate continues after its super call.
        hiltInternalInject();
        super.onCreate();
    }

    // Same provider/field pairs as NyllActivityInjector, plus the startup sync service.
    protected void hiltInternalInject() {
        if (!injected) {
            injected = true;
            // generatedComponent returns Object; the cast holds because the supplier above only
            // ever builds a SingletonComponent.
            SingletonComponent component = (SingletonComponent) generatedComponent();
            SysalinApplication application = (SysalinApplication) this;
            // Each get asks the graph's provider for its instance, which is then cast to the
            // field's declared type.
            application.startupSyncService = (StartupSyncService) component.mainViewModel.get();
            application.playerSettingsDataStore = (PrefsHolder) component.playerSettingsStore.get();
            application.mdbListSettingsDataStore = (MdbListKeys) component.mdbListKeys.get();
            application.tmdbSettingsDataStore = (SettingsRepository) component.tmdbSettingsStore.get();
            application.addonPreferences = (ProviderKeys) component.addonPreferences.get();
            application.layoutPreferenceDataStore = (LayoutPreferenceStore) component.layoutPreferenceStore.get();
            application.trailerSettingsDataStore = (TrailerSettings) component.trailerSettingsStore.get();
        }
    }
}
