package iterables;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * When switch_field is nonzero, source must be a Function2 (a sequence block) or iterator() throws
 * ClassCastException.
 */
public final class IterableSwitch implements Sequence {
    public final Object source;
    public final int switch_field;

    public IterableSwitch(Object obj, int i) {
        this.switch_field = i;
        this.source = obj;
    }

    // Case 0 iterates this object itself; any other case builds an iterator from the stored producer.
    @Override
    public final Iterator iterator() {
        int i = this.switch_field;
        if (i != 0) {
            return SequencesKt.iterator((Function2) this.source);
        }
        return new IterableSwitchIterator(this);
    }
}
