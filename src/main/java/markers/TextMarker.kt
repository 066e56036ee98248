package markers

/**
 * A callback that captures nothing and does nothing (kind 2: the profile management screen's
 * "profile chosen", where choosing a profile only makes it active).
 */
class TextMarker(private val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit
}
