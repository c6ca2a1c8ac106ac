/*
 * Hands every call on to an iterator taken once, when it is built, from the switch's source. The
 * source must be an Iterable or the cast fails.
 */
package iterables;

import java.util.Iterator;

/** Kind 0's iterator: walks the elements of the IterableSwitch's source, an Iterable. */
public final class IterableSwitchIterator implements Iterator {
    private final Iterator elements;

    public IterableSwitchIterator(IterableSwitch sequence) {
        this.elements = ((Iterable) sequence.source).iterator();
    }

    @Override
    public boolean hasNext() {
        return elements.hasNext();
    }

    @Override
    public Object next() {
        return elements.next();
    }
}
