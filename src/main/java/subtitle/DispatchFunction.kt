package subtitle

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.density.DensityInfo
import app.dispatch2.ComposeLayoutState
import app.dispatch2.LocalValueReader
import app.sync3.WatchProgressSync
import collections.ListConversions
import com.sysalin.tv.data.remote.api.TmdbMovieReleaseDateCountry
import com.sysalin.tv.data.remote.api.TmdbMovieReleaseDateItem
import com.sysalin.tv.domain.model.WatchProgress
import focus.Focusable
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.adjustRequest
import io.ktor.client.request.applyRequest
import io.ktor.client.request.buildRequest
import io.ktor.client.request.configureRequest
import io.ktor.client.request.customizeRequest
import io.ktor.client.request.decorateRequest
import io.ktor.client.request.finishRequest
import io.ktor.client.request.initRequest
import io.ktor.client.request.populateRequest
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setupRequest
import java.util.Locale
import json.ResetHomeLayoutEvent
import jsonformat.EscapeTable
import layout.HeroLayoutConfig
import layout.HeroLayoutConfigKey
import layout.HeroLayoutTokens
import layout.IntHolder
import layout.PushSyncState
import lifecycle.Releasable
import measure.MeasureReceiver
import platform.NonTvPlatform
import platform.TvPlatform
import settings.HomeSettingsViewModel
import ui.semantics.PullSyncState
import ui.semantics.SemanticsPropertyKeys
import ui.semantics.SemanticsReceiver

/** Single-argument function whose behaviour is selected by [kind]. */
class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * The sync argument is never read; this always builds the kind 11 function.
     */
    constructor(sync: WatchProgressSync) : this(11)

    /**
     * Each kind casts p1 to its own type, so a wrong argument throws ClassCastException; kinds
     * outside 0 to 28 fall to the last branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Joins capture groups 1 and 2 with a dot, so "0:01:02:50" matched as H:MM:SS:FF becomes
        // "0:01:02.50".
        0 -> {
            (p1 as MatchResult).let { it.groupValues[1] + "." + it.groupValues[2] }
        }
        // Produces the escaped key, a colon, then the value's string form.
        2 -> {
            (p1 as Map.Entry<String, ResetHomeLayoutEvent>).let {
                StringBuilder().apply {
                    EscapeTable.appendEscaped(it.key, this)
                    append(':')
                    append(it.value)
                }.toString()
            }
        }
        3 -> {
            (p1 as Releasable).release()
            Unit
        }
        // Only checks the argument's type and returns Unit.
        4 -> {
            p1 as MeasureReceiver
            Unit
        }
        5 -> {
            (p1 as Long).javaClass
            Unit
        }
        6 -> {
            (p1 as ComposeLayoutState).let {
                val layoutToken = HeroLayoutTokens.value
                val localContext = LocalContext
                val context = LocalValueReader.readLocal(it, localContext) as Context
                val densityInfo = LocalValueReader.readLocal(it, HomeSettingsViewModel.densityInfoKey) as DensityInfo
                // Without a HeroLayoutConfig the result is null and no state is built.
                val config = LocalValueReader.readLocal(it, HeroLayoutConfigKey.local) as HeroLayoutConfig?
                config?.let { PushSyncState(context, densityInfo, it.primary, it.secondary) }
            }
        }
        7 -> {
            (p1 as SemanticsReceiver).let { receiver ->
                val value = PullSyncState.initial
                val key = SemanticsPropertyKeys.pullSyncState
                receiver.set(key, value)
                Unit
            }
        }
        8 -> {
            (p1 as Int).let { IntHolder(it) }
        }
        9 -> {
            (p1 as Pair<String, String>).let { it.first + "=" + it.second }
        }
        10 -> {
            (p1 as Map.Entry<String, ResetHomeLayoutEvent>).let { it.key + "=" + it.value }
        }
        // Keeps an entry only for series or tv content, compared case-insensitively, with season
        // and episode set and a key differing from contentId; otherwise null.
        11 -> {
            (p1 as Map.Entry<String, WatchProgress>).let { entry ->
                val watchProgress = entry.value
                val type = watchProgress.contentType
                val validTypes = setOf("series", "tv")
                val typeLower = type.lowercase(Locale.ROOT)
                if (typeLower in validTypes && watchProgress.season != null && watchProgress.episode != null && entry.key != watchProgress.contentId) {
                    watchProgress
                } else {
                    null
                }
            }
        }
        12 -> {
            // A null releaseDates list is converted as an empty list.
            ListConversions.convert((p1 as TmdbMovieReleaseDateCountry).releaseDates ?: emptyList())
        }
        // A null certification stays null; otherwise surrounding whitespace is trimmed.
        13 -> {
            (p1 as TmdbMovieReleaseDateItem).certification?.let { it.trim() }
        }
        14 -> {
            (p1 as ComposeLayoutState).let {
                val localContext = LocalContext
                val context = LocalValueReader.readLocal(it, localContext) as Context
                // Devices reporting the leanback feature get TvPlatform; all others get
                // NonTvPlatform.
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    NonTvPlatform.instance
                } else {
                    TvPlatform.instance
                }
            }
        }
        // Always true whatever the Focusable.
        15 -> {
            (p1 as Focusable).let { !false }
        }
        16 -> {
            (p1 as String).let { it.trim() }
        }
        // True for any non-empty string, including whitespace only.
        17 -> {
            (p1 as String).let { it.length > 0 }
        }
        // Two lowercase hex digits; negative bytes are formatted unsigned, so -1 gives "ff" and 10
        // gives "0a".
        18 -> {
            (p1 as Byte).let { String.format("%02x", it) }
        }
        19 -> {
            prepareRequest(p1 as io.ktor.client.request.HttpRequestBuilder)
        }
        20 -> {
            setupRequest(p1 as io.ktor.client.request.HttpRequestBuilder)
        }
        21 -> {
            configureRequest(p1 as io.ktor.client.request.HttpRequestBuilder)
        }
        22 -> {
            buildRequest(p1 as io.ktor.client.request.HttpRequestBuilder)
        }
        23 -> {
            initRequest(p1 as io.ktor.client.request.HttpRequestBuilder)
        }
        24 -> {
            decorateRequest(p1 as io.ktor.client.request.HttpRequestBuilder)
        }
        25 -> {
            customizeRequest(p1 as io.ktor.client.request.HttpRequestBuilder)
        }
        26 -> {
            adjustRequest(p1 as io.ktor.client.request.HttpRequestBuilder)
        }
        27 -> {
            populateRequest(p1 as io.ktor.client.request.HttpRequestBuilder)
        }
        28 -> {
            finishRequest(p1 as io.ktor.client.request.HttpRequestBuilder)
        }
        else -> {
            applyRequest(p1 as io.ktor.client.request.HttpRequestBuilder)
        }
    }
}
