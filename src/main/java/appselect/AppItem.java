/*
 * Plain holder for one app's label, package name and selected flag.
 */
package appselect;

/** An installed app in a selection list. */
public class AppItem {
    public CharSequence label;
    public String packageName;
    public boolean selected;
}
