/*
 * Draws random values from the calling thread's ThreadLocalRandom, fetched on each call rather
 * than stored, so threads never share one generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import ya.a_2

class ThreadLocalPlatformRandom : a_2() {

    override fun f(l: Long): Long = ThreadLocalRandom.current().nextLong(l)
    /**
     * Gives the same range as f, [0, l); both throw IllegalArgumentException unless l is positive.
     */
    override fun g(l: Long): Long = ThreadLocalRandom.current().nextLong(0L, l)

    override fun h(): Random = ThreadLocalRandom.current()
}
