/*
 * Renders one row of an episode list: it picks the video at the given index, derives a
 * season/episode key, looks up progress, rating and watched state from the shared maps and set,
 * and builds click, play, long-click and focus callbacks before handing all of it to EpisodeCard.
 * Each derived value is cached in the composer's remembered slots and rebuilt only when its inputs
 * report a change. The whole body sits in one replace group and is skipped when the change flags
 * allow it.
 */
package app.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.model.StyleConfig
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress

/**
 * A function object over (LazyItemScope, Int, Composer, Int) holding every input a row needs; one
 * instance serves all indexes, and only the index argument picks which video is shown.
 */
@OptIn(InternalComposeApi::class)
class EpisodeCardContent(
    val videos: List<Video>,
    val progressByKey: Map<Pair<Int, Int>, WatchProgress?>,
    val ratingByKey: Map<Pair<Int, Int>, Double?>,
    val watchedKeys: Set<Pair<Int, Int>>,
    val currentVideoId: String?,
    val onSelect: () -> Unit,
    val expanded: Boolean,
    val modifier: CardDimensions,
    val styleConfig: StyleConfig,
    val focusRequester: FocusRequester,
    val imageFocusRequester: FocusRequester,
    val itemFocusRequesters: MutableMap<String, FocusRequester>,
    val onVideoClick: (Video) -> Unit,
    val playerState: MutableState<Video?>,
    val onVideoLongClick: (Video) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * The casts from remembered slots to Pair, WatchProgress, Double, Boolean and function types
     * cannot be checked at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Dirty flags for the item scope and index parameters
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: with changed = 128 and neither scope nor index changed, dirty becomes 2 | 128 =
        // 130, then 130 | 16 = 146; 146 and 0x93 is 146, so the first argument is false and the
        // row may skip to its group end.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            // index must lie within videos, otherwise this lookup throws.
            val video = videos[index]
            composer.startReplaceGroup(-1135377237)

            // Season/episode pair used as lookup key, remembered per video
            val seasonEpisodeChanged = composer.changed(video.season) or composer.changed(video.episode)
            // Remembered slots are read by position, so the nine blocks starting here must keep
            // their order; adding, removing or reordering one makes later reads receive another
            // block's stored value.
            var seasonEpisodeValue: Any? = composer.rememberedValue()
            if (seasonEpisodeChanged || seasonEpisodeValue === Composer.Empty) {
                val season = video.season
                val episode = video.episode
                // A key exists only when both parts are present; season 2, episode 5 gives Pair(2,
                // 5), while a missing episode gives null and turns the three lookups below into
                // defaults.
                seasonEpisodeValue = if (season != null && episode != null) Pair(season, episode) else null
                composer.updateRememberedValue(seasonEpisodeValue)
            }
            val seasonEpisode = seasonEpisodeValue as Pair<Int, Int>?

            val progressChanged = composer.changed(seasonEpisode) or composer.changed(progressByKey)
            var progressValue: Any? = composer.rememberedValue()
            if (progressChanged || progressValue === Composer.Empty) {
                // A missing key and a key mapped to null both yield null progress.
                progressValue = if (seasonEpisode != null) progressByKey[seasonEpisode] else null
                composer.updateRememberedValue(progressValue)
            }
            val progress = progressValue as WatchProgress?

            val ratingChanged = composer.changed(seasonEpisode) or composer.changed(ratingByKey)
            var ratingValue: Any? = composer.rememberedValue()
            if (ratingChanged || ratingValue === Composer.Empty) {
                ratingValue = if (seasonEpisode != null) ratingByKey[seasonEpisode] else null
                composer.updateRememberedValue(ratingValue)
            }
            val rating = ratingValue as Double?

            val isWatchedChanged = composer.changed(seasonEpisode) or composer.changed(watchedKeys)
            var isWatchedValue: Any? = composer.rememberedValue()
            if (isWatchedChanged || isWatchedValue === Composer.Empty) {
                // Without a key the episode counts as unwatched rather than null, which keeps the
                // Boolean cast below valid.
                isWatchedValue = if (seasonEpisode != null) watchedKeys.contains(seasonEpisode) else false
                composer.updateRememberedValue(isWatchedValue)
            }
            val isWatched = isWatchedValue as Boolean

            val episodeFocusChanged = composer.changed(video.id)
            var episodeFocusValue: Any? = composer.rememberedValue()
            if (episodeFocusChanged || episodeFocusValue === Composer.Empty) {
                // getOrPut stores the requester in the shared itemFocusRequesters map during
                // composition, so later rows with the same id and any holder of the map get the
                // same instance; it is looked up again only when video.id changes.
                episodeFocusValue = itemFocusRequesters.getOrPut(video.id) { FocusRequester() }
                composer.updateRememberedValue(episodeFocusValue)
            }
            val episodeFocusRequester = episodeFocusValue as FocusRequester

            val onClickChanged = composer.changed(video.id)
            var onClickValue: Any? = composer.rememberedValue()
            if (onClickChanged || onClickValue === Composer.Empty) {
                // This and the next two callbacks are rebuilt only when video.id changes, so each
                // keeps the video captured when that id was first seen.
                onClickValue = { onVideoClick(video) }
                composer.updateRememberedValue(onClickValue)
            }
            val onClick = onClickValue as () -> Unit

            val onPlayChanged = composer.changed(video.id)
            var onPlayValue: Any? = composer.rememberedValue()
            if (onPlayChanged || onPlayValue === Composer.Empty) {
                // Playing writes the video into the shared playerState rather than calling a
                // callback.
                onPlayValue = { playerState.value = video }
                composer.updateRememberedValue(onPlayValue)
            }
            val onPlay = onPlayValue as () -> Unit

            val onLongClickChanged = composer.changed(video.id)
            var onLongClickValue: Any? = composer.rememberedValue()
            if (onLongClickChanged || onLongClickValue === Composer.Empty) {
                onLongClickValue = { onVideoLongClick(video) }
                composer.updateRememberedValue(onLongClickValue)
            }
            val onLongClick = onLongClickValue as () -> Unit

            // Only the current video gets the selection callback
            val isCurrent = video.id == currentVideoId
            val onFocusedChanged = composer.changed(isCurrent) or composer.changed(onSelect)
            var onFocusedValue: Any? = composer.rememberedValue()
            if (onFocusedChanged || onFocusedValue === Composer.Empty) {
                // onSelect reaches only the card whose id equals currentVideoId; every other card,
                // and every card when currentVideoId is null, gets a null onFocused.
                onFocusedValue = if (isCurrent) onSelect else null
                composer.updateRememberedValue(onFocusedValue)
            }
            val onFocused = onFocusedValue as (() -> Unit)?

            EpisodeCard(
                video,
                progress,
                rating,
                isWatched,
                expanded,
                modifier,
                styleConfig,
                onClick,
                onPlay,
                focusRequester,
                imageFocusRequester,
                episodeFocusRequester,
                onLongClick,
                onFocused,
                composer,
                0
            )
            composer.endReplaceGroup()
        } else {
            // Reached when the flags show no relevant change and the composer allows skipping; the
            // card emitted earlier stays as it was.
            composer.skipToGroupEnd()
        }
    }
}
