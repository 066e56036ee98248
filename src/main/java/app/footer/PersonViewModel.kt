package app.footer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meta.tmdb.PersonFetchCoroutine
import app.settings3.SettingsRepository
import app.tmdb.TmdbMetadataService
import com.sysalin.tv.data.remote.api.TmdbPersonCombinedCredits
import com.sysalin.tv.data.remote.api.TmdbPersonDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/** One title of a person's filmography: its TMDB id and type ("movie" or "tv"), title and poster path. */
data class PersonCredit(val id: Int, val mediaType: String, val title: String, val posterPath: String?)

/**
 * State of the cast detail page: the name it was opened with, the TMDB details once loaded, the
 * filmography, and the load's error.
 */
data class PersonUiState(
    val name: String,
    val details: TmdbPersonDetails? = null,
    val credits: List<PersonCredit> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
)

/**
 * The cast detail page ("cast_detail/{castId}/{name}?preferCrew="): loads the person's TMDB
 * details and combined credits in the TMDB language. The filmography lists the titles acted in,
 * then those worked on (crew first when preferCrew is set), each title once, newest first.
 */
@HiltViewModel
class PersonViewModel @Inject constructor(
    private val tmdb: TmdbMetadataService,
    private val settings: SettingsRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val castId: Int = savedStateHandle.get<Any>("castId")?.toString()?.toIntOrNull() ?: 0
    private val preferCrew: Boolean = savedStateHandle.get<Any>("preferCrew")?.toString()?.toBooleanStrictOrNull() ?: false

    val uiState = MutableStateFlow(PersonUiState(savedStateHandle.get<String>("name").orEmpty()))

    init {
        load()
    }

    /** Loads the page from the start; the error view's retry calls it again. */
    fun load() {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(isLoading = true, error = null)
            uiState.value = try {
                val language = settings.settings.first().language
                val details = PersonFetchCoroutine(tmdb, castId, language, 1).fetch() as TmdbPersonDetails?
                val credits = PersonFetchCoroutine(tmdb, castId, language, 0).fetch() as TmdbPersonCombinedCredits?
                val cast = credits?.cast.orEmpty().map {
                    PersonCredit(it.id, it.mediaType ?: "movie", it.title ?: it.name ?: "", it.posterPath) to (it.releaseDate ?: it.firstAirDate)
                }
                val crew = credits?.crew.orEmpty().map {
                    PersonCredit(it.id, it.mediaType ?: "movie", it.title ?: it.name ?: "", it.posterPath) to (it.releaseDate ?: it.firstAirDate)
                }
                val ordered = (if (preferCrew) crew.sortedByDescending { it.second } + cast.sortedByDescending { it.second }
                    else cast.sortedByDescending { it.second } + crew.sortedByDescending { it.second })
                uiState.value.copy(
                    name = details?.name ?: uiState.value.name,
                    details = details,
                    credits = ordered.map { it.first }.distinctBy { "${it.mediaType}_${it.id}" },
                    isLoading = false,
                )
            } catch (e: Exception) {
                uiState.value.copy(isLoading = false, error = e.message.orEmpty())
            }
        }
    }
}
