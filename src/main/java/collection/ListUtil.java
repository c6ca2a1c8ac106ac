package collection;

import java.util.Collection;

public final class ListUtil {
    private ListUtil() {
    }

    public static boolean isEmpty(Collection list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection list) {
        return !isEmpty(list);
    }

    /** Whether a list is to be shuffled before it shows: when it holds items. */
    public static boolean shouldShuffle(Collection list) {
        return isNotEmpty(list);
    }
}
