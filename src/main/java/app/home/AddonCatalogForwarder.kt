/*
 * Casts each of three untyped arguments to String and forwards them to the delegate; both kind
 * branches behave identically, so a non-String argument throws ClassCastException.
 */
package app.home

class AddonCatalogForwarder(
    private val kind: Int,
    private val delegate: Function3<String, String, String, Unit>,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                delegate(p1 as String, p2 as String, p3 as String)
                return
            }
            else -> {
                delegate(p1 as String, p2 as String, p3 as String)
                return
            }
        }
    }
}
