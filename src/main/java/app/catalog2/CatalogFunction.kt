/*
 * A two-argument callback whose behavior is chosen by kind, with captured cast to the type that
 * kind needs. Kind 0 asks a TmdbEntityLoader for the next page of one rail: it does nothing unless
 * the state is Success, the rail exists, has more pages and is not loading, and its key is not
 * already in inFlight. It then marks the rail loading and launches a LoadCatalogJob, which clears
 * that key when it ends. Any other kind turns downloaded and total byte counts into a progress
 * fraction on an UpdateViewModel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.catalog2

import androidx.lifecycle.viewModelScope
import app.meta.tmdb.MediaType
import app.meta.tmdb.SourceRole
import app.update2.UpdateViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CatalogFunction(val kind: Int, val captured: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val loader = captured as TmdbEntityLoader
                val mediaType = p1 as MediaType
                val railType = p2 as SourceRole
                // The key, shaped like "<mediaType>_<railType>", identifies this rail in inFlight,
                // and LoadCatalogJob removes the same string in its finally block.
                val dedupeKey = "${mediaType.value}_${railType.value}"
                val current = (loader.uiState.value as? Success)?.data ?: return Unit
                val group = current.rails.firstOrNull { it.mediaType == mediaType && it.railType == railType }
                if (group == null || !group.hasMore || group.isLoading) return Unit
                // add returns false when the key is already present, so a second request before
                // the job ends does nothing.
                if (!loader.inFlight.add(dedupeKey)) return Unit
                loader.uiState.value = Success(
                    TmdbEntityLoader.updateRail(
                        current,
                        mediaType,
                        railType
                    ) { it.copy(isLoading = true) }
                )
                loader.viewModelScope.launch {
                    LoadCatalogJob(loader, mediaType, railType, dedupeKey).invokeSuspend()
                }
                return Unit
            }
            else -> {
                val vm = captured as UpdateViewModel
                val downloaded = p1 as Long
                val total = p2 as Long?
                val progress = if (total != null && total > 0L) {
                    (downloaded.toFloat() / total.toFloat()).coerceIn(0f, 1f)
                } else {
                    null
                }
                // Progress is downloaded over total, clamped to 0..1, so 50 of 200 gives 0.25,
                // while a null or non-positive total stores null.
                vm.mutableUiState.update { it.copy(downloadProgress = progress) }
                return Unit
            }
        }
    }
}
