/*
 * Drives the Plugins settings section against a local HTTP server that serves a repository
 * manifest naming one scraper, plus that scraper's script, and answers 404 for any other path. One
 * test adds the repository, switches its scraper off, checks the plugins preferences, then removes
 * the repository. The other two tests point at a missing manifest, typed on the TV or posted from
 * the phone page, and expect the HTTP 404 message with nothing added. Both servers start once for
 * the class and stop after all its tests.
 */
package app.plugin

import android.content.Context
import app.StubServers
import app.standIns
import app.ui.compose4.SettingsSection
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.BehindTheCheckApplication
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLEncoder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plugins screen from Settings: a repository added by its manifest URL (served here, a
 * manifest with one scraper), its scraper listed and switched off, the repository removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PluginsTest {
    companion object {
        private lateinit var server: StubServers
        /**
         * Port 0 lets the system pick a free port, so every URL is built from
         * repository.address.port after binding.
         */
        private val repository = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

        @BeforeClass
        @JvmStatic
        fun startServers() {
            server = standIns("supabase")
            val files = mapOf(
                "/manifest.json" to """{"id": "local.repo", "name": "Local Repo", "scrapers": [{"id": "local.scraper", "name": "Local Scraper", "filename": "scraper.js"}]}""",
                "/scraper.js" to "async function getStreams(tmdbId, mediaType, season, episode) { return []; }",
            )
            // A known path gets 200 with its exact byte count; any other path gets 404 with length
            // -1, which HttpServer treats as no body. The use block closes the response body in
            // both cases so each exchange completes.
            repository.createContext("/") { exchange ->
                val body = files[exchange.requestURI.path]?.toByteArray()
                exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
                exchange.responseBody.use { if (body != null) it.write(body) }
            }
            repository.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            repository.stop(0)
            server.close()
        }
    }

    @Test
    fun addsARepositoryTogglesItsScraperAndRemovesIt() {
        val plugins = SettingsSection("Plugins")
        assertTrue(plugins.waitFor { "Plugins enabled" in it && "No repositories" in it })
        plugins.type("http://127.0.0.1:${repository.address.port}/manifest.json")
        plugins.click("Add repository")
        assertTrue(plugins.waitFor { "Local Repo" in it && "Local Scraper" in it })
        plugins.click("Local Scraper")
        // The switch shows its state by drawing alone; what it switched is read back from the plugins store.
        val store = RuntimeEnvironment.getApplication().getSharedPreferences("plugins", Context.MODE_PRIVATE)
        // The store keeps the ids of switched-off scrapers, so one click on the enabled scraper
        // leaves exactly the set {"local.scraper"}.
        assertEquals(setOf("local.scraper"), store.getStringSet("disabled_scrapers", null))
        plugins.click("Remove")
        assertTrue(plugins.waitFor { "No repositories" in it && "Local Repo" !in it })
    }

    /** A repository URL that answers 404: nothing is added, and the screen says why until the next change. */
    @Test
    fun aRepositoryThatFailsIsNotAdded() {
        val plugins = SettingsSection("Plugins")
        assertTrue(plugins.waitFor { "No repositories" in it })
        plugins.type("http://127.0.0.1:${repository.address.port}/missing/manifest.json")
        plugins.click("Add repository")
        // The manifest at /missing/ is not in the server's files, so the add fails with the 404
        // that the server answers.
        assertTrue("failure in ${plugins.screen.texts()}", plugins.waitFor { texts -> texts.any { "HTTP 404" in it } })
        assertTrue("No repositories" in plugins.screen.texts() && "Repository added" !in plugins.screen.texts())
        // A good URL next, while the failure still shows (five seconds): its success replaces that message.
        plugins.type("http://127.0.0.1:${repository.address.port}/manifest.json")
        plugins.screen.click("Add repository")
        assertTrue(plugins.screen.idleUntil { "Repository added" in plugins.screen.texts() })
        // The failure message would otherwise still be showing at this point, so its absence right
        // after "Repository added" shows that the success replaced it.
        assertFalse(plugins.screen.texts().toString(), plugins.screen.texts().any { "HTTP 404" in it })
    }

    /** The same failure proposed from a phone (QR mode) and confirmed on the TV. */
    @Test
    fun aRepositoryAPhoneProposesThatFailsSaysWhy() {
        val plugins = SettingsSection("Plugins")
        plugins.click("Manage from phone")
        assertTrue(plugins.waitFor { texts -> texts.any { it.startsWith("http://") } })
        // Everything after the last colon of the shown address is taken as the port, so this
        // relies on that address ending with its port.
        val port = plugins.screen.texts().first { it.startsWith("http://") }.substringAfterLast(':')
        val post = URL("http://127.0.0.1:$port/change").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        val missing = "http://127.0.0.1:${repository.address.port}/missing/manifest.json"
        // The URL is form-encoded so it travels as the single value of the repositories field.
        post.outputStream.use { it.write("repositories=${URLEncoder.encode(missing, "UTF-8")}".toByteArray()) }
        assertEquals(200, post.responseCode)
        // The posted change applies only after it is confirmed in the TV's dialog, which is why
        // the 404 is awaited after the click on Confirm.
        assertTrue(plugins.screen.idleUntil { "Confirm plugin changes" in plugins.screen.dialogTexts() })
        plugins.screen.clickInDialog("Confirm")
        assertTrue("failure in ${plugins.screen.texts()}", plugins.waitFor { texts -> texts.any { "HTTP 404" in it } })
        // When the proposed repository fails, the error takes the place of the "Repositories
        // updated" message.
        assertTrue("Repositories updated" !in plugins.screen.texts())
    }
}
