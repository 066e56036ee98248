package app.ui.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.content.TrailerPreviewPlayer
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.Meta
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Resolves the trailer of [meta] and plays it: the meta's own YouTube trailer first, then TMDB's
 * videos of the title. Nothing found ends the loading without playing.
 */
fun ContentViewModel.playTrailer(meta: Meta) {
    mutableUiState.update { it.copy(isTrailerLoading = true) }
    viewModelScope.launch {
        val year = meta.releaseInfo?.take(4)
        val source = meta.trailers.firstNotNullOfOrNull { it.ytId ?: it.source }
            ?.let { trailerService.getTrailerPlaybackInfoFromUrl("https://www.youtube.com/watch?v=$it", meta.name, year) }
            ?: trailerService.getTrailerPlaybackInfo(meta.name, year.orEmpty(), tmdbIdResolver.resolveTmdbId(meta.id, meta.apiType), meta.apiType)
        mutableUiState.update {
            it.copy(isTrailerLoading = false, isTrailerPlaying = source != null, trailerUrl = source?.videoUrl, trailerAudioUrl = source?.audioUrl)
        }
    }
}

fun ContentViewModel.stopTrailer() {
    mutableUiState.update { it.copy(isTrailerPlaying = false, trailerUrl = null, trailerAudioUrl = null) }
}

/**
 * The page's trailer button, shown when the title names a trailer and the layout settings' "Trailer
 * button" is on. It stands in for the hero's own TrailerButton (icon, label, click and focus
 * callbacks), which HeroSection calls and is not written yet.
 */
@Composable
internal fun DetailsTrailerButton(viewModel: ContentViewModel, meta: Meta, state: MetaDetailsUiState) {
    val enabled by viewModel.settingsStore.detailPageTrailerButtonEnabled.collectAsState(true)
    if (meta.trailers.isEmpty() || !enabled) return
    Button(onClick = { viewModel.playTrailer(meta) }, enabled = !state.isTrailerLoading) {
        Text(stringResource(R.string.hero_play_trailer))
    }
}

/** The playing trailer over the whole page, with its sound; Back stops it. */
@Composable
internal fun TrailerOverlay(viewModel: ContentViewModel, state: MetaDetailsUiState) {
    val url = state.trailerUrl
    if (!state.isTrailerPlaying || url == null) return
    BackHandler { viewModel.stopTrailer() }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        TrailerPreviewPlayer(url, state.trailerAudioUrl, false, {}, Modifier.fillMaxSize())
        Text(stringResource(R.string.hero_press_back_trailer), Modifier.align(Alignment.BottomCenter).padding(24.dp), color = Color.White)
    }
}
