package com.sysalin.tv.domain.model

/** The account state: still resolving, signed out, or signed in with a full account. */
sealed interface AuthState {
    data object Loading : AuthState

    data object SignedOut : AuthState

    data class FullAccount(
        val userId: String,
        val email: String,
    ) : AuthState
}
