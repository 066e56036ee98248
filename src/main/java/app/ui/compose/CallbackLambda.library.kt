package app.ui.compose

// Kinds 1 and 2 of the R8-merged CallbackLambda: kotlin-reflect internals (type-use annotation
// applicability, Java type qualifiers); kind 3: Compose runtime Latch await cancellation (the awaiter
// leaves the list under the lock); kinds 11 and 12: foundation text field key handling (back key
// deselects, D-pad moves focus or shows the keyboard); kind 27: kotlin-reflect overriding-strategy
// callback. The real libraries' copies are built; moved here unchanged.

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import ad.z
import bc.a_2
import bc.e_2
import bc.r_2
import bc.t_2
import hb.o_2
import app.callbacks3.h_2
import app.callbacks3.m0_2
import app.callbacks3.u_2
import app.callbacks3.y0
import s2.m1_2
import v0.q0_2
import app.platform.k
import app.platform.p_2

            1 -> {
                val session = target as r_2
                val region = context as a_2
                val callable = region.a
                val owner = arg as lb.b_2
                if (owner is xb.f_2) {
                    // This accepts early, before any annotation is checked. Every later missing
                    // piece rejects the case.
                    if (owner.g || session.d == tb.a_2.TYPE_PARAMETER_BOUNDS) return true
                }
                if (callable == null) return false
                val function = callable as z
                val setterDescriptor = function.u0().j() ?: return false
                val setterPropertyDescriptor = hb.i_2.r(setterDescriptor) ?: return false
                val annotation = tb.b_2.c(owner, o_2.t) ?: return false
                val kotlinTarget = tb.b_2.a(annotation, false)
                if (kotlinTarget.isEmpty()) return false
                // Accepted only when the annotation's target list names "TYPE".
                if (kotlinTarget.none { it == "TYPE" }) return false
                return true
            }
            2 -> {
                val exception = target as t_2?
                val values = context as Array<e_2>
                val ordinal = (arg as Number).toInt()
                // An entry from the target's table takes precedence. Without one, an out-of-range
                // ordinal gives e_2.e instead of throwing.
                return exception?.a?.get(ordinal) as e_2? ?:
                    if (ordinal in values.indices) values[ordinal] else e_2.e
            }
            3 -> {
                val lockState = target as cf.d_2
                val consumer = context as CancellableContinuation<*>
                // The continuation is removed while holding the lock object b, so any other change
                // to list c must use the same lock.
                synchronized(lockState.b) {
                    (lockState.c as ArrayList<Any?>).remove(consumer)
                }
                return Unit
            }
            11 -> {
                val event = (arg as b_2).a
                return if (
                    (target as y0).a() == m0_2.Selection &&
                    event.keyCode == 4 &&
                    j2.c_2.c(event) == 1
                ) {
                    (context as q0_2).g(null)
                    // The event is consumed only in the Selection state. Otherwise it passes
                    // through.
                    true
                } else {
                    false
                }
            }
            12 -> {
                val event = (arg as b_2).a
                val session = target as k
                val device = event.device
                // D-pad key-down from a physical device moves focus; the center key runs the input session action.
                return if (
                    device != null &&
                    device.supportsSource(513) &&
                    (!device.isVirtual || event.source == 33554433) &&
                    j2.c_2.c(event) == 2 &&
                    event.source != 257
                ) {
                    // The result of the focus move is returned as the consumed flag. Keys not
                    // listed here are not consumed.
                    when {
                        u_2.m(19, event) -> (session as p_2).h(5, true)
                        u_2.m(20, event) -> (session as p_2).h(6, true)
                        u_2.m(21, event) -> (session as p_2).h(3, true)
                        u_2.m(22, event) -> (session as p_2).h(4, true)
                        u_2.m(23, event) -> {
                            (context as y0).c?.let { (it as m1_2).b() }
                            true
                        }
                        else -> false
                    }
                } else {
                    false
                }
            }
            27 -> {
                val eventName = arg as kb.c_2
                (target as mc.l_2).d(context as kb.c_2, eventName)
                return Unit
            }
*/
