/*
 * Turns a click on a detail-screen item into navigation, with the branch picked by an integer
 * kind. Each branch first writes the shared Compose states: it sets typeState, stores the item's
 * identifier in its matching state and sets every other state to null. Only then does it call
 * onOpen, so anyone reading these states sees at most one target at a time.
 */
package app.ui.detail

import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaPreview

/**
 * kind 0 expects a MetaCastMember, and kind 1 and every other value expect a MetaPreview; any
 * other item type fails the cast with ClassCastException.
 */
class MetaItemClickHandler(
    private val kind: Int,
    private val onOpen: (Any?, Any?, Any?) -> Unit,
    private val typeState: MutableState<DetailItemKind?>,
    private val detailState: MutableState<String?>,
    private val tmdbIdState: MutableState<Int?>,
    private val moreLikeIdState: MutableState<String?>,
    private val collectionIdState: MutableState<String?>,
    private val extraState: MutableState<String?>,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val cast = item as MetaCastMember
                // A cast member with no tmdbId is ignored: this return comes before any state is
                // written or onOpen is called.
                val tmdbId = cast.tmdbId ?: return
                typeState.value = DetailItemKind.CAST_MEMBER
                detailState.value = null
                tmdbIdState.value = tmdbId
                moreLikeIdState.value = null
                collectionIdState.value = null
                extraState.value = null
                // The third argument is true when the character is Creator, Director or Writer in
                // any letter case, e.g. "director" gives true and "Self" gives false.
                onOpen(tmdbId, cast.name, cast.character.equals("Creator", ignoreCase = true) || cast.character.equals("Director", ignoreCase = true) || cast.character.equals("Writer", ignoreCase = true))
            }
            1 -> {
                val similar = item as MetaPreview
                val similarId = similar.id
                typeState.value = DetailItemKind.MORE_LIKE_THIS
                detailState.value = null
                tmdbIdState.value = null
                moreLikeIdState.value = similarId
                collectionIdState.value = null
                extraState.value = null
                onOpen(similar.id, similar.apiType, null)
            }
            else -> {
                val collection = item as MetaPreview
                val collectionId = collection.id
                typeState.value = DetailItemKind.COLLECTION
                detailState.value = null
                tmdbIdState.value = null
                moreLikeIdState.value = null
                collectionIdState.value = collectionId
                extraState.value = null
                onOpen(collection.id, collection.apiType, null)
            }
        }
    }
}
