/*
 * Carries the chosen AppTheme as a ListLayoutContext value.
 */
package app.settings2

import com.sysalin.tv.domain.model.AppTheme

data class SelectTheme(
    val theme: AppTheme,
) : ListLayoutContext()
