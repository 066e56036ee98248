/*
 * Backs the SemanticsOwner setters with private fields. Each setter overwrites one field, so only
 * the last value set is kept. isFocused is the only value this class reads back, through the
 * focused field. Within the class, no setter assigns the handler fields or the enter and exit
 * state fields, so they stay null.
 */
package app.platform

import app.geometry.FloatRect

/**
 * Holds the values set through [SemanticsOwner].
 */
internal class FocusStateHolder : SemanticsOwner {
    private var focused = false
    private var enterHandler: ConnectionGuard? = null

    private var exitHandler: ConnectionGuard? = null

    private var activateState: ConnectionGuard? = null

    private var deactivateState: ConnectionGuard? = null

    private var cancelState: ConnectionGuard? = null

    private var resetState: ConnectionGuard? = null

    private var enterState: ConnectionGuard? = null

    private var exitState: ConnectionGuard? = null

    private var focusRect: FloatRect? = null
    private var enterFunction: ((FocusTransitionScope) -> Unit)? = null
    private var exitFunction: ((FocusTransitionScope) -> Unit)? = null
    /**
     * Reads and writes go straight to focused, which starts as false.
     */
    override var isFocused: Boolean
        get() = focused
        set(value) { focused = value }

    /**
     * The enter and exit functions are held as plain lambdas, unlike the state values, which are
     * ConnectionGuard objects.
     */
    override fun setEnterFunction(value : (FocusTransitionScope) -> Unit) { enterFunction = value }

    override fun setDeactivateState(value: ConnectionGuard) { deactivateState = value }

    override fun setActivateState(value: ConnectionGuard) { activateState = value }

    override fun setCancelState(value: ConnectionGuard) { cancelState = value }

    override fun setExitFunction(value : (FocusTransitionScope) -> Unit) { exitFunction = value }

    override fun setResetState(value: ConnectionGuard) { resetState = value }

    override fun setFocusRect(value: FloatRect) { focusRect = value }
}
