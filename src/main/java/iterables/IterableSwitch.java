package iterables;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * When kind is nonzero, source must be a Function2 (a sequence block) or iterator() throws
 * ClassCastException.
 */
public final class IterableSwitch implements Sequence {
    public final Object source;
    public final int kind;

    public IterableSwitch(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // Case 0 iterates this object itself; any other case builds an iterator from the stored producer.
    @Override
    public final Iterator iterator() {
        if (this.kind != 0) {
            return SequencesKt.iterator((Function2) this.source);
        }
        return new IterableSwitchIterator(this);
    }
}
