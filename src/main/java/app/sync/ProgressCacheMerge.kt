/*
 * Combines fetched watch progress with unexpired pending entries, fills missing display fields
 * from content metadata and returns the list newest-watched first. It returns null instead when
 * nothing is dirty and there is nothing to show.
 */
package app.sync

import com.sysalin.tv.domain.model.WatchProgress

class ProgressCacheMerge {

    suspend fun merge(
        progressList: List<WatchProgress>,
        cacheMap: Map<String, PendingProgressEntry>,
        contentMap: Map<String, ContentMetadata>,
        isDirty: Boolean
    ): List<WatchProgress>? {
        val nowMs = System.currentTimeMillis()
        // Pending entries count only while expiresAtMs is still in the future.
        val activePending = cacheMap.filterValues { it.expiresAtMs > nowMs }
            .mapValues { (_, entry) -> entry.progress }

        if (!isDirty && progressList.isEmpty() && activePending.isEmpty()) return null

        val merged = linkedMapOf<String, WatchProgress>()
        progressList.forEach { progress -> merged[WatchProgressStore.progressKey(progress)] = progress }
        // Entries share keys from progressKey, so a pending entry replaces a fetched one with the
        // same key.
        activePending.forEach { (key, progress) -> merged[key] = progress }

        val enriched = merged.values.map { progress ->
            contentMap[progress.contentId]?.let { metadata ->
                val episodeMeta = if (progress.season != null && progress.episode != null) {
                    // Episode metadata is looked up only when both season and episode are set.
                    metadata.episodes[progress.season to progress.episode]
                } else {
                    null
                }
                // A blank name, or one equal to contentId, is a placeholder and gets metadata.name
                // when that exists.
                val needsNameResolution = progress.name.isBlank() || progress.name == progress.contentId
                val resolvedName = if (needsNameResolution) metadata.name ?: progress.name else progress.name
                // Existing fields win; metadata fills only null ones, and the backdrop falls back
                // to the episode thumbnail last.
                progress.copy(
                    poster = progress.poster ?: metadata.poster,
                    backdrop = progress.backdrop ?: metadata.backdrop ?: episodeMeta?.thumbnail,
                    logo = progress.logo ?: metadata.logo,
                    name = resolvedName,
                    episodeTitle = progress.episodeTitle ?: episodeMeta?.title
                )
            } ?: progress
        }

        // Progress without matching metadata passes through unchanged before sorting.
        return enriched.sortedByDescending { it.lastWatched }
    }
}
