package app.ui.detail

/**
 * Base of the events the details screen sends to ContentViewModel.
 */
abstract class CommentOverlayEvent {
}
