package app.sync

import com.sysalin.tv.domain.model.WatchProgress

/**
 * A progress value held in memory until [expiresAtMs].
 */
data class OptimisticProgressEntry(
    val progress: WatchProgress,
    val expiresAtMs: Long,
)
