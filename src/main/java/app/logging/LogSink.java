/*
 * Destination for log records; each subclass decides where a level, message, tag and optional
 * throwable are written.
 */
package app.logging;

public abstract class LogSink {
    public abstract void log(LogLevel level, String message, String tag, Throwable throwable);
}
