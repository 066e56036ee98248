/*
 * Fills a lazy list for the addon manager screen when invoked with a LazyListScope. It adds a
 * header, then either a busy item or the configuration items. After that come a state item, and
 * then either an empty-list placeholder or one item per installed addon. The constructor's Any?
 * fields are cast to the focus requesters, keyboard controller, mutable states and callback that
 * these items need.
 */
package app.callbacks3

import app.ui.compose4.AddonContentLambda
import app.ui.compose4.AddonManagerUiState
import app.ui.compose4.AddonsViewModel
import app.ui.compose4.AddonConfigLambda
import app.ui.compose4.AddonScreensKt
import app.ui.compose4.HeaderLambda
import app.ui.compose2.SwitchContentLambda
import app.ui.compose.ComposeLambdaDispatcher
import app.ui.compose.CallbackLambda
import app.ui.content.ContentTypeProvider
import com.taldenor.sysalin.UiStateContent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import app.compose.LoweredCalls

internal class StateObserverLambda(
    val owner: Any?,
    val enabled: Boolean,
    val readOnly: Boolean,
    val service: Any?,
    val value: Any?,
    val options: Any?,
    val mapping: Any?,
    val manager: Any?,
    val scope: Any?,
    val requester: Any?,

    val kind: Int
) : (Any?) -> Unit {
    /**
     * Every kind runs the same branch, and arg must be a LazyListScope or the cast fails.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            else -> {
                val session = owner as AddonsViewModel
                val item = service as FocusRequester
                val itemId = value as FocusRequester
                val item2 = options as SoftwareKeyboardController
                val state = mapping as MutableState<Any?>
                val source = manager as FocusRequester
                val item3 = scope as MutableState<Any?>
                val item4 = requester as () -> Unit
                val totalProvider = arg as LazyListScope

                LoweredCalls.item(totalProvider, null, null, composableLambdaInstance(633340477, true, HeaderLambda(readOnly, 0)))
                // These two checks are opposite, so the list gets either lambda20 or the config,
                // dispatcher and optional switch items, never both.
                if (session.isBusy()) {
                    LoweredCalls.item(totalProvider, null, null, AddonScreensKt.lambda20)
                }
                if (!session.isBusy()) {
                    LoweredCalls.item(
                        totalProvider,
                        null,
                        null, composableLambdaInstance(-449875797, true, AddonConfigLambda(item, itemId, session, item2, state, source, item3, 0)),
                    )
                    LoweredCalls.item(totalProvider, null, null, composableLambdaInstance(789090772, true, ComposeLambdaDispatcher(6, session)))
                    // The switch item appears only when enabled is true and the view model isn't
                    // busy; it receives the requester callback.
                    if (enabled) {
                        LoweredCalls.item(totalProvider, null, null, composableLambdaInstance(1814091312, true, SwitchContentLambda(1, item4)))
                    }
                }
                LoweredCalls.item(totalProvider, null, null, composableLambdaInstance(-2102732570, true, UiStateContent(item3, 1)))
                // The placeholder appears only for an empty list that is not loading. While
                // loading with no addons, the else branch runs with size 0 and adds no addon rows.
                if ((item3.value as AddonManagerUiState).installedAddons.isEmpty() && !(item3.value as AddonManagerUiState).isLoading) {
                    LoweredCalls.item(totalProvider, null, null, AddonScreensKt.lambda21)
                } else {
                    val items = (item3.value as AddonManagerUiState).installedAddons
                    val keyFactory = ia.f_2(12)
                    val size = items.size
                    // The key provider and content-type provider are both built over the same
                    // items list that supplies size, so they match its indexes.
                    val keyProvider = CallbackLambda(keyFactory, items, 13)
                    val contentTypeProvider = ContentTypeProvider(5, items)
                    val itemContent = AddonContentLambda(items, session, item3, 0)
                    LoweredCalls.items(totalProvider, size, keyProvider, contentTypeProvider, composableLambdaInstance(2039820996, true, itemContent))
                }
            }
        }
    }
}
