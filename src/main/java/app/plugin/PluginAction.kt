package app.plugin

/** An action of the plugins screen, handed to the plugins view model. */
interface PluginAction
