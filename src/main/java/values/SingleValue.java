/*
 * A single shared instance stands for a result that carries no data.
 */
package values;

/** The one value that UnitCollector emits. */
public final class SingleValue {
    public static final SingleValue INSTANCE = new SingleValue();
}
