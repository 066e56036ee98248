package app.catalog2

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.StubServers
import app.di.SingletonComponent
import app.footer.PersonViewModel
import app.settings3.SettingsRepository
import app.standIns
import app.tmdb.TmdbMetadataService
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The TMDB pages a details page opens: a company's titles and a person's page, their view
 * models built as ServiceProvider cases 19 and 3 build them, against the TMDB stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TmdbPagesTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Because "tmdb" is named, standIns also sets the local TMDB API key property.
            server = standIns("tmdb")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * A new component is built for each test instance, apart from the one the application holds.
     */
    private val component = SingletonComponent(ApplicationContextModule(RuntimeEnvironment.getApplication() as Application))
    /**
     * Each read of these getters asks the component again and casts to the concrete class.
     */
    private val tmdb get() = component.watchHistoryRepository.get() as TmdbMetadataService
    private val settings get() = component.tmdbSettingsStore.get() as SettingsRepository

    /** Runs the main thread until [done] holds (the view models load on it), for at most 10 s. */
    private fun runUntil(done: () -> Boolean) {
        // The wait is bounded at 10 s and ends without failing, so a stalled load surfaces as a
        // failing assertion afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aCompanyPageListsTheCompanysTitles() {
        // The entity id is passed as an Int and the other arguments as Strings.
        val handle = SavedStateHandle(mapOf("entityKind" to "company", "entityId" to 940001, "entityName" to "Harbor Pictures", "sourceType" to "movie"))
        val loader = TmdbEntityLoader(tmdb, settings, handle)
        // uiState stays null until the load ends.
        runUntil { loader.uiState.value != null }

        // The cast fails the test if the load ended with anything but Success.
        val data = (loader.uiState.value as Success).data
        assertEquals("Harbor Pictures", data.header.name)
        val titles = data.rails.flatMap { rail -> rail.items.map { it.name } }
        assertTrue(titles.toString(), titles.containsAll(listOf("Harbor Lights", "Iron Valley")))
    }

    @Test
    fun aPersonPageShowsTheDetailsAndTheFilmography() {
        val person = PersonViewModel(tmdb, settings, SavedStateHandle(mapOf("castId" to "930001", "name" to "Mara Quill")))
        // Loading ends either way, so the error is checked before the details are read.
        runUntil { !person.uiState.value.isLoading }

        val state = person.uiState.value
        assertEquals(null, state.error)
        assertEquals("Portside", state.details!!.placeOfBirth)
        assertTrue(state.credits.isNotEmpty())
    }
}
