package app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.NavController
import app.di.SingletonComponent
import app.navigation2.RouteUrls
import app.settings3.ProviderKeys
import app.sync.AddonRepository2
import app.sync.Approved
import app.sync.TraktClient
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.prefs.Preferences

/**
 * The stand-in servers named in [only], with the app's services pointed at them: their port base,
 * and the keys of the TMDB and Trakt stand-ins when they are named ([traktSecret]: Trakt's client
 * secret too, which makes Trakt connectable).
 */
fun standIns(only: String, traktSecret: Boolean = false): StubServers {
    val server = StubServers(only)
    System.setProperty("sysalin.services.portBase", "${server.portBase}")
    if ("tmdb" in only) System.setProperty("sysalin.tmdb.apiKey", "local-tmdb-key")
    if ("trakt" in only) System.setProperty("sysalin.trakt.clientId", "local-trakt-client")
    if (traktSecret) System.setProperty("sysalin.trakt.clientSecret", "local-trakt-secret")
    // The account client keeps its session in the user's Java preferences under its URL; a port an
    // earlier run used must not start signed in.
    Preferences.userRoot().remove("sb-127-0-0-1:${server.portBase + 8}-session")
    return server
}

/** The app's singleton component, as BehindTheCheckApplication holds it. */
val appComponent: SingletonComponent
    get() = (RuntimeEnvironment.getApplication() as BehindTheCheckApplication).generatedComponent() as SingletonComponent

/** The addon stand-in of [server] as the one addon installed, stored as the addon manager stores it. */
fun installAddon(server: StubServers) = runBlocking {
    (appComponent.addonPreferences.get() as ProviderKeys).updateAddonUrls { listOf("http://127.0.0.1:${server.portBase}/manifest.json") }
}

/** The addon stand-in of [server] added to the installed addons, as the addon manager adds one. */
fun addAddon(server: StubServers) = runBlocking {
    (appComponent.addonRepository.get() as AddonRepository2).addAddon("http://127.0.0.1:${server.portBase}/manifest.json")
}

/** MainActivity, started as the launcher starts it. */
fun startMain(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

/** Waits until a shown text contains [text], moving the app's clock on by [stepMs] and laying out. */
fun ScreenDriver.shows(text: String, timeoutMs: Long = 30_000, stepMs: Long = 100): Boolean = idleUntil(timeoutMs) {
    ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
    layOut()
    texts().any { text in it }
}

/** The first run's layout choice: CLASSIC, once it shows, then Continue. */
fun ScreenDriver.pickClassic() {
    idle()
    idleUntil { "CLASSIC" in texts() }
    click("CLASSIC")
    click("Continue")
}

/** Lays the screen out (ScreenDriver's idle does not) and lets the app's clock run [seconds]. */
fun ScreenDriver.settle(activity: MainActivity, seconds: Int = 1) = repeat(seconds * 2) {
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    layOut()
    idle()
}

/**
 * A first run on CLASSIC, then Settings, "Account": the code shown is confirmed from the other
 * device and the app polls until it is signed in.
 */
fun signInWithCode(screen: ScreenDriver, activity: MainActivity, server: StubServers) {
    screen.pickClassic()
    screen.settle(activity)
    screen.click("Expand sidebar")
    screen.click("Settings")
    screen.settle(activity)
    screen.click("Account")
    screen.idleUntil { screen.settle(activity); "Enter this code on your other device" in screen.texts() }
    val code = screen.texts().first { it.length == 8 && it.all(Char::isLetterOrDigit) }
    accountCall(server, "rest/v1/rpc/claim_sync_code", """{"p_code":"$code"}""")
    screen.idleUntil { screen.settle(activity); activity.authManager.authState.value is AuthState.FullAccount }
}

/** A POST to the account stand-in as another device makes it, signed in as the account's user. */
fun accountCall(server: StubServers, path: String, body: String): String {
    fun post(path: String, body: String, token: String?): String {
        val connection = URL("http://127.0.0.1:${server.portBase + 8}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("apikey", "local-supabase-anon-key")
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }
    val session = post("auth/v1/token?grant_type=password", """{"email":"viewer@local.test","password":"local-password"}""", null)
    return post(path, body, Regex("\"access_token\":\"([^\"]+)\"").find(session)!!.groupValues[1])
}

/** A second profile, "Kids", added to the account as another device adds it. */
fun addKidsProfile(server: StubServers) = accountCall(server, "rest/v1/profiles", """{"id":2,"name":"Kids","avatar_color_hex":"#43A047"}""")

/**
 * Signed in on a first run, the account's profiles pulled as the app resumes and "Main" picked,
 * then Settings, "Profiles".
 */
fun profilesSettings(server: StubServers): Pair<MainActivity, ScreenDriver> {
    val controller = startMain()
    val activity = controller.get()
    val screen = ScreenDriver(activity)
    signInWithCode(screen, activity, server)
    controller.pause().resume()
    screen.idleUntil { screen.settle(activity); "Kids" in screen.texts() }
    screen.click("Main")
    screen.settle(activity)
    screen.click("Expand sidebar")
    screen.click("Settings")
    screen.settle(activity)
    screen.click("Profiles")
    screen.settle(activity)
    return activity to screen
}

/** Signed in on a first run; the next start, until its profile picker shows "Kids". */
fun profilePicker(server: StubServers): Pair<MainActivity, ScreenDriver> {
    val first = startMain()
    signInWithCode(ScreenDriver(first.get()), first.get(), server)
    first.pause().stop().destroy()

    val activity = startMain().get()
    val screen = ScreenDriver(activity)
    screen.idleUntil { screen.settle(activity); "Kids" in screen.texts() }
    return activity to screen
}

/** Trakt connected beforehand, as on the Trakt settings screen; gives the Authorization value. */
fun connectTrakt(server: StubServers): String = runBlocking {
    val client = appComponent.searchRepository.get() as TraktClient
    val code = client.startDeviceAuth()!!
    URL("http://127.0.0.1:${server.portBase + 2}/activate?user_code=${code.userCode}").readText()
    Thread.sleep(1_100)
    assertEquals(Approved, client.pollDeviceToken())
    client.loadSession()!!
}

/** The player route the stream list opens for Harbor Lights' [file] on the addon stand-in, shown as [quality]. */
fun harborLightsRoute(server: StubServers, file: String, quality: String) = RouteUrls.playerRoute(
    "http://127.0.0.1:${server.portBase}/media/$file", "Harbor Lights", "Local $quality", "2019",
    null, "tt9000001", "movie", "Harbor Lights", null, null, null, "tt9000001", null, null, null, null,
    false, true, false, file, null, null, false, "Local Stand-in Addon", null, "Harbor Lights $quality",
)

/** The nav host's controller, reached from the sidebar's Home item, whose click navigates with it. */
fun ScreenDriver.navController(): NavController {
    val node = nodes().first { "Home" in textsOf(it) && SemanticsActions.OnClick in it.config }
    val seen = mutableSetOf<Any>()
    var level = listOf<Any>(node.config[SemanticsActions.OnClick].action!!)
    repeat(5) {
        level.firstOrNull { it is NavController }?.let { return it as NavController }
        level = level.filter { seen.add(it) && !it.javaClass.name.startsWith("java.") }.flatMap { value ->
            generateSequence<Class<*>>(value.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { !it.type.isPrimitive && !java.lang.reflect.Modifier.isStatic(it.modifiers) }
                .mapNotNull { runCatching { it.isAccessible = true; it.get(value) }.getOrNull() }.toList()
        }
    }
    error("no NavController")
}
