/*
 * Dispatches a three-argument callback to a single NavController.navigate call picked by `kind`.
 * Kinds 0, 2 to 4, 6 to 8 and the else branch read an id, a type and an addon base, and open
 * DetailRoute.detailRoute. Kinds 1 and 5 read a catalog id, an addon id and a type, and open
 * RouteUrls.catalogRoute. Kind 9 builds a cast_detail route string itself. The only state is the
 * NavController and kind fixed at construction.
 */
package app.navigation2

import androidx.navigation.NavController
import app.home.ContinueWatchingMerger
import java.net.URLEncoder

internal class NavActionFunction3(
    private val navigator: NavController,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        when (kind) {
            0 -> {
                // Kinds 0, 2, 3 and 4 cast addonBase to a non-null String, so a null third
                // argument throws in these branches. Kinds 6 to 8 and the else branch accept null.
                val id = p1 as String
                val type = p2 as String
                val addonBase = p3 as String
                navigator.navigate(DetailRoute.detailRoute(id, type, addonBase))
            }
            1 -> {
                // The argument order here differs from the detail kinds: catalog id first, then
                // addon id, then type.
                val catalogId = p1 as String
                val addonId = p2 as String
                val type = p3 as String
                navigator.navigate(RouteUrls.catalogRoute(catalogId, addonId, type))
            }
            2 -> {
                val id = p1 as String
                val type = p2 as String
                val addonBase = p3 as String
                navigator.navigate(DetailRoute.detailRoute(id, type, addonBase))
            }
            3 -> {
                val id = p1 as String
                val type = p2 as String
                val addonBase = p3 as String
                navigator.navigate(DetailRoute.detailRoute(id, type, addonBase))
            }
            4 -> {
                val id = p1 as String
                val type = p2 as String
                val addonBase = p3 as String
                navigator.navigate(DetailRoute.detailRoute(id, type, addonBase))
            }
            5 -> {
                val catalogId = p1 as String
                val addonId = p2 as String
                val type = p3 as String
                navigator.navigate(RouteUrls.catalogRoute(catalogId, addonId, type))
            }
            6 -> {
                val id = p1 as String
                val type = p2 as String
                val addonBase = p3 as String?
                navigator.navigate(DetailRoute.detailRoute(id, type, addonBase))
            }
            7 -> {
                val id = p1 as String
                val type = p2 as String
                val addonBase = p3 as String?
                navigator.navigate(DetailRoute.detailRoute(id, type, addonBase))
            }
            8 -> {
                val id = p1 as String
                val type = p2 as String
                val addonBase = p3 as String?
                navigator.navigate(DetailRoute.detailRoute(id, type, addonBase))
            }
            9 -> {
                // p1 must be an Int and p3 a Boolean here. Passing a String id as in the other
                // kinds throws at the cast.
                val castId = p1 as Int
                val castName = p2 as String
                val preferCrew = p3 as Boolean
                // URLEncoder produces form encoding, turning a space into '+' and a literal '+'
                // into %2B, so the replace only rewrites spaces to %20. Example: castId 42, name
                // "A B" and preferCrew false give cast_detail/42/A%20B?preferCrew=false.
                navigator.navigate("cast_detail/$castId/${URLEncoder.encode(castName, "UTF-8").replace("+", "%20")}?preferCrew=$preferCrew")
            }
            else -> {
                val id = p1 as String
                val type = p2 as String
                navigator.navigate(DetailRoute.detailRoute(id, type, p3 as String?))
            }
        }
    }
}
