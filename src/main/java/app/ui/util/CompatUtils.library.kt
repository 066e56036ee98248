// Library code that R8 merged into app/ui/util/CompatUtils.kt's object: androidx.core IconCompat's
// icon package, resource id, type and URI readers (IconCompat.Api28Impl from API 28, reflection
// below it). Moved here unchanged; the real library's copy is the one built, so this file stays out
// of the build (build/excluded-sources.txt).
package app.ui.util

import android.net.Uri
import android.os.Build
import android.util.Log
import compat.Api28
import java.lang.reflect.InvocationTargetException

object CompatUtils {
    /**
     * From API 28 the Api28 call answers directly; below it getResPackage is looked up by name on
     * the icon's runtime class and invoked by reflection. Each of the three caught reflective
     * failures is logged under the IconCompat tag and turned into null, so a caller gets null both
     * for a failed lookup and for a null package.
     */
    fun getResourcePackage(icon: Any): String? {
        return if (Build.VERSION.SDK_INT >= 28) {
            Api28.getResPackage(icon)
        } else {
            try {
                icon.javaClass.getMethod("getResPackage").invoke(icon) as String?
            } catch (exc: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon package", exc)
                null
            } catch (exc: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon package", exc)
                null
            } catch (exc: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon package", exc)
                null
            }
        }
    }

    /**
     * Same split by SDK level as getResourcePackage; every caught reflective failure yields 0, so
     * a caller cannot tell a failed lookup from a resource id of 0.
     */
    fun getResourceId(icon: Any): Int {
        return if (Build.VERSION.SDK_INT >= 28) {
            Api28.getResId(icon)
        } else {
            try {
                icon.javaClass.getMethod("getResId").invoke(icon) as Int
            } catch (exc: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon resource", exc)
                0
            } catch (exc: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon resource", exc)
                0
            } catch (exc: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon resource", exc)
                0
            }
        }
    }

    /**
     * Unlike the other readers, a failed lookup yields -1 rather than 0 or null, and its log
     * message includes the icon's string form.
     */
    fun getIconType(icon: Any): Int {
        return if (Build.VERSION.SDK_INT >= 28) {
            Api28.getType(icon)
        } else {
            try {
                icon.javaClass.getMethod("getType").invoke(icon) as Int
            } catch (exc: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon type $icon", exc)
                -1
            } catch (exc: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon type $icon", exc)
                -1
            } catch (exc: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon type $icon", exc)
                -1
            }
        }
    }

    /**
     * From API 28 the Api28 accessor answers; below it getUri is invoked by reflection, and any of
     * the three caught failures is logged and gives null.
     */
    fun getIconUri(icon: Any): Uri? {
        return if (Build.VERSION.SDK_INT >= 28) {
            Api28.getUri(icon)
        } else {
            try {
                icon.javaClass.getMethod("getUri").invoke(icon) as Uri?
            } catch (exc: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon uri", exc)
                null
            } catch (exc: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon uri", exc)
                null
            } catch (exc: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon uri", exc)
                null
            }
        }
    }
}
