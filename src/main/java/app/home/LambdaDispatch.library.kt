package app.home

import p1.j_2
import p1.k

/**
 * Library code R8 merged into [LambdaDispatch], moved here unchanged; the libraries' own copies are
 * the ones built, so this file stays out of the build. Kind 12 is compose-runtime-saveable's
 * SaveableStateHolderImpl restore, 24 and 25 are Compose snapshot internals (the global write
 * observers' dispatch and an empty snapshot action).
 */
private class LambdaDispatchLibraryKinds(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            12 -> return o1.c_2(p1 as Map<*, *>)
            24 -> {
                // Every observer runs while the lock on k.c is held.
                synchronized(k.c) {
                    @Suppress("UNCHECKED_CAST")
                    val observers = k.i as List<Function1<Any?, Any?>>
                    for (index in 0 until observers.size) {
                        observers[index].invoke(p1)
                    }
                }
                return Unit
            }
            25 -> { p1 as j_2; k.a; return Unit }
            else -> return p1
        }
    }
}
