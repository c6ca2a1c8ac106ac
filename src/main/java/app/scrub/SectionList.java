package app.scrub;

import java.util.ArrayList;

/**
 * Raw list holding SectionEntry items, presized to the given count.
 */
public final class SectionList extends ArrayList {

    public SectionList(int count) {
        super(count);
    }
}
