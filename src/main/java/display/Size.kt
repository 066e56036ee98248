/*
 * Pairs a width and a height; DEFAULT sets both to SizeDefaults.AUTO.
 */
package display

import app.utils.AppUtils

data class Size(
    val width: AppUtils,
    val height: AppUtils
) {
    companion object {
        val DEFAULT = Size(
            width = SizeDefaults.AUTO,
            height = SizeDefaults.AUTO,
        )
    }
}
