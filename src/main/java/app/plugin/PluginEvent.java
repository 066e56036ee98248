/*
 * Fixed set of parameterless plugin actions, each created once in the static block. Because equals
 * is not overridden, they compare by identity, so callers must pass these exact instances, as
 * ValueThunk does when dispatching to PluginLoadingTask.onAction.
 */
package app.plugin;

public final class PluginEvent implements PluginAction {
    public static final PluginEvent REFRESH;
    public static final PluginEvent LOAD;
    public static final PluginEvent RESET;
    public static final PluginEvent SYNC;
    public static final PluginEvent SAVE;
    public static final PluginEvent IMPORT;
    public static final PluginEvent EXPORT;

    static {
        REFRESH = new PluginEvent();
        LOAD = new PluginEvent();
        RESET = new PluginEvent();
        SYNC = new PluginEvent();
        SAVE = new PluginEvent();
        IMPORT = new PluginEvent();
        EXPORT = new PluginEvent();
    }
}
