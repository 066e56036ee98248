package app.library

/** Whether the Trakt list dialog creates a new list or edits the selected one. */
enum class ListEditMode {
    CREATE,
    EDIT,
}
