package app.player2

/**
 * Base of the events the player screen sends to PlayerViewModel.onEvent.
 */
abstract class PlayerEvent
