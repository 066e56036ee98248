package app.player

import androidx.lifecycle.viewModelScope
import app.player2.PlayerViewModel
import app.coroutines.Success
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Other sources for this video from every stream addon: the list once all addons have
 * answered, without the stream playing now, and its first entry offered as the suggestion.
 * [PlayerViewModel.suggestionsKey] names the video the list is for, so a repeat call for it loads
 * nothing.
 */
fun PlayerViewModel.loadSourceSuggestions(contentId: String, contentType: String, videoId: String?) {
    val key = "$contentType|${videoId ?: contentId}"
    if (suggestionsKey == key) return
    suggestionsKey = key
    viewModelScope.launch {
        val result = streamRepository.getStreams(contentType, videoId ?: contentId, null, null).lastOrNull()
        val playing = currentStreamUrl ?: streamUrl
        val sources = (result as? Success)?.data.orEmpty().flatMap { it.streams }
            .filter { it.url != null && it.url != playing }
        // A newer call, or suggestions turned off meanwhile, wins over this answer.
        if (suggestionsKey != key || !suggestionsEnabled) return@launch
        suggestedSources = sources
        _uiState.update { it.copy(suggestion = sources.firstOrNull()) }
    }
}
