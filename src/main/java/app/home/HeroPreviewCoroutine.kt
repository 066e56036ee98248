/*
 * Suspending step that waits briefly, then advances the hero carousel and publishes its new state
 * through callbacks held in Compose state. Each callback is read from its MutableState at call
 * time, so the latest lambda runs. The caller supplies the focused item, its id and its row key,
 * and these form the FocusedCatalogSelection that is sent last.
 */
package app.home

import app.home.Catalog as CatalogFocusKey
import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal suspend fun heroPreviewCoroutine(
    focusedHeroListState: ModernCarouselItem,
    targetHeroItem: String,
    heroRowKey: CatalogFocusKey,
    pendingHeroIndex: MutableState<Int>,
    isScreenVisible: MutableState<Boolean>,
    onHeroMoveToNext: MutableState<() -> Unit>,
    onHeroPreviewUpdate: MutableState<(MetaPreview) -> Unit>,
    onHeroFocusReset: MutableState<() -> Unit>,
    onHeroFocusedItemChanged: MutableState<(FocusedCatalogSelection) -> Unit>
) {
    val local = COROUTINE_SUSPENDED
    // A zero pending index or a hidden screen ends the call at once, without the delay.
    if (pendingHeroIndex.value != 0 && isScreenVisible.value) {
        val value = pendingHeroIndex.value
        // Only act when the pending index is still the same after a short pause
        delay(140L)
        val localAfterDelay = COROUTINE_SUSPENDED
        if (isScreenVisible.value && pendingHeroIndex.value == value) {
            onHeroMoveToNext.value.invoke()
            focusedHeroListState.metaPreview?.let { onHeroPreviewUpdate.value.invoke(it) }
            onHeroFocusReset.value.invoke()
            onHeroFocusedItemChanged.value.invoke(
                FocusedCatalogSelection(
                    targetHeroItem,
                    heroRowKey
                )
            )
        }
    }
}
