package app.ui.stream

/**
 * Base of the events the stream screen sends to StreamScreenViewModel. The int the stateless
 * events pass up is not kept.
 */
abstract class StreamEvent @JvmOverloads constructor(kind: Int = 0)
