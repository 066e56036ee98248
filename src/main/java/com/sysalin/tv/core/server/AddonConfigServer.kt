package com.sysalin.tv.core.server

import io.ktor.http.ContentType
import io.ktor.server.application.Application
import io.ktor.server.cio.CIO
import io.ktor.server.cio.CIOApplicationEngine
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.receiveParameters
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Local web server a phone opens from the QR code on the addon manager: it shows the installed
 * addons and catalogs and sends a proposed change back to the TV, which confirms or rejects it.
 */
class AddonConfigServer private constructor(
    private val pageState: () -> Any?,
    private val onChange: (PendingAddonChange) -> Any?,
    private val status: () -> Any?,
) {
    /** An installed addon as the page lists it. */
    data class AddonInfo(val baseUrl: String, val name: String, val description: String?)

    /** A catalog row; disableKey is the key the disabled set holds. */
    data class CatalogInfo(
        val key: String,
        val disableKey: String,
        val name: String,
        val addonName: String,
        val type: String,
        val disabled: Boolean,
    )

    /** What the page shows: the addons and the catalogs, each in the TV's order. */
    data class PageState(val addons: List<AddonInfo>, val catalogs: List<CatalogInfo>)

    /** A change sent from the phone: the addon URLs, the catalog order and the disabled catalogs. */
    data class PendingAddonChange(
        val id: String,
        val addonUrls: List<String>,
        val catalogOrder: List<String>,
        val disabledCatalogs: List<String>,
    )

    private lateinit var server: EmbeddedServer<CIOApplicationEngine, CIOApplicationEngine.Configuration>
    private val rejected = ConcurrentHashMap.newKeySet<String>()

    var listeningPort: Int = 0
        private set

    fun stop() {
        server.stop(500, 1000)
    }

    /** Marks a change as rejected on the TV, so the phone's status request reports it. */
    fun rejectChange(id: String) {
        rejected.add(id)
    }

    private fun Application.routes() {
        routing {
            get("/") { call.respondText(page(pageState() as PageState), ContentType.Text.Html) }
            get("/api/state") { call.respondText(stateJson(pageState() as PageState), ContentType.Application.Json) }
            get("/api/change") {
                val id = call.request.queryParameters["id"].orEmpty()
                call.respondText(
                    "{\"id\":${formatValue(id)},\"rejected\":${formatValue(id in rejected)}}",
                    ContentType.Application.Json,
                )
            }
            post("/change") {
                val form = call.receiveParameters()
                val change = PendingAddonChange(
                    UUID.randomUUID().toString(),
                    lines(form["addons"]),
                    lines(form["catalogs"]),
                    form.getAll("disabled").orEmpty(),
                )
                onChange(change)
                call.respondText(
                    "<html><body><p>Sent. Confirm the change on the TV.</p>" +
                        "<p><a href=\"/api/change?id=${change.id}\">Status</a> · <a href=\"/\">Back</a></p></body></html>",
                    ContentType.Text.Html,
                )
            }
        }
    }

    private fun stateJson(state: PageState): String = buildString {
        append("{\"addons\":[")
        append(state.addons.joinToString(",") {
            "{\"baseUrl\":${formatValue(it.baseUrl)},\"name\":${formatValue(it.name)},\"description\":${formatValue(it.description)}}"
        })
        append("],\"catalogs\":[")
        append(state.catalogs.joinToString(",") {
            "{\"key\":${formatValue(it.key)},\"disableKey\":${formatValue(it.disableKey)},\"name\":${formatValue(it.name)}," +
                "\"addonName\":${formatValue(it.addonName)},\"type\":${formatValue(it.type)},\"disabled\":${formatValue(it.disabled)}}"
        })
        append("],\"status\":${formatValue(status())}}")
    }

    private fun page(state: PageState): String = buildString {
        append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">")
        append("<title>Addons</title></head><body><h1>Addons</h1><ul>")
        for (addon in state.addons) {
            append("<li><b>${formatText(addon.name)}</b> ${formatText(addon.baseUrl)}<br>${formatText(addon.description.orEmpty())}</li>")
        }
        append("</ul><form method=\"post\" action=\"/change\">")
        append("<p>Addon URLs, one a line, in order:</p><textarea name=\"addons\" rows=\"8\" cols=\"60\">")
        append(formatText(state.addons.joinToString("\n") { it.baseUrl }))
        append("</textarea><h2>Catalogs</h2><p>Catalog order, one key a line:</p><textarea name=\"catalogs\" rows=\"8\" cols=\"60\">")
        append(formatText(state.catalogs.joinToString("\n") { it.key }))
        append("</textarea><p>Disabled on Home:</p>")
        for (catalog in state.catalogs) {
            val checked = if (catalog.disabled) " checked" else ""
            append("<label><input type=\"checkbox\" name=\"disabled\" value=\"${formatText(catalog.disableKey)}\"$checked> ")
            append("${formatText(catalog.addonName)} – ${formatText(catalog.name)} (${formatText(catalog.type)})</label><br>")
        }
        append("<p><button type=\"submit\">Send to TV</button></p></form></body></html>")
    }

    companion object {
        /** First port tried; the next ones are tried while a port is taken. */
        private const val FIRST_PORT = 8080
        private const val PORT_COUNT = 20

        /**
         * Starts a server on the first free port on all interfaces, or returns null if none is free.
         * pageState gives a [PageState], onChange takes each change the phone sends and status gives
         * the value the state JSON reports as status.
         */
        fun startOnAvailablePort(
            pageState: () -> Any?,
            onChange: (PendingAddonChange) -> Any?,
            status: () -> Any?,
        ): AddonConfigServer? {
            val configServer = AddonConfigServer(pageState, onChange, status)
            val port = startOnFirstFreePort(FIRST_PORT, PORT_COUNT) { port ->
                configServer.server = embeddedServer(CIO, port = port, host = "0.0.0.0") { with(configServer) { routes() } }
                configServer.server.start(wait = false)
            } ?: return null
            configServer.listeningPort = port
            return configServer
        }

        /** A value as a JSON literal. */
        fun formatValue(value: Any?): String = when (value) {
            null -> "null"
            is Boolean, is Number -> value.toString()
            else -> JSONObject.quote(value.toString())
        }

        /** Text escaped for HTML. */
        fun formatText(text: String): String =
            text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
    }
}

/** Non-blank trimmed lines of a form field. */
internal fun lines(text: String?): List<String> =
    text.orEmpty().lines().map { it.trim() }.filter { it.isNotEmpty() }

/** Runs start on each port from first on until one binds; returns that port, or null. */
internal fun startOnFirstFreePort(first: Int, count: Int, start: (Int) -> Unit): Int? {
    for (port in first until first + count) {
        try {
            start(port)
            return port
        } catch (e: Exception) {
            // The port is taken; the next one is tried.
        }
    }
    return null
}
