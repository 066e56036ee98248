/*
 * Private cache record pairing ratings by key with an expiry time in milliseconds.
 */
package app.sync

import com.sysalin.tv.domain.model.MDBListRatings

private data class RatingsCacheEntry(
    val expiresAtMs: Long,
    val ratings: Map<String, MDBListRatings>
) {
    /**
     * The hash is the ratings hash times 31 plus the expiry hash.
     */
    override fun hashCode(): Int = ratings.hashCode() * 31 + expiresAtMs.hashCode()

    override fun toString(): String = "CacheEntry(ratings=$ratings, expiresAtMs=$expiresAtMs)"
}
