/*
 * Keeps the varargs array as given; callers index into it directly.
 */
package iterables;

/** The elements a SourceIterable hands out, in order. */
public final class ElementSource {
    public final Object[] elements;

    public ElementSource(Object... elements) {
        this.elements = elements;
    }
}
