/*
 * Sets up the application. After Hilt injection, it gives DataStoreBridge the context and
 * registers the settings stores with it, and it also supplies Coil's shared image loader.
 * DataStoreBridge gets the context before the NativeBridge call and before any registration.
 * Player settings register a key lookup plus a JSON snapshot. Most other stores register a lookup
 * under a key prefix, the layout store under five prefixes at once, while the addon store
 * registers as a list replacer.
 */
package com.sysalin.tv

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.taldenor.NativeBridge
import com.taldenor.sysalin.DataStoreBridge
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import app.settings3.ProviderKeys as AddonPreferences
import app.settings3.LayoutPreferenceStore as LayoutPreferenceDataStore
import app.settings3.MdbListKeys as MdbListSettingsDataStore
import app.settings3.PrefsHolder as PlayerSettingsDataStore
import app.settings3.SettingsRepository as TmdbSettingsDataStore
import app.settings3.TrailerSettings as TrailerSettingsDataStore
import app.sync3.StartupSyncService

@HiltAndroidApp
class SysalinApplication : Hilt_SysalinApplication(), ImageLoaderFactory {

    @Inject lateinit var startupSyncService: StartupSyncService
    @Inject lateinit var playerSettingsDataStore: PlayerSettingsDataStore
    @Inject lateinit var mdbListSettingsDataStore: MdbListSettingsDataStore
    @Inject lateinit var tmdbSettingsDataStore: TmdbSettingsDataStore
    @Inject lateinit var addonPreferences: AddonPreferences
    @Inject lateinit var layoutPreferenceDataStore: LayoutPreferenceDataStore
    @Inject lateinit var trailerSettingsDataStore: TrailerSettingsDataStore

    override fun onCreate() {
        // Hilt injects the lateinit fields during super.onCreate, so every store read below
        // depends on this call coming first.
        super.onCreate()
        DataStoreBridge.setContext(this)

        NativeBridge().i(this@SysalinApplication)

        // Each store is copied to a local so the lambdas capture that instance rather than reading
        // the property later.
        val playerSettings = playerSettingsDataStore
        DataStoreBridge.registerApplier(
            { key -> playerSettings.getPreferenceValue(key) },
            { playerSettings.snapshotJson() }
        )

        val mdbListSettings = mdbListSettingsDataStore
        DataStoreBridge.registerPrefixApplier("mdblist_") { key -> mdbListSettings.getPreferenceValue(key) }

        val tmdbSettings = tmdbSettingsDataStore
        DataStoreBridge.registerPrefixApplier("tmdb_") { key -> tmdbSettings.getPreferenceValue(key) }

        val addons = addonPreferences
        DataStoreBridge.addListApplier { list -> addons.replaceAddons(list) }

        val layoutPreferences = layoutPreferenceDataStore
        // The layout store is registered under five prefixes at once.
        DataStoreBridge.registerPrefixListApplier(
            listOf("detail_page_", "focused_poster_backdrop_", "modern_", "hero_", "sidebar_")
        ) { json -> layoutPreferences.getPreferenceValue(json) }

        val trailerSettings = trailerSettingsDataStore
        DataStoreBridge.registerPrefixApplier("trailer_") { key -> trailerSettings.getPreferenceValue(key) }
    }

    override fun newImageLoader(): ImageLoader {
        // The disk cache lives in cacheDir/image_cache, which the system may clear under storage
        // pressure. Decoding is capped at two parallel tasks and fetching at four on the IO
        // dispatcher. allowRgb565 lets Coil use 16-bit bitmaps for images without alpha, and
        // crossfade is off.
        return ImageLoader.Builder(this)
            .memoryCache { MemoryCache.Builder(this).build() }
            .diskCache { DiskCache.Builder().directory(cacheDir.resolve("image_cache")).build() }
            .decoderDispatcher(Dispatchers.IO.limitedParallelism(2))
            .fetcherDispatcher(Dispatchers.IO.limitedParallelism(4))
            .bitmapFactoryMaxParallelism(2)
            .allowRgb565(true)
            .crossfade(false)
            .build()
    }
}
