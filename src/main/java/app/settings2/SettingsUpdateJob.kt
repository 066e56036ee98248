/*
 * Runs one settings job on a reader settings holder, picked by the integer label given at
 * construction. Watcher labels pass one preference from the holder to h, wrapped by k, together
 * with a collector object built for the same holder. The four writer labels take a numeric value
 * and store it in one integer field of the holder's settings state. Each writer is created by a
 * matching watcher label: 6 for 5, 11 for 10, 14 for 13 and 16 for 15.
 */
package app.settings2

import app.settings2.HomeSettingsViewModel as ReaderSettingsHolder
import app.update.h
import app.update.k

/**
 * One of the holder's settings jobs, chosen by [label]. Most labels watch a preference flow and
 * hand its values to a collector; labels 5, 10, 13 and 15 are collectors themselves and write the
 * collected value into the holder's settings state.
 */
class SettingsUpdateJob(
    private val holder: ReaderSettingsHolder,
    private val label: Int
) : suspend (Any?) -> Unit {
    /**
     * Only labels 5, 10, 13 and 15 read value; every other label ignores it, so watcher jobs can
     * be started with any argument, including null.
     */
    override suspend fun invoke(value: Any?) {
        // Any label outside 0 to 28, negative ones included, falls through to the dual page layout
        // branch.
        when (this.label) {
            // The index given to PreferenceCollector is its own number and does not follow the
            // label; for example, label 7 passes 5 and label 23 passes 7.
            0 -> h(k(holder.preferences.showPageNumbers), PreferenceCollector(holder, 0))
            1 -> h(k(holder.preferences.showClock), PreferenceCollector(holder, 1))
            2 -> h(k(holder.preferences.keepScreenOn), PreferenceCollector(holder, 2))
            3 -> h(k(holder.preferences.fullscreen), PreferenceCollector(holder, 3))
            4 -> h(k(holder.preferences.volumeKeyPaging), PreferenceCollector(holder, 4))
            5 -> {
                // A null or non-numeric value throws here before the state is touched; a
                // fractional number such as 14.7 is truncated to 14 by toInt.
                val amount = (value as Number).toInt()
                val updateState = holder.settingsState
                // Retry until the new state is swapped in without a concurrent change in between.
                do {
                    val current = updateState.value
                    // If the field already holds the amount, the compareAndSet call passes the
                    // current instance back instead of the copy, so the stored object stays the
                    // same one.
                    val newValue = current.copy(fontSize = amount)
                } while (!updateState.compareAndSet(current, if (newValue == current) current else newValue))
            }
            // Wires the font size preference to this class with label 5, so each collected font
            // size is written by the retry loop above.
            6 -> h(k(holder.preferences.fontSize), SettingsUpdateJob(holder, 5))
            7 -> h(k(holder.preferences.showProgress), PreferenceCollector(holder, 5))
            8 -> h(k(holder.preferences.tapToTurnPages), PreferenceCollector(holder, 6))
            // PreferenceObserver is used for only three preferences: reading direction (index 1),
            // theme (index 0) and font family (index 2).
            9 -> h(k(holder.preferences.readingDirection), PreferenceObserver(holder, 1))
            10 -> {
                val amount = (value as Number).toInt()
                val updateState = holder.settingsState
                do {
                    val current = updateState.value
                    val newValue = current.copy(lineSpacing = amount)
                } while (!updateState.compareAndSet(current, if (newValue == current) current else newValue))
            }
            // Works like label 6, but line spacing values go to label 10, which writes only the
            // lineSpacing field.
            11 -> h(k(holder.preferences.lineSpacing), SettingsUpdateJob(holder, 10))
            12 -> h(k(holder.preferences.theme), PreferenceObserver(holder, 0))
            13 -> {
                val amount = (value as Number).toInt()
                val updateState = holder.settingsState
                do {
                    val current = updateState.value
                    val newValue = current.copy(pageMargin = amount)
                } while (!updateState.compareAndSet(current, if (newValue == current) current else newValue))
            }
            // Page margin values go to label 13, which writes only the pageMargin field.
            14 -> h(k(holder.preferences.pageMargin), SettingsUpdateJob(holder, 13))
            15 -> {
                val amount = (value as Number).toInt()
                val updateState = holder.settingsState
                do {
                    val current = updateState.value
                    val newValue = current.copy(paragraphSpacing = amount)
                } while (!updateState.compareAndSet(current, if (newValue == current) current else newValue))
            }
            // Paragraph spacing values go to label 15, which writes only the paragraphSpacing
            // field.
            16 -> h(k(holder.preferences.paragraphSpacing), SettingsUpdateJob(holder, 15))
            17 -> h(k(holder.preferences.justifyText), PreferenceCollector(holder, 8))
            18 -> h(k(holder.preferences.hyphenation), PreferenceCollector(holder, 9))
            19 -> h(k(holder.preferences.showChapterTitle), PreferenceCollector(holder, 10))
            20 -> h(k(holder.preferences.dimScreen), PreferenceCollector(holder, 11))
            21 -> h(k(holder.preferences.autoScroll), PreferenceCollector(holder, 12))
            22 -> h(k(holder.preferences.invertTapZones), PreferenceCollector(holder, 13))
            23 -> h(k(holder.preferences.customBrightness), PreferenceCollector(holder, 7))
            24 -> h(k(holder.preferences.fontFamily), PreferenceObserver(holder, 2))
            25 -> h(k(holder.preferences.pageAnimation), PreferenceCollector(holder, 14))
            26 -> h(k(holder.preferences.rememberPosition), PreferenceCollector(holder, 15))
            27 -> h(k(holder.preferences.textSelection), PreferenceCollector(holder, 16))
            28 -> h(k(holder.preferences.swipeNavigation), PreferenceCollector(holder, 17))
            else -> h(k(holder.preferences.dualPageLayout), PreferenceCollector(holder, 18))
        }
    }
}
