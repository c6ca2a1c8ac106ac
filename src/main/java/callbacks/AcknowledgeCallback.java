package callbacks;

/** The answer to a purchase acknowledgement; the manager reads nothing from it. */
public final class AcknowledgeCallback {
}
