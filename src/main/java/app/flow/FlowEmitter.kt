/*
 * Turns one DataStore Preferences snapshot into the typed value of one settings store and passes
 * it downstream, as an intermediate collector of a mapped flow. Each emit casts the snapshot,
 * picks a branch by kind, casts store to the key holder that branch expects, reads every key with
 * a default, and emits one value to next. Kinds 11, 14, 15 and 16 have their own branches, and any
 * other kind is read as the watched-items store. A store whose type does not match its kind throws
 * a ClassCastException inside emit.
 */
package app.flow

import androidx.datastore.preferences.core.Preferences
import app.settings2.MDBListSettingsUiState
import app.settings3.MdbListKeys
import app.settings3.ProviderKeys
import app.settings3.SettingsRepository
import app.settings3.TrailerSettings
import app.settings3.TrailerSettings2
import app.settings3.WatchedItemsRepository
import com.sysalin.tv.domain.model.TmdbSettings
import com.sysalin.tv.domain.model.WatchedItem
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray

/**
 * Maps one settings store's preferences to its value and forwards it to [next]; [kind] selects
 * the store, [store] holds its keys. A missing key takes the default of a fresh install.
 */
class FlowEmitter(
    val next: FlowCollector<Any?>,
    val store: Any?,
    val kind: Int,
) : FlowCollector<Any?> {
    /** value must be Preferences, or the cast throws. */
    override suspend fun emit(value: Any?) {
        val prefs = value as Preferences
        when (kind) {
            11 -> {
                // The installed addons' manifest URLs, in the user's order.
                val raw = prefs[(store as ProviderKeys).key]
                // A missing or blank entry means no addons are installed, so an empty list is
                // emitted; non-blank text that is not a JSON array makes JSONArray throw, which
                // ends the collection.
                val urls = if (raw.isNullOrBlank()) {
                    emptyList()
                } else {
                    val array = JSONArray(raw)
                    // Index order is kept, so ["a","b"] becomes [a, b] and the user's ordering
                    // survives.
                    List(array.length()) { array.getString(it) }
                }
                next.emit(urls)
            }
            14 -> {
                val keys = store as MdbListKeys
                // Missing keys give MDBList off, an empty API key and every rating source visible.
                next.emit(
                    MDBListSettingsUiState(
                        enabled = prefs[keys.enabled] ?: false,
                        apiKey = prefs[keys.apiKey] ?: "",
                        showTrakt = prefs[keys.showTrakt] ?: true,
                        showImdb = prefs[keys.showImdb] ?: true,
                        showTmdb = prefs[keys.showTmdb] ?: true,
                        showLetterboxd = prefs[keys.showLetterboxd] ?: true,
                        showTomatoes = prefs[keys.showTomatoes] ?: true,
                        showAudience = prefs[keys.showAudience] ?: true,
                        showMetacritic = prefs[keys.showMetacritic] ?: true,
                    )
                )
            }
            15 -> {
                val keys = store as SettingsRepository
                // Defaults are read from a fresh TmdbSettings(), so a missing key always yields
                // the same value as the data class default.
                val defaults = TmdbSettings()
                next.emit(
                    TmdbSettings(
                        enabled = prefs[keys.enabled] ?: defaults.enabled,
                        modernHomeEnabled = prefs[keys.modernHomeEnabled] ?: defaults.modernHomeEnabled,
                        enrichContinueWatching = prefs[keys.enrichContinueWatching] ?: defaults.enrichContinueWatching,
                        language = prefs[keys.language] ?: defaults.language,
                        useArtwork = prefs[keys.useArtwork] ?: defaults.useArtwork,
                        useBasicInfo = prefs[keys.useBasicInfo] ?: defaults.useBasicInfo,
                        useDetails = prefs[keys.useDetails] ?: defaults.useDetails,
                        useCredits = prefs[keys.useCredits] ?: defaults.useCredits,
                        useProductions = prefs[keys.useProductions] ?: defaults.useProductions,
                        useNetworks = prefs[keys.useNetworks] ?: defaults.useNetworks,
                        useEpisodes = prefs[keys.useEpisodes] ?: defaults.useEpisodes,
                        useMoreLikeThis = prefs[keys.useMoreLikeThis] ?: defaults.useMoreLikeThis,
                        useCollections = prefs[keys.useCollections] ?: defaults.useCollections,
                    )
                )
            }
            16 -> {
                // Autoplay off, and a delay within the settings slider's 3 to 15 seconds.
                val keys = store as TrailerSettings
                // With no stored delay the value is 7 seconds; a stored value is passed on as
                // stored.
                next.emit(TrailerSettings2(prefs[keys.trailerEnabled] ?: false, prefs[keys.trailerDelaySeconds] ?: 7))
            }
            else -> {
                // Each stored string is one item serialized as JSON.
                val repository = store as WatchedItemsRepository
                // A missing key yields an empty list; every string is decoded again on each
                // emission, in the stored collection's iteration order.
                next.emit(
                    prefs[repository.watchedItemsKey].orEmpty()
                        .map { repository.json.fromJson(it, WatchedItem::class.java) }
                )
            }
        }
    }
}
