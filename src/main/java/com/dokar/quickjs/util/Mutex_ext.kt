/*
 * Spins on tryLock until held, runs the block, then unlocks in finally.
 */
package com.dokar.quickjs.util

import kotlinx.coroutines.sync.Mutex

internal inline fun <T> Mutex.withLockSync(block: () -> T): T {
    try {
        while (!tryLock()) {
            // Do nothing
        }
        return block()
    } finally {
        unlock()
    }
}
