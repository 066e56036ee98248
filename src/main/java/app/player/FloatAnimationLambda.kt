/*
 * Suspend lambda with two modes fixed by the constructor and kept in mode so create() rebuilds the
 * same kind. Each invoke runs a fresh instance from label 0 with one suspension point: mode 0
 * awaits u.c_2.b on the animatable with PlayerAnimationSpecs.floatSpec and returns ea.f0_2.a, and
 * mode 1 calls a function found in callback.a.d under z2.k.e with an offset of x 0 and y delta,
 * returning the y part of its result.
 */
package app.player

/**
 * Suspend lambda with two modes.
 * Mode 0 animates the captured animatable to [value].
 * Mode 1 scrolls the captured node vertically by the float argument and returns the consumed amount.
 */
class FloatAnimationLambda : ka.j_2, ua.n_2 {
    @JvmField
    var label: Int = 0

    @JvmField
    val mode: Int

    @JvmField
    val target: Any?

    @JvmField
    var value: Float = 0f

    /**
     * Mode 0: the target value is fixed here and reused by create().
     */
    constructor(animatable: u.c_2?, value: Float, completion: ia.c_2?) : super(2, completion) {
        mode = 0
        target = animatable
        this.value = value
    }

    /**
     * value stays 0 here; create() copies in the delta passed to invoke.
     */
    constructor(callback: y2.c_2?, completion: ia.c_2?) : super(2, completion) {
        mode = 1
        target = callback
    }

    override fun create(argument: Any?, completion: ia.c_2?): ia.c_2 =
        when (mode) {
            0 -> FloatAnimationLambda(target as u.c_2, value, completion)
            else -> {
                val lambda = FloatAnimationLambda(target as y2.c_2, completion)
                lambda.value = (argument as Number).toFloat()
                lambda
            }
        }

    override fun invoke(first: Any?, second: Any?): Any? =
        when (mode) {
            // In mode 0 the first argument is only cast; the new instance animates to the value
            // set at construction.
            0 -> (create(first as ud.b0_2, second as ia.c_2) as FloatAnimationLambda).invokeSuspend(ea.f0_2.a)
            else -> {
                val delta = (first as Number).toFloat()
                val completion = second as ia.c_2
                (create(delta, completion) as FloatAnimationLambda).invokeSuspend(ea.f0_2.a)
            }
        }

    override fun invokeSuspend(result: Any?): Any? {
        when (mode) {
            0 -> {
                val suspended = ja.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kf.d_2.J(result)
                } else {
                    kf.d_2.J(result)
                    val animatable = target as u.c_2
                    val targetValue = value
                    val spec: u.t1_2 = PlayerAnimationSpecs.floatSpec
                    label = 1
                    // Mask 12: the last two animation parameters use their defaults
                    if (u.c_2.b(animatable, targetValue, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return ea.f0_2.a
            }
            else -> {
                val callback = target as y2.c_2
                val suspended = ja.a_2.COROUTINE_SUSPENDED
                var outcome = result
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kf.d_2.J(outcome)
                } else {
                    kf.d_2.J(outcome)
                    val delta = value
                    val config: z2.l_2 = callback.a.d
                    val key: z2.w_2 = z2.k.e
                    val scrollBy = config.g.g(key) as ua.n_2?
                    if (scrollBy == null) {
                        // Throws when nothing is stored under z2.k.e, before any offset is built.
                        throw mc.i_2.j("Required value was null.")
                    }
                    callback.a.d.k(z2.t_2.v) as z2.i_2
                    // Offset packed as x in the high 32 bits and y in the low 32 bits
                    val packed = (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
                    // Example: delta -40f puts the bits of 0f in the high half and those of -40f
                    // in the low half.
                    val offset = x1.a_2(packed)
                    label = 1
                    outcome = scrollBy.invoke(offset, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Reads only the low 32 bits, the y slot that held delta, as a float; a returned y
                // of -40f gives -40f, and the x half is ignored.
                return Float.fromBits(((outcome as x1.a_2).a and 0xffffffffL).toInt())
            }
        }
    }
}
