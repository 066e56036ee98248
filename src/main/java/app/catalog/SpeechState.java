/*
 * Provides four shared SpeechState instances, IDLE, LISTENING, ERROR and DONE, none of which
 * declares fields of its own.
 */
package app.catalog;

public final class SpeechState extends DiscoverPlaceholders {
    public static final SpeechState IDLE = new SpeechState();
    public static final SpeechState LISTENING = new SpeechState();
    public static final SpeechState ERROR = new SpeechState();
    public static final SpeechState DONE = new SpeechState();
}
