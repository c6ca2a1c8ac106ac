/*
 * Pairs a section label with the first row of that section, keeping the starting row in
 * initialPosition while position can change. buildSections turns a map from letter index to row
 * into entries in A to Z order, and extractLabels collects only the labels.
 */
package app.scrub;

import java.util.ArrayList;
import java.util.HashMap;

public final class SectionEntry {

    /**
     * Wrapper for the section label.
     */
    public final SectionLabel label;

    public int position;
    public int initialPosition;

    public SectionEntry(String label, int position) {
        this.label = new SectionLabel(label);
        this.position = position;
        this.initialPosition = position;
    }

    public static void buildSections(SectionList sections, HashMap rangeMap) {
        int index = 0;
        // Indexes 0 to 25 map to A to Z, and letters absent from the map are skipped. For example,
        // keys {0:0, 2:5} give A at row 0 and C at row 5.
        while (index < 26) {
            boolean present = rangeMap.containsKey(index);
            int position = (present ? ((Integer) rangeMap.get(index)).intValue() : -1);
            if (present) {
                sections.add(new SectionEntry("ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(index, index + 1), position));
            }
            index++;
        }
    }

    public static ArrayList extractLabels(SectionList sections) {
        // A null list gives null rather than an empty result.
        if (sections == null)
            return null;
        ArrayList<SectionLabel> labelList = new ArrayList<SectionLabel>(sections.size());
        for (int index = 0; index < sections.size(); index++) {
            labelList.add(((SectionEntry) sections.get(index)).label);
        }
        return labelList;
    }
}
