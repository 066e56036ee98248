package app.settings2

import app.sync.TraktCachedStats

/**
 * State of the Trakt settings screen. Built from positional arguments (see TraktViewModel), so the
 * parameter order is fixed.
 */
data class TraktUiState(
    @JvmField val connectionState: TraktConnectionState,
    /** Whether the Trakt client id and secret are set. */
    @JvmField val traktConnectionLinked: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val connectedFlag: Boolean,
    @JvmField val disconnectedFlag: Boolean,
    @JvmField val accountName: String?,
    @JvmField val expiresAtMillis: Long?,
    @JvmField val userCode: String?,
    @JvmField val verificationUrl: String?,
    @JvmField val pollInterval: Int,
    @JvmField val codeExpiresAt: Long?,
    /** The continue-watching window in days. */
    @JvmField val level: Int,
    @JvmField val primaryChoice: Boolean,
    @JvmField val secondaryChoice: Boolean,
    @JvmField val cachedStats: TraktCachedStats?,
    @JvmField val statusMessage: String?,
    @JvmField val errorMessage: String?,
) {
    companion object {
        /**
         * The compiled copy with defaults: each bit set in [mask] keeps the field of [state] at
         * that position, each clear bit takes the given value.
         */
        @JvmStatic
        fun copy(
            state: TraktUiState,
            connectionState: TraktConnectionState?,
            traktConnectionLinked: Boolean,
            isLoading: Boolean,
            connectedFlag: Boolean,
            disconnectedFlag: Boolean,
            accountName: String?,
            expiresAtMillis: Long?,
            userCode: String?,
            verificationUrl: String?,
            pollInterval: Int,
            codeExpiresAt: Long?,
            level: Int,
            primaryChoice: Boolean,
            secondaryChoice: Boolean,
            cachedStats: TraktCachedStats?,
            statusMessage: String?,
            errorMessage: String?,
            mask: Int,
        ): TraktUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return TraktUiState(
                if (keep(0)) state.connectionState else connectionState!!,
                if (keep(1)) state.traktConnectionLinked else traktConnectionLinked,
                if (keep(2)) state.isLoading else isLoading,
                if (keep(3)) state.connectedFlag else connectedFlag,
                if (keep(4)) state.disconnectedFlag else disconnectedFlag,
                if (keep(5)) state.accountName else accountName,
                if (keep(6)) state.expiresAtMillis else expiresAtMillis,
                if (keep(7)) state.userCode else userCode,
                if (keep(8)) state.verificationUrl else verificationUrl,
                if (keep(9)) state.pollInterval else pollInterval,
                if (keep(10)) state.codeExpiresAt else codeExpiresAt,
                if (keep(11)) state.level else level,
                if (keep(12)) state.primaryChoice else primaryChoice,
                if (keep(13)) state.secondaryChoice else secondaryChoice,
                if (keep(14)) state.cachedStats else cachedStats,
                if (keep(15)) state.statusMessage else statusMessage,
                if (keep(16)) state.errorMessage else errorMessage,
            )
        }
    }
}
