/*
 * Keeps a popInProgress flag next to the navigator state: d pushes entries and clears it, e pops
 * and sets it, and startEntry moves an entry on the back stack to STARTED.
 */
package app.navigation

@e5.u0_2("composable")
public class ComposeNavigator : e5.v0_2() {
    @JvmField
    val popInProgress: d1.n1_2 = d1.w_2.z(false)
    
    override fun a(): e5.a0_2 = Destination(this, ComposeNavigatorDefaults.content)
    
    override fun d(entries: List<*>, navOptions: e5.k0_2?) {
        for (entry in entries as List<e5.k>) {
            val navigatorState = b()
            val backStack = navigatorState.e
            val transitions = navigatorState.c
            
            // An entry that is already transitioning and already on the back stack is skipped.
            if ((transitions.value as Iterable<*>).any { it === entry } &&
                ((backStack.g as xd.g1_2).value as Iterable<*>).any { it === entry }
            ) {
                continue
            }
            // The back stack's current top, read before the push, is folded into the transitions
            // value along with the new entry.
            val previous = fa.q_2.X0((backStack.g as xd.g1_2).value as List<*>) as e5.k?
            if (previous != null) {
                transitions.k(null, fa.k0_2.k0(transitions.value as Set<*>, previous))
            }
            transitions.k(null, fa.k0_2.k0(transitions.value as Set<*>, entry))
            navigatorState.f(entry)
        }
        // Cleared once after the whole list, even when every entry was skipped.
        popInProgress.value = false
    }
    
    override fun e(entry: e5.k, savedState: Boolean) {
        b().e(entry, savedState)
        popInProgress.value = true
    }
    
    fun startEntry(entry: e5.k) {
        val navigatorState = b()
        
        val transitions = navigatorState.c
        transitions.k(null, fa.k0_2.k0(transitions.value as Set<*>, entry))
        
        // The transitions value is rebuilt before this check, so a throw here leaves it already
        // changed.
        if (!navigatorState.h.g.contains(entry)) {
            throw IllegalStateException("Cannot transition entry that is not in the back stack")
        }
        entry.c(androidx.lifecycle.p_2.STARTED)
    }
}
