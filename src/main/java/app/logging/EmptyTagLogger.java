/*
 * Logger whose tag always reads as empty, whatever tag the constructor received.
 */
package app.logging;

public final class EmptyTagLogger extends TaggedLogger {
    @Override
    public final String getTag() {
        return "";
    }

    public EmptyTagLogger(LoggerConfig config, String tag) {
        super(config, tag);
    }
}
