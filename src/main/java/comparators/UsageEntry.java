/*
 * Plain record with public fields that anyone may fill.
 */
package comparators;

/** An app's use today: launches, time in the foreground and when it was last opened (ms). */
public class UsageEntry {
    public String packageName;
    public int count;
    public long usedTime;
    public long time;
}
