package message;

/** Skeleton: one feedback message; the feedback issue writes it. */
public class FeedbackMessage {
    /** When it was sent, in milliseconds. */
    public long time;
}
