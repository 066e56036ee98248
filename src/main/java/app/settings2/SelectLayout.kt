/*
 * Carries a chosen HomeLayout as a LayoutRenderer case with data-class equality.
 */
package app.settings2

import com.sysalin.tv.domain.model.HomeLayout

data class SelectLayout(val layout: HomeLayout) : LayoutRenderer()
