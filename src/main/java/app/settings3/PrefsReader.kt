/*
 * Maps a preferences snapshot to one typed setting value. The setting is fixed for each instance
 * by an integer selector, so one function class can serve many mapped flows. Each branch reads one
 * or two keys from the store and uses a hard-coded default when a key is absent. Selector 0 is the
 * exception: it expects a JSONObject, starts an import on the store's scope without waiting for
 * it, and returns Unit. Any selector above 28 or below 0 falls into the final branch.
 */
package app.settings3

import androidx.datastore.preferences.core.Preferences
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeLayout
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Reads one setting from the preferences, chosen by [selector], falling back
 * to its default; selector 0 instead takes a JSON object and applies it in the
 * store's scope.
 */
class PrefsReader(
    private val settings: LayoutPreferenceStore,
    private val selector: Int
) : Function1<Any, Any?> {
    /**
     * The cast depends on the selector, so passing a value of the wrong type for the configured
     * selector throws ClassCastException.
     */
    override fun invoke(value: Any): Any? {
        return when (selector) {
            0 -> {
                val json = value as JSONObject
                // The import runs asynchronously, and invoke returns before it finishes, so
                // callers see neither its result nor its errors.
                settings.scope.launch { settings.importFromJson(json) }
                Unit
            }
            1 -> {
                (value as Preferences)[settings.focusedPosterTrailerEnabledKey] ?: true
            }
            2 -> {
                (value as Preferences)[settings.focusedPosterTrailerPlaybackTargetKey]
                    ?.let { raw ->
                        runCatching {
                            // valueOf throws for any name that is not in the enum, so an unknown
                            // stored name yields HERO_MEDIA, just as a missing key does.
                            FocusedPosterTrailerPlaybackTarget.valueOf(raw)
                        }.getOrDefault(FocusedPosterTrailerPlaybackTarget.HERO_MEDIA)
                    } ?: FocusedPosterTrailerPlaybackTarget.HERO_MEDIA
            }
            3 -> {
                (value as Preferences)[settings.hasChosenLayoutKey] ?: false
            }
            4 -> {
                (value as Preferences)[settings.posterWidthKey] ?: 126
            }
            5 -> {
                (value as Preferences)[settings.posterHeightKey] ?: 189
            }
            6 -> {
                (value as Preferences)[settings.posterCornerRadiusKey] ?: 12
            }
            7 -> {
                (value as Preferences)[settings.focusedBackdropExpandKey] ?: false
            }
            8 -> {
                (value as Preferences)[settings.trailerMutedKey] ?: false
            }
            9 -> {
                (value as Preferences)[settings.compactModeKey] ?: false
            }
            10 -> {
                (value as Preferences)[settings.glassSidebarKey] ?: false
            }
            11 -> {
                (value as Preferences)[settings.homeLayoutKey]
                    ?.let { raw ->
                        try {
                            HomeLayout.valueOf(raw)
                        } catch (e: IllegalArgumentException) {
                            // Only IllegalArgumentException is caught here, unlike the runCatching
                            // in selector 2; an unrecognised stored name maps to MODERN.
                            HomeLayout.MODERN
                        }
                    } ?: HomeLayout.MODERN
            }
            12 -> {
                (value as Preferences)[settings.sidebarCollapsedKey] ?: false
            }
            13 -> {
                (value as Preferences)[settings.posterShadowsKey] ?: true
            }
            14 -> {
                val typed = (value as Preferences)[settings.typesKey]
                val storedTypes = settings.parseList(typed)
                // The list key wins whenever it parses to at least one entry. Otherwise the older
                // single-value key is trimmed and wrapped in a list, and a blank or missing value
                // gives an empty list. For example, if the types key parses empty and the legacy
                // key holds " a ", the result is ["a"].
                if (storedTypes.isNotEmpty()) {
                    storedTypes
                } else {
                    val legacyType = (value as Preferences)[settings.legacyTypeKey]?.trim()
                        ?.takeIf { it.isNotEmpty() }
                    legacyType?.let(::listOf).orEmpty()
                }
            }
            15 -> {
                settings.parseList((value as Preferences)[settings.typeOrderKey])
            }
            16 -> {
                settings.parseList((value as Preferences)[settings.hiddenTypesKey])
            }
            17 -> {
                val preferences = value as Preferences
                val overrideEnabled = preferences[settings.overrideEnabledKey]
                    ?: preferences[settings.legacyOverrideEnabledKey]
                    ?: false
                // An enabled override forces false whatever the base key holds. The override reads
                // the newer key first and the legacy key only when the newer one is absent, so an
                // explicit false in the newer key hides a true legacy value.
                if (overrideEnabled) {
                    false
                } else {
                    preferences[settings.baseEnabledKey] ?: false
                }
            }
            18 -> {
                (value as Preferences)[settings.overrideEnabledKey]
                    ?: (value as Preferences)[settings.legacyOverrideEnabledKey]
                    ?: false
            }
            19 -> {
                (value as Preferences)[settings.hideUnreleasedKey] ?: false
            }
            20 -> {
                (value as Preferences)[settings.preferExternalMetaKey] ?: false
            }
            21 -> {
                (value as Preferences)[settings.hideCatalogTitlesKey] ?: false
            }
            22 -> {
                (value as Preferences)[settings.showPosterLabelsKey] ?: true
            }
            23 -> {
                (value as Preferences)[settings.showAddonNamesKey] ?: true
            }
            24 -> {
                (value as Preferences)[settings.showCatalogTypeKey] ?: true
            }
            25 -> {
                (value as Preferences)[settings.heroSectionEnabledKey] ?: true
            }
            26 -> {
                (value as Preferences)[settings.sidebarEnabledKey] ?: true
            }
            27 -> {
                (value as Preferences)[settings.blurUnwatchedKey] ?: false
            }
            // Negative stored counts clamp to zero, so -2 becomes 0; an absent key gives 3.
            28 -> {
                ((value as Preferences)[settings.previewRowCountKey] ?: 3).coerceAtLeast(0)
            }
            else ->
                (value as Preferences)[settings.trailerAutoplayKey] ?: false
        }
    }
}
