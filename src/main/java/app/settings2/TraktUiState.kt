package app.settings2

import app.sync.TraktCachedStats

/**
 * The Trakt screen's state. Times are epoch milliseconds; pollInterval is in seconds.
 * connectedFlag is set while the stats of a connected account load, disconnectedFlag while a
 * device code is requested for a disconnected one. The fields are public for the Java callers.
 */
data class TraktUiState(
    @JvmField val connectionState: TraktConnectionState,
    @JvmField val traktConnectionLinked: Boolean,
    @JvmField val isSyncing: Boolean,
    @JvmField val connectedFlag: Boolean,
    @JvmField val disconnectedFlag: Boolean,
    @JvmField val accountName: String?,
    @JvmField val tokenExpiresAt: Long?,
    @JvmField val userCode: String?,
    @JvmField val verificationUrl: String?,
    @JvmField val pollInterval: Int,
    @JvmField val codeExpiresAt: Long?,
    @JvmField val continueWatchingDays: Int,
    @JvmField val showComments: Boolean,
    @JvmField val showUnaired: Boolean,
    @JvmField val cachedStats: TraktCachedStats?,
    @JvmField val statusMessage: String?,
    @JvmField val errorMessage: String?,
) {
    companion object {
        /**
         * copy in the form the Java callers use: every value in order, then a mask whose bit i
         * keeps the current value of the i-th field instead of the given one.
         */
        @JvmStatic
        fun copy(
            state: TraktUiState,
            connectionState: TraktConnectionState?,
            traktConnectionLinked: Boolean,
            isSyncing: Boolean,
            connectedFlag: Boolean,
            disconnectedFlag: Boolean,
            accountName: String?,
            tokenExpiresAt: Long?,
            userCode: String?,
            verificationUrl: String?,
            pollInterval: Int,
            codeExpiresAt: Long?,
            continueWatchingDays: Int,
            showComments: Boolean,
            showUnaired: Boolean,
            cachedStats: TraktCachedStats?,
            statusMessage: String?,
            errorMessage: String?,
            mask: Int,
        ): TraktUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return TraktUiState(
                if (keep(0)) state.connectionState else connectionState!!,
                if (keep(1)) state.traktConnectionLinked else traktConnectionLinked,
                if (keep(2)) state.isSyncing else isSyncing,
                if (keep(3)) state.connectedFlag else connectedFlag,
                if (keep(4)) state.disconnectedFlag else disconnectedFlag,
                if (keep(5)) state.accountName else accountName,
                if (keep(6)) state.tokenExpiresAt else tokenExpiresAt,
                if (keep(7)) state.userCode else userCode,
                if (keep(8)) state.verificationUrl else verificationUrl,
                if (keep(9)) state.pollInterval else pollInterval,
                if (keep(10)) state.codeExpiresAt else codeExpiresAt,
                if (keep(11)) state.continueWatchingDays else continueWatchingDays,
                if (keep(12)) state.showComments else showComments,
                if (keep(13)) state.showUnaired else showUnaired,
                if (keep(14)) state.cachedStats else cachedStats,
                if (keep(15)) state.statusMessage else statusMessage,
                if (keep(16)) state.errorMessage else errorMessage,
            )
        }
    }
}
