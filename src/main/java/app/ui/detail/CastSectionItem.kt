/*
 * Adapts CompanyRow.CastSection to a lazy-list item lambda. When shouldExecute allows it, every
 * constructor value is forwarded unchanged, with null for the parameter after onFocusChanged and 0
 * as its change flags; otherwise skipToGroupEnd keeps the earlier output.
 */
package app.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.focus.FocusRequester

@OptIn(InternalComposeApi::class)
class CastSectionItem(
    val items: List<*>,
    val hasHeader: Boolean,
    val isFirst: Boolean,
    val flag: Boolean,
    val title: String?,
    val focusRequester: FocusRequester,
    val onClick: Function0<Unit>,
    val onFocus: Function0<Unit>,
    val onFocusChanged: Function1<Any?, Unit>
) :
    kotlin.jvm.functions.Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val impl = composer
        if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            CompanyRow.CastSection(
                items, hasHeader, isFirst, flag, title, focusRequester, onClick,
                onFocus, onFocusChanged, null, impl, 0
            )
        } else {
            impl.skipToGroupEnd()
        }
    }
}
