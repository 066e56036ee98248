/*
 * Turns a value from a settings control into a coroutine launched in scope. The constructor kind
 * picks one of 29 numbered branches or the fallback. Each branch casts the untyped value to the
 * type it expects and launches a block built from settings plus a per-branch code. The same code
 * number means different things to Item, SettingsCoroutine, NetworkActionCoroutine,
 * ThemeSuspendStep and SliderSuspendStep. invoke returns right after launching, without waiting
 * for the update.
 */
package app.settings2

import app.settings3.AutoStartMode
import app.settings3.DataSource2
import app.settings3.SourceScope
import app.settings3.SubtitleMode
import app.settings3.UpdateMode
import app.ui.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the settings update chosen by [kind] with the received value.
 */
internal class SettingsCallback(
    private val scope: CoroutineScope,
    private val settings: PolicyProvider,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Each call launches a new coroutine, and nothing here merges or cancels earlier ones. Rapid
     * changes can leave several updates in flight at once.
     */
    override fun invoke(v: Any?) {
        // If the value's type does not match the kind, the cast throws ClassCastException before
        // anything is launched. A null value also throws, because every cast is to a non-null
        // type.
        when (kind) {
            // Item blocks take a selector number, here 18, along with the settings holder and the
            // chosen value as id.
            0 -> {
                (v as DataSource2).let { preference ->
                    scope.launch(block = Item(18, viewModel = settings, id = preference))
                }
            }
            // Kinds 1, 2, 4 and 5 all pass strings to SettingsCoroutine and differ only in their
            // codes, which are 3, 4, 0 and 1 in that order.
            1 -> {
                (v as String).let { value ->
                    scope.launch(block = SettingsCoroutine(settings, value, 3))
                }
            }
            2 -> {
                (v as String).let { value ->
                    scope.launch(block = SettingsCoroutine(settings, value, 4))
                }
            }
            3 -> {
                (v as SubtitleMode).let { mode ->
                    scope.launch(block = Item(19, viewModel = settings, id = mode))
                }
            }
            4 -> {
                (v as String).let { language ->
                    scope.launch(block = SettingsCoroutine(settings, language, 0))
                }
            }
            5 -> {
                (v as String).let { value -> scope.launch(block = SettingsCoroutine(settings, value, 1)) }
            }
            // Int values go to NetworkActionCoroutine: kind 6 uses code 4, 13 uses 0, 22 uses 1,
            // 26 uses 2 and 27 uses 3.
            6 -> {
                val value = v as Int
                scope.launch(block = NetworkActionCoroutine(settings, value, 4))
            }
            // Kinds 7, 8 and 19 send their typed values through Item with selectors 15, 16 and 13.
            7 -> {
                (v as UpdateMode).let { mode ->
                    scope.launch(block = Item(15, viewModel = settings, id = mode))
                }
            }
            8 -> {
                (v as SourceScope).let { source ->
                    scope.launch(block = Item(16, viewModel = settings, id = source))
                }
            }
            // Boolean kinds map to ThemeSuspendStep codes in rising order: 9→0, 10→1, 14 to 18→2
            // to 6, 20→7, 21→8, 23→9, 24→10, 25→11 and 28→12.
            9 -> {
                val boolValue = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, boolValue, 0))
            }
            10 -> {
                val enabled = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, enabled, 1))
            }
            11 -> {
                // Kinds 11 and 12 need a boxed Float. A Double or Int value fails the cast rather
                // than being converted.
                val value = v as Float
                scope.launch(block = SliderSuspendStep(settings, value, 0))
            }
            12 -> {
                val value = v as Float
                scope.launch(block = SliderSuspendStep(settings, value, 1))
            }
            13 -> {
                val value = v as Int
                scope.launch(block = NetworkActionCoroutine(settings, value, 0))
            }
            14 -> {
                val enabled = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, enabled, 2))
            }
            15 -> {
                val enabled = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, enabled, 3))
            }
            16 -> {
                val enabled = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, enabled, 4))
            }
            17 -> {
                val enabled = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, enabled, 5))
            }
            18 -> {
                val enabled = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, enabled, 6))
            }
            19 -> {
                (v as AutoStartMode).let { mode ->
                    scope.launch(block = Item(13, viewModel = settings, id = mode))
                }
            }
            20 -> {
                val enabled = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, enabled, 7))
            }
            21 -> {
                val enabled = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, enabled, 8))
            }
            22 -> {
                val value = v as Int
                scope.launch(block = NetworkActionCoroutine(settings, value, 1))
            }
            23 -> {
                val enabled = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, enabled, 9))
            }
            24 -> {
                val enabled = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, enabled, 10))
            }
            25 -> {
                val enabled = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, enabled, 11))
            }
            26 -> {
                val value = v as Int
                scope.launch(block = NetworkActionCoroutine(settings, value, 2))
            }
            27 -> {
                val value = v as Int
                scope.launch(block = NetworkActionCoroutine(settings, value, 3))
            }
            28 -> {
                val enabled = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, enabled, 12))
            }
            else -> {
                // Every kind outside 0 to 28, negative ones included, lands here and is treated as
                // a Boolean for ThemeSuspendStep code 13. A kind added without its own branch
                // silently takes this path.
                val enabled = v as Boolean
                scope.launch(block = ThemeSuspendStep(settings, enabled, 13))
            }
        }
    }
}
