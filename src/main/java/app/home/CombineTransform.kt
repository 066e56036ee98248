package app.home

import app.di.MainUiPrefs
import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme

/**
 * combine() transforms merged into one class; kind picks the body. Kind 1 builds the main
 * screen's preferences from theme, font, chosen layout, sidebar collapsed and modern sidebar, in
 * that order; the blur preference is added afterwards by PrefsTransform.
 */
class CombineTransform(val kind: Int, completion: Any?) : suspend (Array<Any?>) -> MainUiPrefs {

    override suspend fun invoke(values: Array<Any?>): MainUiPrefs = when (kind) {
        else -> MainUiPrefs(
            theme = values[0] as AppTheme,
            font = values[1] as AppFont,
            hasChosenLayout = values[2] as Boolean,
            sidebarCollapsed = values[3] as Boolean,
            modernSidebarEnabled = values[4] as Boolean
        )
    }
}
