/*
 * Cache record holding a ratings result, which may be null, together with its expiry time in
 * milliseconds.
 */
package app.sync

import com.sysalin.tv.domain.model.MDBListRatingsResult

// Cache entries
data class ResultCacheEntry(
    val result: MDBListRatingsResult?,
    val expiresAtMs: Long
) {
    override fun toString(): String = "CacheEntry(result=$result, expiresAtMs=$expiresAtMs)"
}
