package comparators;

/** Skeleton: only what SortComparator reads; the usage time issue writes it. */
public class UsageEntry {
    public long time;
}
