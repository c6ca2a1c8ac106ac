package app.scrub;

import java.util.ArrayList;

/**
 * Raw list holding SectionEntry items, presized to the given count.
 */
public final class SectionList extends ArrayList {

    public SectionList(int count) {
        super(count);
    }

    /** The first row of the section at progress, the scrubber's seek bar having one step a section. */
    public int getSectionPosition(int lastProgress, int progress) {
        return ((SectionEntry) get(progress)).position;
    }
}
