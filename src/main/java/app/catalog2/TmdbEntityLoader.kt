package app.catalog2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meta.tmdb.EntityKind
import app.meta.tmdb.MediaType
import app.meta.tmdb.MetaRepository
import app.meta.tmdb.ProviderSourceLoader
import app.meta.tmdb.SourceRole
import app.meta.tmdb.TmdbEntityBrowseData
import app.meta.tmdb.TmdbEntityRail
import app.settings3.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Backs the TMDB company / network / collection page
 * ("tmdb_entity_browse/{entityKind}/{entityId}/{entityName}?sourceType="): loads the entity's
 * header and first page of each rail, then pages one rail at a time (CatalogFunction kind 0,
 * LoadCatalogJob). uiState is null while loading.
 */
@HiltViewModel
class TmdbEntityLoader @Inject constructor(
    internal val metaRepository: MetaRepository,
    internal val config: SettingsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val entityKind: EntityKind =
        EntityKind.values().first { it.value == savedStateHandle.get<String>("entityKind") }
    val id: Int = savedStateHandle.get<Int>("entityId") ?: 0
    /** The name the page was opened with, shown until the header is loaded. */
    val header: String = savedStateHandle.get<String>("entityName").orEmpty()
    private val sourceType: String = savedStateHandle.get<String>("sourceType").orEmpty()

    val uiState = MutableStateFlow<CatalogResult?>(null)

    /** Rails with a page request running, keyed "mediaType_railType". */
    val inFlight: MutableSet<String> = ConcurrentHashMap.newKeySet()

    init {
        load()
    }

    /** Loads the page from the start; the error view's retry calls it again. */
    fun load() {
        viewModelScope.launch {
            uiState.value = null
            inFlight.clear()
            uiState.value = try {
                val language = config.tmdbSettings.first().language
                val data = ProviderSourceLoader(metaRepository, language, sourceType, entityKind, id, header).load()
                if (data != null) Success(data) else Error("")
            } catch (e: Exception) {
                Error(e.message.orEmpty())
            }
        }
    }

    companion object {
        /** The data with the one rail of [mediaType] and [railType] replaced by [transform]'s result. */
        fun updateRail(
            data: TmdbEntityBrowseData,
            mediaType: MediaType,
            railType: SourceRole,
            transform: (TmdbEntityRail) -> TmdbEntityRail
        ): TmdbEntityBrowseData =
            data.copy(rails = data.rails.map { rail ->
                if (rail.mediaType == mediaType && rail.railType == railType) transform(rail) else rail
            })
    }
}
