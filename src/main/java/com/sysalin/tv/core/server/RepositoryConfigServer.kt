package com.sysalin.tv.core.server

import com.sysalin.tv.core.server.AddonConfigServer.Companion.formatText
import com.sysalin.tv.core.server.AddonConfigServer.Companion.formatValue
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
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Local web server a phone opens from the QR code on the plugins screen: it lists the plugin
 * repositories and sends a proposed list of repository URLs back to the TV for confirmation.
 */
class RepositoryConfigServer private constructor(
    private val repositories: () -> Any?,
    private val onChange: (PendingRepoChange) -> Any?,
    private val status: () -> Any?,
) {
    /** An installed repository as the page lists it. */
    data class RepositoryInfo(val url: String, val name: String, val description: String?)

    /** A change sent from the phone: the whole proposed list of repository URLs. */
    data class PendingRepoChange(val id: String, val proposedUrls: List<String>)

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

    @Suppress("UNCHECKED_CAST")
    private fun list(): List<RepositoryInfo> = repositories() as List<RepositoryInfo>

    private fun Application.routes() {
        routing {
            get("/") { call.respondText(page(list()), ContentType.Text.Html) }
            get("/api/state") {
                val list = list().joinToString(",") {
                    "{\"url\":${formatValue(it.url)},\"name\":${formatValue(it.name)},\"description\":${formatValue(it.description)}}"
                }
                call.respondText("{\"repositories\":[$list],\"status\":${formatValue(status())}}", ContentType.Application.Json)
            }
            get("/api/change") {
                val id = call.request.queryParameters["id"].orEmpty()
                call.respondText(
                    "{\"id\":${formatValue(id)},\"rejected\":${formatValue(id in rejected)}}",
                    ContentType.Application.Json,
                )
            }
            post("/change") {
                val change = PendingRepoChange(UUID.randomUUID().toString(), lines(call.receiveParameters()["repositories"]))
                onChange(change)
                call.respondText(
                    "<html><body><p>Sent. Confirm the change on the TV.</p>" +
                        "<p><a href=\"/api/change?id=${change.id}\">Status</a> · <a href=\"/\">Back</a></p></body></html>",
                    ContentType.Text.Html,
                )
            }
        }
    }

    private fun page(list: List<RepositoryInfo>): String = buildString {
        append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">")
        append("<title>Plugin repositories</title></head><body><h1>Plugin repositories</h1><ul>")
        for (repository in list) {
            append("<li><b>${formatText(repository.name)}</b> ${formatText(repository.url)}<br>${formatText(repository.description.orEmpty())}</li>")
        }
        append("</ul><form method=\"post\" action=\"/change\"><p>Repository manifest URLs, one a line:</p>")
        append("<textarea name=\"repositories\" rows=\"8\" cols=\"60\">")
        append(formatText(list.joinToString("\n") { it.url }))
        append("</textarea><p><button type=\"submit\">Send to TV</button></p></form></body></html>")
    }

    companion object {
        private const val FIRST_PORT = 8090
        private const val PORT_COUNT = 20

        /**
         * Starts a server on the first free port on all interfaces, or returns null if none is free.
         * repositories gives a list of [RepositoryInfo], onChange takes each change the phone sends
         * and status gives the value the state JSON reports as status.
         */
        fun startOnAvailablePort(
            repositories: () -> Any?,
            onChange: (PendingRepoChange) -> Any?,
            status: () -> Any?,
        ): RepositoryConfigServer? {
            val configServer = RepositoryConfigServer(repositories, onChange, status)
            val port = startOnFirstFreePort(FIRST_PORT, PORT_COUNT) { port ->
                configServer.server = embeddedServer(CIO, port = port, host = "0.0.0.0") { with(configServer) { routes() } }
                configServer.server.start(wait = false)
            } ?: return null
            configServer.listeningPort = port
            return configServer
        }
    }
}
