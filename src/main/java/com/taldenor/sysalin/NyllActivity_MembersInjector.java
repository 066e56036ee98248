/*
 * Assigns the six settings stores to NyllActivity's lateinit fields, one static method per field.
 * Each field must be set this way before the activity reads it, or Kotlin throws
 * UninitializedPropertyAccessException on that read.
 */
package com.taldenor.sysalin;

import app.settings3.LayoutPreferenceStore;
import app.settings3.MdbListKeys;
import app.settings3.PrefsHolder;
import app.settings3.ProviderKeys;
import app.settings3.SettingsRepository;
import app.settings3.TrailerSettings;

/**
 * Sets NyllActivity's injected fields, one method a field, as Hilt's members injector does.
 */
public final class NyllActivity_MembersInjector {
    /**
     * Private, so the class only serves its static methods and no instance can be made from
     * outside it.
     */
    private NyllActivity_MembersInjector() {
    }

    /**
     * Each inject method plainly overwrites its field, so a second call replaces the earlier
     * store.
     */
    public static void injectPlayerSettingsDataStore(NyllActivity instance, PrefsHolder value) {
        instance.playerSettingsDataStore = value;
    }

    public static void injectMdbListSettingsDataStore(NyllActivity instance, MdbListKeys value) {
        instance.mdbListSettingsDataStore = value;
    }

    public static void injectTmdbSettingsDataStore(NyllActivity instance, SettingsRepository value) {
        instance.tmdbSettingsDataStore = value;
    }

    public static void injectAddonPreferences(NyllActivity instance, ProviderKeys value) {
        instance.addonPreferences = value;
    }

    public static void injectLayoutPreferenceDataStore(NyllActivity instance, LayoutPreferenceStore value) {
        instance.layoutPreferenceDataStore = value;
    }

    public static void injectTrailerSettingsDataStore(NyllActivity instance, TrailerSettings value) {
        instance.trailerSettingsDataStore = value;
    }
}
