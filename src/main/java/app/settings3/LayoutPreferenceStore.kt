package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.continuations.ProfileManager
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject

/**
 * The layout preferences of the active profile ("layout_preferences"): home layout, home content,
 * the modern layout's sidebar, focused-poster backdrop and trailer, detail page and poster cards.
 * Each flow reads one setting through [PrefsReader], which holds the defaults.
 */
class LayoutPreferenceStore(
    val dataStoreFactory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField val homeLayoutKey = stringPreferencesKey("home_layout")
    @JvmField val hasChosenLayoutKey = booleanPreferencesKey("has_chosen_layout")
    @JvmField val heroSectionEnabledKey = booleanPreferencesKey("hero_section_enabled")
    /** The hero catalogs, a JSON array; [legacyTypeKey] keeps the first one for older readers. */
    @JvmField val typesKey = stringPreferencesKey("hero_catalog_keys")
    @JvmField val legacyTypeKey = stringPreferencesKey("hero_catalog_key")
    @JvmField val typeOrderKey = stringPreferencesKey("home_catalog_order_keys")
    @JvmField val hiddenTypesKey = stringPreferencesKey("home_disabled_catalog_keys")
    @JvmField val showPosterLabelsKey = booleanPreferencesKey("home_poster_labels_enabled")
    @JvmField val showAddonNamesKey = booleanPreferencesKey("home_catalog_addon_name_enabled")
    @JvmField val showCatalogTypeKey = booleanPreferencesKey("home_catalog_type_suffix_enabled")
    @JvmField val hideUnreleasedKey = booleanPreferencesKey("home_hide_unreleased_content")
    @JvmField val hideCatalogTitlesKey = booleanPreferencesKey("home_hide_catalog_titles")
    @JvmField val compactModeKey = booleanPreferencesKey("modern_landscape_posters_enabled")
    @JvmField val sidebarEnabledKey = booleanPreferencesKey("modern_sidebar_enabled")
    @JvmField val glassSidebarKey = booleanPreferencesKey("modern_sidebar_blur_enabled")
    @JvmField val sidebarCollapsedKey = booleanPreferencesKey("sidebar_collapsed_by_default")
    @JvmField val focusedBackdropExpandKey = booleanPreferencesKey("focused_poster_backdrop_expand_enabled")
    @JvmField val previewRowCountKey = intPreferencesKey("focused_poster_backdrop_expand_delay_seconds")
    @JvmField val focusedPosterTrailerEnabledKey = booleanPreferencesKey("focused_poster_backdrop_trailer_enabled")
    @JvmField val trailerMutedKey = booleanPreferencesKey("focused_poster_backdrop_trailer_muted")
    @JvmField val focusedPosterTrailerPlaybackTargetKey =
        stringPreferencesKey("focused_poster_backdrop_trailer_playback_target")
    @JvmField val trailerAutoplayKey = booleanPreferencesKey("detail_page_trailer_autoplay_enabled")
    @JvmField val preferExternalMetaKey = booleanPreferencesKey("detail_page_prefer_external_meta_addon")
    @JvmField val blurUnwatchedKey = booleanPreferencesKey("detail_page_blur_unwatched_episodes")
    @JvmField val trailerButtonKey = booleanPreferencesKey("detail_page_trailer_button_enabled")
    /** Kept under the detail page's prefix, as its switch stands in the Details section; home's hero reads it. */
    @JvmField val showFullReleaseDateKey = booleanPreferencesKey("detail_page_show_full_release_date")
    /** Continue watching has no prefix of its own with the settings bridge; "modern_" routes it to this store. */
    @JvmField val blurNextUpKey = booleanPreferencesKey("modern_blur_continue_watching_next_up")
    @JvmField val posterShadowsKey = booleanPreferencesKey("poster_shadows_enabled")
    /**
     * Searching the local catalog; it turns [baseEnabledKey] off while set. Earlier versions kept
     * it under the legacy name.
     */
    @JvmField val overrideEnabledKey = booleanPreferencesKey("search_local_catalog_enabled")
    @JvmField val legacyOverrideEnabledKey = booleanPreferencesKey("search_discover_enabled")
    @JvmField val baseEnabledKey = booleanPreferencesKey("search_base_enabled")
    @JvmField val posterWidthKey = intPreferencesKey("poster_card_width_dp")
    @JvmField val posterHeightKey = intPreferencesKey("poster_card_height_dp")
    @JvmField val posterCornerRadiusKey = intPreferencesKey("poster_card_corner_radius_dp")

    /** The active profile's layout file. */
    val dataStore: DataStore<Preferences>
        get() = dataStoreFactory.preferencesFor(profileManager.activeProfileId.value, "layout_preferences")

    /** The raw preferences, following the active profile. */
    val settings: Flow<Preferences> = profileManager.activeProfileId.flatMapLatest { profileId ->
        dataStoreFactory.preferencesFor(profileId, "layout_preferences").data
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(selector: Int): Flow<T> {
        val reader = PrefsReader(this, selector)
        return settings.map { reader(it) as T }
    }

    val focusedPosterTrailerEnabled: Flow<Boolean> = read(1)
    val focusedPosterTrailerPlaybackTarget: Flow<FocusedPosterTrailerPlaybackTarget> = read(2)
    val hasChosenLayout: Flow<Boolean> = read(3)
    val posterCardWidthDp: Flow<Int> = read(4)
    val posterCardHeightDp: Flow<Int> = read(5)
    val posterCardCornerRadiusDp: Flow<Int> = read(6)
    val focusedPosterBackdropExpandEnabled: Flow<Boolean> = read(7)
    val focusedPosterTrailerMuted: Flow<Boolean> = read(8)
    val modernLandscapePostersEnabled: Flow<Boolean> = read(9)
    val modernSidebarBlurEnabled: Flow<Boolean> = read(10)
    val selectedLayout: Flow<HomeLayout> = read(11)
    val sidebarCollapsedByDefault: Flow<Boolean> = read(12)
    val heroCatalogSelections: Flow<List<String>> = read(14)
    val homeCatalogOrderKeys: Flow<List<String>> = read(15)
    val disabledHomeCatalogKeys: Flow<List<String>> = read(16)
    val searchLocalCatalog: Flow<Boolean> = read(18)
    val hideUnreleasedContent: Flow<Boolean> = read(19)
    val posterLabelsEnabled: Flow<Boolean> = read(22)
    val catalogAddonNameEnabled: Flow<Boolean> = read(23)
    val catalogTypeSuffixEnabled: Flow<Boolean> = read(24)
    val heroSectionEnabled: Flow<Boolean> = read(25)
    val modernSidebarEnabled: Flow<Boolean> = read(26)
    val focusedPosterBackdropExpandDelaySeconds: Flow<Int> = read(28)

    /** A stored JSON array of strings; nothing stored, or a broken value, reads as empty. */
    fun parseList(raw: String?): List<String> {
        if (raw.isNullOrBlank()) return emptyList()
        return runCatching {
            val array = JSONArray(raw)
            List(array.length()) { array.getString(it) }
        }.getOrDefault(emptyList())
    }

    /** Stores a list as the JSON array [parseList] reads. */
    fun encodeList(list: List<String>): String = JSONArray(list).toString()

    suspend fun setHomeCatalogOrderKeys(keys: List<String>) {
        dataStore.edit { it[typeOrderKey] = encodeList(keys) }
    }

    suspend fun setDisabledHomeCatalogKeys(keys: List<String>) {
        dataStore.edit { it[hiddenTypesKey] = encodeList(keys) }
    }

    /** Writes the layout keys of the settings JSON (flags, numbers and strings). */
    @Suppress("UNCHECKED_CAST")
    suspend fun importFromJson(json: JSONObject) {
        dataStore.edit(SettingsImporter(json, null, 2) as suspend (MutablePreferences) -> Unit)
    }

    /** Applies the layout part of the settings JSON; the import is launched, not awaited. */
    fun getPreferenceValue(json: JSONObject) {
        PrefsReader(this, 0).invoke(json)
    }

    /** Whether details fetch the meta from every addon rather than the item's own addon first. */
    val fetchMetaFromAllAddons: Flow<Boolean> = read(20)

    /** Whether trailers play on their own (detail page autoplay). */
    val trailerAutoplayEnabled: Flow<Boolean> = read(29)

    /** Whether the thumbnails of unwatched episodes are blurred against spoilers. */
    val blurUnwatchedEpisodes: Flow<Boolean> = read(27)

    /** Whether the details page shows its trailer button (on unless turned off). */
    val detailPageTrailerButtonEnabled: Flow<Boolean> = settings.map { it[trailerButtonKey] ?: true }

    /** Whether the hero shows the full release date instead of the year. */
    val showFullReleaseDate: Flow<Boolean> = settings.map { it[showFullReleaseDateKey] ?: false }

    /** Whether continue watching blurs the stills of its next-up episodes. */
    val blurContinueWatchingNextUp: Flow<Boolean> = settings.map { it[blurNextUpKey] ?: false }
}
