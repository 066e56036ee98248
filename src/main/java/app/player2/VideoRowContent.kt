package app.player2

import androidx.compose.foundation.lazy.LazyListScope
import app.platform.ConnectionGuard
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress

class VideoRowContent(val items: List<Video>,
                      val history: String,
                      val recEnabled: Boolean,
                      val badgeMode: Int,
                      val lastSeenIdx: ConnectionGuard,
                      val onItemClick: Map<Pair<Int, Int>, WatchProgress>,
                      val onItemFocus: (Video) -> Unit,
                      val exchange: (Video) -> Unit) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val count = items.size
        val content = MetaPreviewListContent(items, history, recEnabled, badgeMode, items, lastSeenIdx, onItemClick, onItemFocus, exchange)
        // One lazy item per video, with no key and ItemKeyProvider kind 5 as its content type;
        // every item delegates to the single shared content object built above.
        lazyListScope.items(count, null, ItemKeyProvider(5, items)) { index ->
            content(this, index)
        }
    }
}
