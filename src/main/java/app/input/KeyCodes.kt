package app.input

/** Key codes the remote's confirm and select presses come with. */
object KeyCodes {
    /** DPAD_CENTER (23), ENTER (66) or NUMPAD_ENTER (160). */
    fun isConfirmKey(keyCode: Int): Boolean = keyCode == 23 || keyCode == 66 || keyCode == 160

    /** The confirm keys, which also select the focused item. */
    fun isSelectKey(keyCode: Int): Boolean = isConfirmKey(keyCode)
}
