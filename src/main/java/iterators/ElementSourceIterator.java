/*
 * Walks the source's array with its own index, so each iterator starts over on its own.
 */
package iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

import iterables.ElementSource;

/** Walks an ElementSource's elements from the first. */
public final class ElementSourceIterator implements Iterator {
    private final ElementSource source;
    private int index;

    public ElementSourceIterator(ElementSource source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return index < source.elements.length;
    }

    @Override
    public Object next() {
        // Past the end it throws NoSuchElementException, as the Iterator contract requires.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return source.elements[index++];
    }
}
