package app.platform

/** Callbacks that do nothing. */
internal val NoOpEnterCallback: (FocusTransitionScope) -> Unit = {}

/**
 * One shared value for each; calling either has no effect.
 */
internal val NoOpExitCallback: (FocusTransitionScope) -> Unit = {}
