/*
 * Holds the main UI preferences as one immutable value; hasChosenLayout has no default and may be
 * null, unlike the other fields.
 */
package app.di

import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme

data class MainUiPrefs(
    val theme: AppTheme = AppTheme.WHITE,
    val font: AppFont = AppFont.INTER,
    val hasChosenLayout: Boolean?,
    val sidebarCollapsed: Boolean = false,
    val modernSidebarEnabled: Boolean = false,
    val modernSidebarBlurPref: Boolean = false
)
