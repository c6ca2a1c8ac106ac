package flow;

/** A collector's place in a state flow (the library's own is private). */
public final class CollectorSlot {
}
