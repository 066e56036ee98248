package app.player

/** Emits [offset] itself (variants 1 and 4) or a release of it (other variants) on [flow]. */
class GlowSuspendLambda(
    val flow: a0.k,
    val offset: a0.m_2,
    val variant: Int,
) : suspend (ud.b0_2) -> Unit {

    /**
     * This form fixes variant 3, so invoking it always emits the n_2 wrapping of [offset] and
     * never [offset] itself.
     */
    constructor(offset: a0.m_2, flow: a0.k) : this(flow, offset, 3)

    override suspend fun invoke(scope: ud.b0_2) {
        when (variant) {
            0 -> flow.a(a0.n_2(offset))
            1 -> flow.a(offset)
            2 -> flow.a(a0.n_2(offset))
            3 -> flow.a(a0.n_2(offset))
            else -> flow.a(offset)
        }
    }
}
