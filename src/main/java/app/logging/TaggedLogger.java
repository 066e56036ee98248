/*
 * Logger that carries a per-instance tag on top of its configuration, plus one shared default
 * logger built once when the class loads.
 */
package app.logging;

import f4.ChangeSet;

import java.util.List;

import kf.CollectionsKt;

public class TaggedLogger extends ChangeSet {
    /**
     * Writes only to an AndroidLogSink and, being an EmptyTagLogger, reports an empty tag.
     */
    public static final EmptyTagLogger defaultLogger;
    public final String tag;

    static {
        List list = CollectionsKt.listOf(new AndroidLogSink());
        LoggerConfig config = new LoggerConfig();
        config.sinkFactory = SinkDefaults.sinkFactory;
        config.sinks = list;
        defaultLogger = new EmptyTagLogger(config, "");
    }

    public TaggedLogger(LoggerConfig config, String tag) {
        super(config);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
