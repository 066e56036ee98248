package subtitle

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import app.settings2.DefaultValueProvider
import json.DescriptorBlock
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.density.DensityInfo
import app.dispatch2.ComposeLayoutState
import app.dispatch2.LocalValueReader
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

// Library kinds of the R8-merged DispatchFunction; the real libraries' copies are built.
// Kind 1: kotlinx.serialization's JsonElement descriptor (its five element descriptors, built from
// DefaultValueProvider's library kinds 20 to 24).

        // Adds the five element descriptors in this fixed order; the order sets each element's
        // index.
        1 -> {
            (p1 as ClassSerialDescriptorBuilder).element("JsonPrimitive", DescriptorBlock(DefaultValueProvider(20)))
            (p1 as ClassSerialDescriptorBuilder).element("JsonNull", DescriptorBlock(DefaultValueProvider(21)))
            (p1 as ClassSerialDescriptorBuilder).element("JsonLiteral", DescriptorBlock(DefaultValueProvider(22)))
            (p1 as ClassSerialDescriptorBuilder).element("JsonObject", DescriptorBlock(DefaultValueProvider(23)))
            (p1 as ClassSerialDescriptorBuilder).element("JsonArray", DescriptorBlock(DefaultValueProvider(24)))
            Unit
        }

// Kind 2: kotlinx.serialization's JsonObject.toString entry (quoted key, colon, value). Kinds 3
// and 4: library callbacks (a handle's release, an empty placement block); their argument types
// stand in no app package.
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

// Kind 6: foundation's overscroll factory default (context, density and the overscroll
// configuration's glow colour and padding; null without a configuration). Kind 7: foundation's
// progressSemantics (indeterminate progress range). Kind 8: an index wrapped as a lazy-layout
// key. Kind 10: a JSON object's entries as key=value (a JsonElement map, as kind 2).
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
        10 -> {
            (p1 as Map.Entry<String, ResetHomeLayoutEvent>).let { it.key + "=" + it.value }
        }

// Kind 14: foundation's bring-into-view spec default (the pivot spec on leanback devices). Kind
// 15: a focus-node predicate that accepts every node.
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

// Kinds 19 to 28 and the fallback: ktor HttpRequestBuilder blocks.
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
*/
