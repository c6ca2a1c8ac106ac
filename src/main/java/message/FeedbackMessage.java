/*
 * One message's text and send time; toString returns the text, so list adapters can show the
 * object as it is.
 */
package message;

/** One feedback message. */
public class FeedbackMessage {
    /** When it was sent, in milliseconds. */
    public long time;
    public String text;

    /** What the message list shows. */
    @Override
    public String toString() {
        return text;
    }
}
