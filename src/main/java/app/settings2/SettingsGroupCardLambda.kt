/*
 * Supplies the body of a settings group card as a three-argument function that the card calls with
 * its scope, a Composer and change flags. On each run that is not skipped it reads the current
 * settings and account values from two State objects, gets 17 change callbacks, 21 click factories
 * and 2 toggle factories from the composer's remembered slots, and passes them all, with the
 * captured ConnectionGuard, to SettingsEvent.SettingsGroupContent. rememberSlot finds each object
 * by position, so the number and order of its calls must stay the same on every run. Change
 * callbacks are built only once, while click and toggle factories are rebuilt whenever the session
 * or policy instance changes.
 */
package app.settings2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.lambda.CardScope
import app.platform.ConnectionGuard
import app.settings3.PlayerSettings
import app.settings3.TrailerSettings2

/**
 * Captures the services and the 17 mutable state objects that the card content needs. Each
 * SettingsItemLambda gets all 17 states in its own order, together with a distinct integer.
 */
@OptIn(InternalComposeApi::class)
class SettingsGroupCardLambda(

    val settingsStore: ConnectionGuard,
    val session: CoroutineScope,
    val policy: PolicyProvider,
    val settingsState: State<Any?>,
    val accountState: State<Any?>,
    val stateSlot1: MutableState<Any?>,
    val stateSlot2: MutableState<Any?>,
    val stateSlot3: MutableState<Any?>,
    val stateSlot4: MutableState<Any?>,
    val stateSlot5: MutableState<Any?>,
    val stateSlot6: MutableState<Any?>,
    val stateSlot7: MutableState<Any?>,
    val stateSlot8: MutableState<Any?>,
    val stateSlot9: MutableState<Any?>,
    val stateSlot10: MutableState<Any?>,
    val stateSlot11: MutableState<Any?>,
    val stateSlot12: MutableState<Any?>,
    val stateSlot13: MutableState<Any?>,
    val stateSlot14: MutableState<Any?>,
    val stateSlot15: MutableState<Any?>,
    val stateSlot16: MutableState<Any?>,
    val stateSlot17: MutableState<Any?>

) : Function3<CardScope, Composer, Int, Unit> {

    /**
     * The shouldExecute check decides between composing the content and skipping the whole group,
     * and it does this before any state is read.
     */
    override fun invoke(`$this$SettingsGroupCard`: CardScope, `$composer`: Composer, `$changed`: Int) {
        val composer = `$composer` as Composer
        // Skips the content when nothing it reads has changed
        if (composer.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            // The value of settingsState must be a PlayerSettings and the value of accountState
            // must be a TrailerSettings2. A null or a value of any other type makes these casts
            // throw before any slot is touched.
            val settings = settingsState.value as PlayerSettings
            val account = accountState.value as TrailerSettings2

            // Passing false as invalid means each callback is built only on the first run, when
            // its slot is still empty. Later runs get the stored instance back, which still holds
            // the state objects captured at that first run. This first callback receives the slots
            // in plain order 1 to 17, with 0.
            val onChange1 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot1, stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot6, stateSlot7, stateSlot8, stateSlot9, stateSlot10, stateSlot11, stateSlot12, stateSlot13, stateSlot14, stateSlot15, stateSlot16, stateSlot17, 0) }
            // Each of these calls moves one slot to the front, keeps the other slots ascending and
            // puts stateSlot1 last. For example, onChange2 gets stateSlot8, then slots 2 to 7 and
            // 9 to 17, then stateSlot1, with the number 8.
            val onChange2 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot8, stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot6, stateSlot7, stateSlot9, stateSlot10, stateSlot11, stateSlot12, stateSlot13, stateSlot14, stateSlot15, stateSlot16, stateSlot17, stateSlot1, 8) }
            val onChange3 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot9, stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot6, stateSlot7, stateSlot8, stateSlot10, stateSlot11, stateSlot12, stateSlot13, stateSlot14, stateSlot15, stateSlot16, stateSlot17, stateSlot1, 9) }
            val onChange4 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot10, stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot6, stateSlot7, stateSlot8, stateSlot9, stateSlot11, stateSlot12, stateSlot13, stateSlot14, stateSlot15, stateSlot16, stateSlot17, stateSlot1, 10) }
            val onChange5 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot6, stateSlot7, stateSlot8, stateSlot9, stateSlot10, stateSlot11, stateSlot12, stateSlot13, stateSlot14, stateSlot15, stateSlot16, stateSlot17, stateSlot1, 11) }
            val onChange6 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot3, stateSlot2, stateSlot4, stateSlot5, stateSlot6, stateSlot7, stateSlot8, stateSlot9, stateSlot10, stateSlot11, stateSlot12, stateSlot13, stateSlot14, stateSlot15, stateSlot16, stateSlot17, stateSlot1, 12) }
            val onChange7 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot4, stateSlot2, stateSlot3, stateSlot5, stateSlot6, stateSlot7, stateSlot8, stateSlot9, stateSlot10, stateSlot11, stateSlot12, stateSlot13, stateSlot14, stateSlot15, stateSlot16, stateSlot17, stateSlot1, 13) }
            val onChange8 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot5, stateSlot2, stateSlot3, stateSlot4, stateSlot6, stateSlot7, stateSlot8, stateSlot9, stateSlot10, stateSlot11, stateSlot12, stateSlot13, stateSlot14, stateSlot15, stateSlot16, stateSlot17, stateSlot1, 14) }
            val onChange9 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot6, stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot7, stateSlot8, stateSlot9, stateSlot10, stateSlot11, stateSlot12, stateSlot13, stateSlot14, stateSlot15, stateSlot16, stateSlot17, stateSlot1, 15) }
            val onChange10 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot7, stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot6, stateSlot8, stateSlot9, stateSlot10, stateSlot11, stateSlot12, stateSlot13, stateSlot14, stateSlot15, stateSlot16, stateSlot17, stateSlot1, 16) }

            // The same rotation covers slots 11 to 17, which are paired with the numbers 1 to 7,
            // while slots 8, 9, 10 and 2 to 7 above use 8 to 16.
            val onChange11 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot11, stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot6, stateSlot7, stateSlot8, stateSlot9, stateSlot10, stateSlot12, stateSlot13, stateSlot14, stateSlot15, stateSlot16, stateSlot17, stateSlot1, 1) }
            val onChange12 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot12, stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot6, stateSlot7, stateSlot8, stateSlot9, stateSlot10, stateSlot11, stateSlot13, stateSlot14, stateSlot15, stateSlot16, stateSlot17, stateSlot1, 2) }
            val onChange13 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot13, stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot6, stateSlot7, stateSlot8, stateSlot9, stateSlot10, stateSlot11, stateSlot12, stateSlot14, stateSlot15, stateSlot16, stateSlot17, stateSlot1, 3) }
            val onChange14 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot14, stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot6, stateSlot7, stateSlot8, stateSlot9, stateSlot10, stateSlot11, stateSlot12, stateSlot13, stateSlot15, stateSlot16, stateSlot17, stateSlot1, 4) }
            val onChange15 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot15, stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot6, stateSlot7, stateSlot8, stateSlot9, stateSlot10, stateSlot11, stateSlot12, stateSlot13, stateSlot14, stateSlot16, stateSlot17, stateSlot1, 5) }
            val onChange16 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot16, stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot6, stateSlot7, stateSlot8, stateSlot9, stateSlot10, stateSlot11, stateSlot12, stateSlot13, stateSlot14, stateSlot15, stateSlot17, stateSlot1, 6) }
            val onChange17 = rememberSlot(composer, false) { SettingsItemLambda(stateSlot17, stateSlot2, stateSlot3, stateSlot4, stateSlot5, stateSlot6, stateSlot7, stateSlot8, stateSlot9, stateSlot10, stateSlot11, stateSlot12, stateSlot13, stateSlot14, stateSlot15, stateSlot16, stateSlot1, 7) }

            // Boolean `or` does not short-circuit, so both changedInstance checks run on every
            // line. A new session or policy instance rebuilds that factory, and otherwise the
            // stored one is reused. The 21 click factories differ only in their integer, which
            // runs from 9 to 29.
            val clickFactory1 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 9) }
            val clickFactory2 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 10) }
            val clickFactory3 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 11) }
            val clickFactory4 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 12) }
            val clickFactory5 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 13) }
            val clickFactory6 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 14) }
            val clickFactory7 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 15) }
            val clickFactory8 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 16) }
            val clickFactory9 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 17) }
            val clickFactory10 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 18) }
            val clickFactory11 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 19) }
            val clickFactory12 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 20) }
            val clickFactory13 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 21) }
            val clickFactory14 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 22) }
            val clickFactory15 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 23) }
            val clickFactory16 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 24) }
            val clickFactory17 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 25) }
            val clickFactory18 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 26) }
            val clickFactory19 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 27) }
            val clickFactory20 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 28) }
            val clickFactory21 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ClickHandlerFactory(session, policy, 29) }

            // The toggle factories follow the same rebuild rule as the click factories and take
            // the integers 1 and 2.
            val toggleFactory1 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ToggleHandlerFactory(session, policy, 1) }
            val toggleFactory2 = rememberSlot(composer, composer.changedInstance(session) or composer.changedInstance(policy)) { ToggleHandlerFactory(session, policy, 2) }

            // The arguments are passed by position, so they must follow the parameter order of
            // SettingsGroupContent: the store, settings, account, the 17 change callbacks, the 21
            // click factories, the 2 toggle factories, then the composer and a fixed integer.
            app.settings2.SettingsEvent.SettingsGroupContent(
                settingsStore, settings, account, onChange1, onChange2, onChange3, onChange4, onChange5,
                onChange6, onChange7, onChange8, onChange9, onChange10, onChange11, onChange12, onChange13,
                onChange14, onChange15, onChange16, onChange17, clickFactory1, clickFactory2, clickFactory3,
                clickFactory4, clickFactory5, clickFactory6, clickFactory7, clickFactory8, clickFactory9,
                clickFactory10, clickFactory11, clickFactory12, clickFactory13, clickFactory14, clickFactory15,
                clickFactory16, clickFactory17, clickFactory18, clickFactory19, clickFactory20, clickFactory21,
                toggleFactory1, toggleFactory2, composer, 920349696
            )
        } else {
            // On the skip path no slot is read or written, so the previously stored callbacks and
            // factories stay in place for the next run that composes.
            composer.skipToGroupEnd()
        }
    }

    // Reads the value stored in the composer's current slot and replaces it when the slot is empty or invalid is set
    private inline fun <T> rememberSlot(composer: Composer, invalid: Boolean, create: () -> T): T {
        // rememberedValue returns Composer.Empty for a slot that has never been written, and that
        // is how a first run is recognised.
        var value = composer.rememberedValue()
        // A stored value is replaced when the caller marks it invalid or when nothing has been
        // stored yet. For example, with invalid false and a filled slot, create is never called.
        if (invalid || value === Composer.Empty) {
            value = create()
            // Writing the new value back is what lets the next run find it in this same slot.
            // Without this step, create would run again on every composition.
            composer.updateRememberedValue(value)
        }
        // The slot holds whatever create returned at this position. If the order of rememberSlot
        // calls changed between runs, this cast could hand back an object of another type, and the
        // mismatch would surface as an exception where the value is used.
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
