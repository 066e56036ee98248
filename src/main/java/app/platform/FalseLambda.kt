package app.platform

/** Lambda that always returns false. */
internal object FalseLambda : () -> Boolean {
    /**
     * As an object, a single instance serves every caller.
     */
    override fun invoke(): Boolean = false
}
