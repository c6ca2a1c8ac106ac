/*
 * Lets an ElementSource work in for-each loops; each iterator() call builds a fresh
 * ElementSourceIterator over the same source.
 */
package iterables;

import java.util.Iterator;

import iterators.ElementSourceIterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SourceIterable implements Iterable, KMappedMarker {
    public final ElementSource source;

    public SourceIterable(ElementSource source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new ElementSourceIterator(this.source);
    }
}
