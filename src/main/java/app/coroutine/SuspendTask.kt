/*
 * Runs one of many short bodies, picked by caseIndex, as a function that takes an argument and a
 * continuation. The bodies write DataStore preferences, trim keyed maps to the keys still live,
 * move Compose focus, probe media for frame rate, and probe a trailer URL. The receiver each body
 * casts is either fixed at construction or taken from the invoke argument, and firstArg and
 * secondArg are cast to whatever that case expects. No body uses the continuation: each returns
 * its value directly, which is Unit, a frame-rate result or null.
 */
package app.coroutine

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.ui.compose4.AddonManagerUiState
import app.catalog.CatalogUiState
import app.display.FrameRateDetection
import app.display.FrameRateUtils
import app.home.HomeUiState
import app.home.HomeViewModel as MetaDetailHolder
import app.home.TrailerContentState as TrailerPreviewState
import app.player2.PlayerUiState
import app.player2.PlayerViewModel
import app.prefs.PreferencesKeyValueStore
import app.settings3.ProviderKeys
import app.rows.catalogItemKey
import app.settings3.AuthSessionNoticeStore
import app.settings3.AutoStartMode
import app.settings3.LayoutPreferenceStore
import app.settings3.LibraryRepository
import app.settings.ListPreferenceStore
import app.settings3.PrefsHolder as PlaybackSettingsStore
import app.settings3.RenderBackend
import app.settings3.SourceType
import app.settings3.SubtitleMode
import app.settings3.AnimeSkipSettingsStore as TextSettingStore
import app.state.Holder
import app.stream.AutoPlayConsumedEvent
import app.stream.PlaybackUiState
import app.stream.StreamPlaybackInfo
import app.stream.StreamScreenViewModel
import app.trailer.TrailerExtractor
import app.trailer.TrailerHeaders
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.SavedLibraryItem
import io.github.anilbeesetti.nextlib.mediainfo.MediaInfoBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import io.github.anilbeesetti.nextlib.mediainfo.MediaInfo as c_2
import okhttp3.Request

/**
 * Suspended task driven by a caseIndex. Each case is one coroutine body.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    private val boundReceiver: Any?,
    // When false, the receiver is the argument the task is invoked with.
    private val receiverBound: Boolean,
) : (Any?, Continuation<Any?>) -> Any? {

    /**
     * Leaves the receiver unbound, so every invoke uses its own argument as the receiver.
     */
    constructor(caseIndex: Int, firstArg: Any?, secondArg: Any?) :
        this(caseIndex, firstArg, secondArg, null, false)

    /**
     * Binds a fixed receiver, so the argument passed to invoke is ignored.
     */
    constructor(receiver: Any?, firstArg: Any?, secondArg: Any?, caseIndex: Int) :
        this(caseIndex, firstArg, secondArg, receiver, true)

    /**
     * Also leaves the receiver unbound but types firstArg as String, and takes secondArg before
     * it.
     */
    constructor(secondArg: Any?, firstArg: String, caseIndex: Int) :
        this(caseIndex, firstArg, secondArg, null, false)

    /**
     * Picks the body by caseIndex and returns its result at once; a wrong argument type fails at
     * the cast with ClassCastException.
     */
    override operator fun invoke(argument: Any?, completion: Continuation<Any?>): Any? {
        // The bound receiver wins even when it is null, because only the flag decides the source.
        val receiver = if (receiverBound) boundReceiver else argument
        when (caseIndex) {
            // Stores one string pair through the holder's store, which must be a
            // PreferencesKeyValueStore.
            0 -> {
                val holder = receiver as Holder
                (holder.store as PreferencesKeyValueStore).putString(firstArg as String, secondArg as String)
                return Unit
            }
            // Completes the shared deferred with this URL only if the host answers the probe;
            // otherwise the deferred is left as it was.
            1 -> {
                val extractor = receiver as TrailerExtractor
                val url = firstArg as String
                // One-byte range request to check whether the CDN host answers.
                val probeOk = runCatching {
                    // A request with a method of GET and no body, plus the default trailer
                    // headers, so the probe looks like a normal media fetch.
                    val request = Request.Builder()
                        .url(url)
                        .method("GET", null)
                        .headers(TrailerExtractor.toHeaders(TrailerHeaders.defaultHeaders))
                        .header("Range", "bytes=0-0")
                        .build()
                    // use closes the response, so the connection is released after each probe.
                    extractor.client.newCall(request).execute().use { response ->
                        val code = response.code
                        Log.d("InAppYouTubeExtractor", "CDN probe code: ${Uri.parse(url).host} -> $code")
                        // 206 is the partial reply to the range request, and 200 covers a server
                        // that ignores Range; any other code, or any exception caught by
                        // runCatching, counts as failure.
                        code == 200 || code == 206
                    }
                }.getOrDefault(false)
                Log.d("InAppYouTubeExtractor", "CDN probe: ${Uri.parse(url).host} -> $probeOk")
                if (probeOk) {
                    (secondArg as CompletableDeferred<String>).complete(url)
                }
                return Unit
            }
            // Trims cached per-item entries to the items now in the row and clears the selected
            // key if its item is gone.
            3 -> {
                val state = secondArg as MutableState<String?>
                val row = receiver as CatalogRow
                // Keys are built with the row, index and item, so the same item at a new index
                // gets a new key.
                val keys = LinkedHashSet<String>()
                row.items.forEachIndexed { index, item ->
                    keys.add(catalogItemKey(row, index, item))
                }
                (firstArg as MutableMap<String, Any?>).keys.retainAll(keys)
                // A null selection is never in the set, so it is written as null again, which
                // leaves the value the same.
                if (!keys.contains(state.value)) {
                    state.value = null
                }
                return Unit
            }
            // Calls the callback only when no install is running, no install URL is pending and
            // the boolean flag is false.
            5 -> {
                val state = firstArg as MutableState<AddonManagerUiState>
                if (!state.value.isInstalling && state.value.installUrl == null && !(secondArg as MutableState<Boolean>).value) {
                    (receiver as () -> Unit).invoke()
                }
                return Unit
            }
            // Keeps map entries only for current cast keys, so entries for people who left either
            // list are dropped.
            6 -> {
                val members = firstArg as List<MetaCastMember>
                val castList = secondArg as List<MetaCastMember>
                val lines = buildSet {
                    for (member in members) {
                        // Falls back to the name when tmdbId is null; for example, name "A" with
                        // no character gives "leading:A:" or "cast:A:".
                        val id = member.tmdbId ?: member.name
                        add("leading:$id:${member.character ?: ""}")
                    }
                    for (member in castList) {
                        val id = member.tmdbId ?: member.name
                        add("cast:$id:${member.character ?: ""}")
                    }
                }
                (receiver as MutableMap<String, Any?>).keys.retainAll(lines)
                return Unit
            }
            // Both maps keep only the keys found in firstArg, so the two stay limited to the same
            // set.
            7 -> {
                val keys = (receiver as MutableMap<Any?, Any?>).keys
                val other = firstArg as Set<Any?>
                keys.retainAll(other)
                (secondArg as MutableMap<Any?, Any?>).keys.retainAll(other)
                return Unit
            }
            // Maps each key to whether its value is enabled; for example, {"a"->"x","b"->"y"} with
            // enabled {"x"} gives {a=true, b=false}.
            8 -> {
                val enabled = receiver as Set<String>
                val map = secondArg as LinkedHashMap<String, String>
                val flags = buildMap {
                    for ((key, value) in map) {
                        put(key, enabled.contains(value))
                    }
                }
                (firstArg as MetaDetailHolder).mutableHomeState.update { state ->
                    val kept = LinkedHashMap<String, Boolean>()
                    // Selection entries for keys outside the map are kept, so this update replaces
                    // only the keys it owns.
                    for ((key, value) in state.librarySelection) {
                        if (!map.keys.contains(key)) {
                            kept[key] = value
                        }
                    }
                    val merged = kept + flags
                    // Returns the same state object when nothing changed, so no copy is made.
                    if (state.librarySelection != merged) state.copy(librarySelection = merged) else state
                }
                return Unit
            }
            // Overwrites the preview state unless the flag is on and a trailer URL is already set,
            // so a trailer that is active and loaded is kept.
            9 -> {
                val state = secondArg as MutableState<TrailerPreviewState>
                if (!(firstArg as State<Boolean>).value || state.value.trailerUrl == null) {
                    state.value = receiver as TrailerPreviewState
                }
                return Unit
            }
            // Focuses the first requester while playing and the second otherwise; any exception
            // from requestFocus is swallowed.
            10 -> {
                try {
                    if ((receiver as PlayerUiState).isPlaying) {
                        (firstArg as FocusRequester).requestFocus()
                    } else {
                        (secondArg as FocusRequester).requestFocus()
                    }
                } catch (ignored: Exception) {
                }
                return Unit
            }
            // Moves focus only once playback is running, not buffering and has tracks.
            11 -> {
                val state = firstArg as PlayerUiState
                if (state.isPlaying && !state.isBuffering && !state.tracks.isEmpty()) {
                    val focusRequester = secondArg as FocusRequester
                    runCatching { focusRequester.requestFocus() }
                }
                return Unit
            }
            // For a known container, probes the bare file name first; a null or blank name, or a
            // null result, falls through to probing the full URL.
            12 -> {
                val source = (receiver as PlayerViewModel).context
                val url = firstArg as String
                val headers = secondArg as Map<String, String>
                if (FrameRateUtils.isKnownContainer(url)) {
                    val name = FrameRateUtils.fileName(url)
                    if (name != null && !name.isBlank()) {
                        val found = FrameRateUtils.probe(source, name, headers)
                        if (found != null) {
                            return found
                        }
                    }
                }
                return FrameRateUtils.probe(source, url, headers)
            }
            // Reads frame rate and size with NextLib MediaInfo and returns null when the URL is
            // blank, excluded or unreadable.
            13 -> {
                val source = (receiver as PlayerViewModel).context
                val url = firstArg as String
                if (!url.isBlank()) {
                    val lower = url.substringBeforeLast('?', url).lowercase()
                    if (FrameRateUtils.knownExtensions.any { lower.endsWith(it) }) {
                        return null
                    }
                    // Only non-.mkv URLs face the scheme check, which accepts file, content, no
                    // scheme, or a scheme listed in FrameRateUtils.schemes.
                    if (!url.substringBeforeLast('?', url).lowercase().endsWith(".mkv")) {
                        val scheme = Uri.parse(url).scheme?.lowercase()
                        if (!FrameRateUtils.schemes.contains(scheme) && scheme != "file" && scheme != "content" && scheme != null) {
                            return null
                        }
                    }
                    val alt = FrameRateUtils.fileName(url)
                    val hasAlt = FrameRateUtils.isKnownContainer(url)
                    // For a known container with a distinct file name, the order is [name, url];
                    // otherwise the url comes first and the name, if distinct and not blank, is
                    // second.
                    val candidates = buildList {
                        if (hasAlt && alt != null && !alt.isBlank() && alt != url) {
                            add(alt)
                            add(url)
                        } else {
                            add(url)
                            if (alt != null && !alt.isBlank() && alt != url) {
                                add(alt)
                            }
                        }
                    }
                    for (candidate in candidates) {
                        // Declared outside try so the finally block can release whatever was
                        // built, even when the loop continues or returns early.
                        var mediaInfo: c_2? = null
                        try {
                            val parsed = Uri.parse(candidate)
                            val builder = MediaInfoBuilder()
                            builder.from(source, parsed)
                            val info = builder.build()
                            mediaInfo = info
                            if (info == null) {
                                continue
                            }
                            // A missing stream, null info or invalid rate moves on to the next
                            // candidate rather than ending the search.
                            val video = info.videoStream ?: continue
                            val r = video.frameRate.toFloat()
                            if (!FrameRateUtils.isValidRate(r)) {
                                continue
                            }
                            val width = video.frameWidth
                            val height = video.frameHeight
                            // Keeps the raw rate with its snapped value, and reports width or
                            // height of zero or below as null.
                            return FrameRateDetection(
                                r,
                                FrameRateUtils.snap(r),
                                if (width <= 0) null else width,
                                if (height <= 0) null else height,
                            )
                        } catch (ignored: Throwable) {
                            // A failure on one candidate is logged, and the loop goes on to the
                            // next.
                            Log.w("FrameRateUtils", "NextLib frame rate probe failed: ${ignored.message}")
                        } finally {
                            // Runs after continue and return as well, so each built MediaInfo is
                            // released, and a failing release is ignored.
                            runCatching { mediaInfo?.release() }
                        }
                    }
                }
                return null
            }
            14 -> {
                // "input_method" is the IME service name; if the service is missing, nothing is
                // shown.
                val inputMethodManager = (receiver as Context).getSystemService("input_method") as? InputMethodManager
                if (inputMethodManager != null) {
                    val items = (secondArg as MutableState<CatalogUiState>).value
                    // Reverses the suggestions and uses each new position as both id and index;
                    // for example, [a,b,c] becomes c(0), b(1), a(2).
                    val infos = items.suggestions.asReversed().mapIndexed { i, s -> CompletionInfo(i.toLong(), i, s) }
                    inputMethodManager.displayCompletions(firstArg as View, infos.toTypedArray())
                }
                return Unit
            }
            15 -> {
                // The first requester serves only as a presence check; focus always goes to the
                // second.
                if ((firstArg as FocusRequester?) != null) {
                    val focusRequester = secondArg as FocusRequester
                    runCatching { focusRequester.requestFocus() }
                }
                return Unit
            }
            // Starts playback through the callback, then emits the consumed event, only when the
            // info and its URL are present.
            16 -> {
                val info = (secondArg as MutableState<PlaybackUiState>).value.info
                if (info != null && info.url != null) {
                    (receiver as (StreamPlaybackInfo) -> Unit).invoke(info)
                    (firstArg as StreamScreenViewModel).emit(AutoPlayConsumedEvent.INSTANCE)
                }
                return Unit
            }
            // Replaces all preferences with those in a JSON object whose entries look like
            // {"type": ..., "value": ...}.
            17 -> {
                val r = receiver as MutablePreferences
                // Clearing first means keys missing from the JSON end up removed, not kept.
                r.clear()
                val source = firstArg as JsonObject
                for ((key, value) in source) {
                    // Entries that are not objects, or that lack a readable type, are skipped.
                    val obj = value as? JsonObject ?: continue
                    val type = obj["type"] ?: continue
                    val typeName = type.jsonPrimitive.contentOrNull ?: continue
                    // A missing value becomes JsonNull, whose content reads as null, so the scalar
                    // branches skip it.
                    val element = obj["value"] ?: JsonNull
                    when (typeName) {
                        "string_set" -> {
                            val set = element.jsonArray.mapNotNull { it.jsonPrimitive.contentOrNull }.toSet()
                            r[stringSetPreferencesKey(key)] = set
                        }
                        "double" -> {
                            val d = element.jsonPrimitive.content.toDoubleOrNull()
                            if (d != null) {
                                r[doublePreferencesKey(key)] = d
                            }
                        }
                        "string" -> {
                            // A null string continues the outer loop, so that key is not written.
                            val s = element.jsonPrimitive.contentOrNull ?: continue
                            r[stringPreferencesKey(key)] = s
                        }
                        "int" -> {
                            val l = element.jsonPrimitive.longOrNull
                            // Values outside the Int range are dropped; for example, 3000000000 is
                            // above 2147483647, so nothing is stored.
                            val i = if (l != null && l >= Int.MIN_VALUE && l <= Int.MAX_VALUE) l.toInt() else null
                            if (i != null) {
                                r[intPreferencesKey(key)] = i
                            }
                        }
                        "long" -> {
                            val l = element.jsonPrimitive.longOrNull
                            if (l != null) {
                                r[longPreferencesKey(key)] = l
                            }
                        }
                        "boolean" -> {
                            val s = element.jsonPrimitive.contentOrNull
                            if (s != null) {
                                // Strict parsing accepts only "true" and "false", so "1" or "yes"
                                // are skipped.
                                val b = s.toBooleanStrictOrNull()
                                if (b != null) {
                                    r[booleanPreferencesKey(key)] = b
                                }
                            }
                        }
                        "float" -> {
                            val f = element.jsonPrimitive.content.toFloatOrNull()
                            if (f != null) {
                                r[floatPreferencesKey(key)] = f
                            }
                        }
                        else -> continue
                    }
                }
                return Unit
            }
            // A null value removes the key, so clearing a provider setting deletes its entry.
            18 -> {
                val source = secondArg as ProviderKeys
                val r = receiver as MutablePreferences
                val value = firstArg as String?
                if (value == null) {
                    r.remove(source.key)
                } else {
                    r[source.key] = value
                }
                return Unit
            }
            19 -> {
                val r = receiver as MutablePreferences
                val source = firstArg as ListPreferenceStore
                val values = secondArg as List<String>
                // Each item is encoded before the list is stored as a single JSON string under
                // listKey.
                val collection = values.map { source.encodeItem(it) }
                r[source.listKey] = source.gson.toJson(collection)
                return Unit
            }
            20 -> {
                val r = receiver as MutablePreferences
                // Trims the client id before storing, so surrounding whitespace is never saved.
                r[(secondArg as TextSettingStore).clientIdKey] = (firstArg as String).trim()
                return Unit
            }
            21 -> {
                val store = secondArg as AuthSessionNoticeStore
                val r = receiver as MutablePreferences
                // Ordinal 0 clears pendingAccountNoticeKey, ordinal 1 the other notice key; any
                // other ordinal throws.
                when ((firstArg as SourceType).ordinal) {
                    0 -> r[store.pendingAccountNoticeKey] = false
                    1 -> r[store.pendingTraktNoticeKey] = false
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            22 -> {
                val r = receiver as MutablePreferences
                // Stores the enum name, not its ordinal.
                r[(firstArg as LayoutPreferenceStore).focusedPosterTrailerPlaybackTargetKey] = (secondArg as FocusedPosterTrailerPlaybackTarget).name
                return Unit
            }
            // Saves the layout and, only on the first choice of MODERN with no trailer target yet,
            // sets the target to "HERO_MEDIA".
            23 -> {
                val layout = secondArg as HomeLayout
                val r = receiver as MutablePreferences
                val store = firstArg as LayoutPreferenceStore
                val hasHeroKey = r[store.hasChosenLayoutKey]
                // A missing flag counts as not chosen, so the default can apply on the first save.
                val hasHero = hasHeroKey ?: false
                r[store.homeLayoutKey] = layout.name
                if (layout == HomeLayout.MODERN && !hasHero && r[store.focusedPosterTrailerPlaybackTargetKey] == null) {
                    r[store.focusedPosterTrailerPlaybackTargetKey] = "HERO_MEDIA"
                }
                // Set last and always, so the default target is applied at most once.
                r[store.hasChosenLayoutKey] = true
                return Unit
            }
            // Upserts one item: any stored entry with the same id and a type equal ignoring case
            // is replaced.
            24 -> {
                val item = secondArg as SavedLibraryItem
                val r = receiver as MutablePreferences
                val store = firstArg as LibraryRepository
                val gson = store.gson
                val itemsKey = store.itemsKey
                val existing = r[itemsKey]
                val ids = existing ?: emptySet()
                val list = ArrayList<String>()
                for (raw in ids) {
                    val other = runCatching { gson.fromJson(raw, SavedLibraryItem::class.java) }.getOrNull()
                    // Entries that fail to parse are kept unchanged; for example, stored type
                    // "Movie" matches a new item of type "movie" with the same id and is dropped.
                    if (other != null && other.id == item.id && other.type.equals(item.type, true)) {
                        continue
                    }
                    list.add(raw)
                }
                // An addedAt of 0 is stamped with the current time, while any other value is kept.
                val toSave = if (item.addedAt == 0L) item.copy(addedAt = System.currentTimeMillis()) else item
                r[itemsKey] = list.toSet() + gson.toJson(toSave)
                return Unit
            }
            // Replaces the local library with the remote list, unless the remote list is empty
            // while local entries exist.
            25 -> {
                val remote = secondArg as List<SavedLibraryItem>
                val r = receiver as MutablePreferences
                val store = firstArg as LibraryRepository
                val existing = r[store.itemsKey]
                val local = existing ?: emptySet()
                if (remote.isEmpty() && local.isNotEmpty()) {
                    Log.w("LibraryPrefs", "mergeRemoteItems: remote list empty while local has ${local.size} entries; preserving local library")
                } else {
                    val map = LinkedHashMap<Any, SavedLibraryItem>()
                    for (item in remote) {
                        // Keys by id and lowercased type, so a later duplicate replaces an earlier
                        // one but keeps the first one's position.
                        map[Pair(item.id, item.type.lowercase())] = item
                    }
                    val collection = map.values.map { store.gson.toJson(it) }
                    // When both lists are empty, this writes an empty set.
                    r[store.itemsKey] = collection.toSet()
                }
                return Unit
            }
            26 -> {
                val r = receiver as MutablePreferences
                r[(secondArg as LibraryRepository).textKey] = firstArg as String
                return Unit
            }
            27 -> {
                // Stores the backend by enum name.
                val r = receiver as MutablePreferences
                r[(firstArg as PlaybackSettingsStore).libassRenderType] = (secondArg as RenderBackend).name
                return Unit
            }
            // Writes both the mode and the derived enabled flag.
            28 -> {
                persistTrackPrefs(receiver)
                return Unit
            }
            else -> {
                // Index 2, index 4, any negative index and any index above 28 also land here; only
                // the mode name is written, and the enabled flag is left as stored.
                val r = receiver as MutablePreferences
                r[(firstArg as PlaybackSettingsStore).frameRateMatchingMode] = (secondArg as AutoStartMode).name
                return Unit
            }
        }
    }

    /**
     * Writes the mode name and sets the enabled flag to true for every mode except OFF, so the two
     * keys stay consistent.
     */
    private fun persistTrackPrefs(receiver: Any?) {
        val r = receiver as MutablePreferences
        val state = firstArg as PlaybackSettingsStore
        val mode = secondArg as AutoStartMode
        r[state.frameRateMatchingMode] = mode.name
        r[state.frameRateMatchingEnabled] = mode != AutoStartMode.OFF
    }
}
