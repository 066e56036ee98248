// The kotlin-reflect part of the R8-merged FocusKeyHandler: the fallback branch is
// LockBasedStorageManager's MapBasedMemoizedFunction.invoke (the COMPUTING marker, recursion
// check, NULL_VALUE and ThrowableWrapper caching), with its error helpers and the generated
// @NotNull argument check. The real library's copy is built; these lines stay out of the build
// (build/excluded-sources.txt, first section).
package app.ui.content

/*
    /**
     * Each error helper reports through zc.k.e and returns the error instead of throwing it, so
     * the call site throws. Here source must be a zc.k.
     */
    fun inconsistentKeyError(p1: Any?, p2: Any?): AssertionError {
        val assertionError = AssertionError(
            "Inconsistent key detected. " +
                    "${zc.j_2.COMPUTING} is expected, " +
                    "was: $p2, " +
                    "most probably race condition detected on input $p1 under ${source as zc.k}"
        )
        zc.k.e(assertionError)
        return assertionError
    }

    fun raceConditionError(p1: Any?, p2: Any?): AssertionError {
        val assertionError = AssertionError(
            "Race condition detected on input $p1. Old value is $p2 under ${source as zc.k}"
        )
        zc.k.e(assertionError)
        return assertionError
    }

    fun unableToRemoveError(p1: Any?, p2: Throwable): AssertionError {
        val assertionError = AssertionError("Unable to remove $p1 under ${source as zc.k}", p2)
        zc.k.e(assertionError)
        return assertionError
    }


            else -> {
                // Memoized lookup: missing values are computed under the storage manager's lock and cached.
                val storageManager = source as zc.k
                // p1 must not be null, because ConcurrentHashMap rejects null keys.
                val lock = storageManager.a
                @Suppress("UNCHECKED_CAST")
                val map = scope as ConcurrentHashMap<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val compute = owner as (Any?) -> Any?
                var v0 = map.get(p1)
                // nullValue is stored in place of a computed null, since ConcurrentHashMap cannot
                // hold null values. Reads map it back to null.
                val nullValue = jd.k.a
                val computing = zc.j_2.COMPUTING
                // This fast path returns any finished entry without taking the lock. COMPUTING
                // falls through to the locked path.
                if (v0 != null && v0 !== computing) {
                    jd.k.k(v0)
                    return if (v0 === nullValue) null else v0
                }
                var raceError: AssertionError? = null
                lock.lock()
                try {
                    // Re-read now that the lock is held
                    v0 = map.get(p1)
                    // Another thread may have stored a result between the fast path and lock(), so
                    // the entry read here is the one acted on.
                    val recursionTrap = zc.j_2.RECURSION_WAS_DETECTED
                    // Finding COMPUTING while holding the lock means this key's computation has
                    // not finished. storageManager.d decides what happens: if its h is false, its
                    // i is returned; otherwise the entry is treated as RECURSION_WAS_DETECTED. A
                    // null result throws IllegalStateException via throwArgumentError(3).
                    if (v0 === computing) {
                        val recursionResult = storageManager.d(p1, "") ?: throwArgumentError(3)
                        if (!recursionResult.h) return recursionResult.i
                        v0 = recursionTrap
                    }
                    if (v0 === recursionTrap) {
                        val recursionResult = storageManager.d(p1, "") ?: throwArgumentError(3)
                        if (!recursionResult.h) return recursionResult.i
                    }
                    if (v0 != null) {
                        jd.k.k(v0)
                        return if (v0 === nullValue) null else v0
                    }
                    try {
                        // The marker goes in before compute runs, so a nested lookup of the same
                        // key reaches the COMPUTING branch instead of starting a second
                        // computation.
                        map[p1] = computing
                        val computed = compute(p1)
                        val replaced = map.put(p1, computed ?: nullValue)
                        // The put must replace exactly the marker. Anything else means the entry
                        // changed during compute; the new value stays stored and a race error is
                        // thrown.
                        if (replaced !== computing) {
                            raceError = raceConditionError(p1, replaced)
                            throw raceError
                        }
                        return computed
                    } catch (error: Throwable) {
                        // Errors accepted by jd.k.i are not cached. The marker is removed, and
                        // that removal must return COMPUTING, then the error is rethrown as a
                        // RuntimeException.
                        if (jd.k.i(error)) {
                            val removed = try {
                                map.remove(p1)
                            } catch (e: Throwable) {
                                throw unableToRemoveError(p1, e)
                            }
                            if (removed !== computing) {
                                throw inconsistentKeyError(p1, removed)
                            }
                            throw error as RuntimeException
                        }
                        // Other failures are cached as jd.j_2(error), so later reads of the key
                        // pass that wrapper through jd.k.k instead of recomputing.
                        if (error !== raceError) {
                            val replaced = map.put(p1, jd.j_2(error))
                            if (replaced !== computing) {
                                throw raceConditionError(p1, replaced)
                            }
                            throw error
                        }
                        // The race error itself is never cached; the key is removed so the next
                        // lookup computes again.
                        try {
                            map.remove(p1)
                        } catch (e: Throwable) {
                            throw unableToRemoveError(p1, e)
                        }
                        throw error
                    }
                } finally {
                    // Unlock runs on every path, including the early returns made while the lock
                    // is held.
                    lock.unlock()
                }
            }

        @JvmStatic
        fun throwArgumentError(i: Int): Nothing {
            val format = if (!(i == 3 || i == 4)) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }
            val arr = arrayOfNulls<Any>(if (!(i == 3 || i == 4)) 3 else 2)
            when (i) {
                1 -> arr[0] = "map"
                2 -> arr[0] = "compute"
                3, 4 ->
                    arr[0] =
                        "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager\$MapBasedMemoizedFunction"

                else -> arr[0] = "storageManager"
            }
            when (i) {
                3 -> arr[1] = "recursionDetected"
                4 -> arr[1] = "raceCondition"
                else -> arr[1] =
                    "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager\$MapBasedMemoizedFunction"
            }
            if (!(i == 3 || i == 4)) {
                arr[2] = "<init>"
            }
            val str = String.format(format, *arr)
            throw if (!(i == 3 || i == 4)) {
                IllegalArgumentException(str)
            } else {
                IllegalStateException(str)
            }
        }
*/
