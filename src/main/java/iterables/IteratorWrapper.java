/*
 * Wraps an iterator as a Sequence; every iterator() call returns that same iterator, so it can be
 * walked once.
 */
package iterables;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorWrapper implements Sequence {
    public final Iterator source;

    public IteratorWrapper(Iterator it) {
        this.source = it;
    }

    @Override
    public final Iterator iterator() {
        return this.source;
    }
}
