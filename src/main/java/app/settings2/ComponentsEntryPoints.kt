/*
 * Static entry points that take an explicit Composer, a change-flags Int and, on some calls, a
 * defaults bitmask, and pass each call on to a settings composable through invokeComposable.
 * Before forwarding, a null modifier becomes the plain Modifier and a null focus callback becomes
 * a no-op. Where a defaults bit is set, a fixed value replaces the passed argument. The changed
 * argument is accepted everywhere but never read. NavigationRow and OptionRow reuse
 * TitledActionButton and ItemWithIcon rather than having composables of their own.
 */
package app.settings2

import app.compose.composableAs
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.invokeComposable
import app.ui.stream.IconPainterFactory

/**
 * The settings components (ComponentsKt.kt) in the compiled form the decompiled callers use:
 * composer and change flags written out, and where a call has one, the defaults mask whose set
 * bits stand for parameters left at their default.
 */
object ComponentsKt {
    /** Read by callers only to have this class initialised. */
    @JvmField
    val HorizontalPadding: Float = Spacing.value

    /**
     * Tests bit index of the mask: with defaults = 132 (bits 2 and 7), index 2 gives 132 and 4 =
     * 4, so true, while index 6 gives 132 and 64 = 0, so false.
     */
    private fun isDefault(defaults: Int, index: Int) = defaults and (1 shl index) != 0

    /**
     * Bit indexes follow parameter positions: secondary is 2, enabled 6 and icon 7.
     */
    @JvmStatic
    fun TitledActionButton(
        title: String,
        subtitle: String?,
        secondary: String?,
        onClick: () -> Unit,
        modifier: Modifier?,
        onFocused: (() -> Unit)?,
        enabled: Boolean,
        icon: ImageVector?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        // An icon that is null or flagged as default falls back to
        // IconPainterFactory.defaultIcon(), so the button always gets an icon. The modifier is
        // only null-checked and its bit is not consulted.
        app.settings2.TitledActionButton(
            title = title,
            subtitle = subtitle,
            secondary = if (isDefault(defaults, 2)) null else secondary,
            onClick = onClick,
            modifier = modifier ?: Modifier,
            onFocused = onFocused ?: {},
            enabled = if (isDefault(defaults, 6)) true else enabled,
            icon = if (isDefault(defaults, 7) || icon == null) IconPainterFactory.defaultIcon() else icon,
        )
    }

    /** A settings row that opens another screen: icon, title and the current value under it. */
    @JvmStatic
    fun NavigationRow(
        icon: ImageVector,
        title: String,
        subtitle: String?,
        onClick: () -> Unit,
        onFocused: () -> Unit,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        // Here enabled is parameter 5 (icon 0 through onFocused 4), so bit 5 forces true.
        // Secondary and modifier stay at the callee's own defaults.
        app.settings2.TitledActionButton(
            title = title,
            subtitle = subtitle,
            onClick = onClick,
            onFocused = onFocused,
            enabled = if (isDefault(defaults, 5)) true else enabled,
            icon = icon,
        )
    }

    /**
     * Takes no defaults mask, so the only substitutions are for a null modifier and a null
     * onFocused.
     */
    @JvmStatic
    fun LabelButton(
        label: String,
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        onFocused: (() -> Unit)?,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) {
        app.settings2.LabelButton(label, enabled, onClick, modifier ?: Modifier, onFocused ?: {})
    }

    /**
     * The defaults mask is accepted but plays no part in the call.
     */
    @JvmStatic
    fun SectionHeader(
        title: String,
        subtitle: String,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        app.settings2.SectionHeader(title, subtitle, modifier ?: Modifier)
    }

    /**
     * Like LabelButton, this has no defaults mask.
     */
    @JvmStatic
    fun ItemWithIcon(
        title: String,
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        focusRequester: FocusRequester?,
        onFocused: (() -> Unit)?,
        icon: ImageVector?,
        path: Int?,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) {
        // focusRequester, icon and path are passed on as given, null included; only the modifier
        // and onFocused get fallbacks.
        app.settings2.ItemWithIcon(title, enabled, onClick, modifier ?: Modifier, focusRequester, onFocused ?: {}, icon, path)
    }

    /** One choice of a single-choice list; the selected choice is highlighted. */
    @JvmStatic
    fun OptionRow(
        label: String,
        subtitle: String?,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) {
        // selected takes the position that ItemWithIcon receives as enabled, and the remaining
        // parameters stay at their defaults.
        app.settings2.ItemWithIcon(label, selected, onClick, modifier ?: Modifier)
    }

    @JvmStatic
    fun DimmedIcon(checked: Boolean, enabled: Boolean, composer: Composer, changed: Int) =
        invokeComposable(composer) { app.settings2.DimmedIcon(checked, enabled) }

    @JvmStatic
    fun ToggleItem(
        title: String,
        subtitle: String?,
        checked: Boolean,
        onToggle: () -> Unit,
        modifier: Modifier?,
        onFocused: (() -> Unit)?,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        app.settings2.ToggleItem(
            title, subtitle, checked, onToggle, modifier ?: Modifier, onFocused ?: {},
            if (isDefault(defaults, 6)) true else enabled,
        )
    }

    /**
     * content arrives untyped and is cast to a body taking BoxScope, Composer and change flags.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun IconContainer(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            app.settings2.IconContainer(modifier ?: Modifier) {
                // Runs the body with the box as receiver, the current composer and 0 change flags.
                composableAs<(BoxScope, Composer, Int) -> Unit>(content).invoke(this, currentComposer, 0)
            }
        }
}
