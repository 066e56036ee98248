package app.plugin

/** Clears the plugins screen's status or error message. */
enum class ClearMessage : PluginAction {
    STATUS,
    ERROR,
}
