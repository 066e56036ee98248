package app.display

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.catalog2.CatalogFunction
import app.catalog2.Error
import app.catalog2.Success
import app.catalog2.TmdbEntityLoader
import app.compose.invokeComposable
import app.theme.AppColors
import app.ui.content.PosterCard
import app.ui.content.PosterCardStyle
import com.skrcatelog.app.R

/** Holder of the TMDB entity browse route's root in the compiled form the nav host calls. */
object IntArrays {
    /**
     * The company / network page ([EntityBrowseScreen]); a null view model is the route's one.
     * [onOpenDetail] is a NavActionFunction3, which takes (id, type, addon base URL).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(
        viewModel: TmdbEntityLoader?,
        onBack: () -> Unit,
        onOpenDetail: (String, Int, String) -> Unit,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) {
        EntityBrowseScreen(viewModel ?: hiltViewModel(), onBack, onOpenDetail as (String, String, String?) -> Unit)
    }
}

/** Poster size of the entity page (dp): width, height, corner radius, border, focused scale. */
private val PosterStyle = PosterCardStyle(140f, 210f, 8f, 2f, 1.02f)

/**
 * The TMDB entity page: the entity's name over one poster rail per media type and role; a
 * rail asks for its next page when its last poster takes focus (CatalogFunction kind 0); a title
 * opens its details. While loading nothing shows; an error shows its message and a retry; a page
 * without rails shows the empty state.
 */
@Composable
internal fun EntityBrowseScreen(viewModel: TmdbEntityLoader, onBack: () -> Unit, onOpenDetail: (String, String, String?) -> Unit) {
    val result by viewModel.uiState.collectAsState()
    BackHandler(onBack = onBack)
    val loadMore = CatalogFunction(0, viewModel)
    when (val state = result) {
        is Success -> LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(48.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            item(key = "header") {
                Text(state.data.header.name, color = AppColors.textPrimary, style = MaterialTheme.typography.headlineLarge)
            }
            if (state.data.rails.isEmpty()) {
                item(key = "empty") {
                    Column {
                        Text(stringResource(R.string.tmdb_entity_empty_title), color = AppColors.textPrimary)
                        Text(stringResource(R.string.tmdb_entity_empty_subtitle), color = AppColors.textPrimary)
                    }
                }
            }
            items(state.data.rails, key = { "${it.mediaType.value}_${it.railType.value}" }) { rail ->
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text("${rail.mediaType.value} \u2022 ${rail.railType.value}", color = AppColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        itemsIndexed(rail.items, key = { index, item -> "${item.id}_$index" }) { index, item ->
                            PosterCard(
                                preview = item,
                                modifier = Modifier.onFocusChanged {
                                    if (it.isFocused && index == rail.items.lastIndex) loadMore(rail.mediaType, rail.railType)
                                },
                                focusRequester = null,
                                style = PosterStyle,
                                showLabels = true,
                                backdropExpandEnabled = false,
                                backdropExpandDelaySeconds = 0,
                                trailerPreviewEnabled = false,
                                trailerPreviewMuted = true,
                                trailerPreviewUrl = null,
                                trailerPreviewAudioUrl = null,
                                onRequestTrailerPreview = {},
                                showTrailerOverlay = false,
                                onFocus = {},
                                onLongPress = {},
                                onClick = { onOpenDetail(item.id, item.apiType, null) },
                            )
                        }
                    }
                }
            }
        }
        is Error -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(state.message, color = AppColors.textPrimary)
                Button(onClick = { viewModel.load() }) { Text(stringResource(R.string.cast_detail_retry)) }
            }
        }
        else -> Box(Modifier.fillMaxSize().padding(48.dp))
    }
}
