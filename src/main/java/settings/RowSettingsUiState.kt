package settings

/** State of a settings list of options (DispatchLambda kind 19 lists [options]). */
data class RowSettingsUiState(val options: List<Any?> = emptyList())

/** What a settings option row does when it is picked. */
fun interface RowSettingsActions {
    fun onOptionSelected(option: Any?)
}
