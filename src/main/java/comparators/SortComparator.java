package comparators;

import com.oreo.launcher.AppInfo;

import model.ThemeData;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        super();
        this.mode = mode;
    }
    @Override
    public final int compare(Object first, Object second) {
        // Mode 0 orders usage entries newest time first. Mode 1 orders Doubles ascending. Mode 3
        // orders themes most liked first. Any other mode orders apps.
        switch (this.mode) {
            case 0: {
                UsageEntry usageEntry = (UsageEntry) first;
                long time = usageEntry.time;
                UsageEntry otherEntry = (UsageEntry) second;
                return Long.compare(otherEntry.time, time);
            }
            case 1: {
                // Double.compareTo orders NaN after every other value and -0.0 before 0.0.
                return ((Double) first).compareTo(((Double) second));
            }
            case 3: {
                return Integer.compare(((ThemeData) second).likeCount, ((ThemeData) first).likeCount);
            }
            default: {
                // Newest installed apps first; a null entry always sorts before the other
                AppInfo app = (AppInfo) first;
                AppInfo otherApp = (AppInfo) second;
                int result = -1;
                if(app == null || otherApp == null) {
                    return result;
                }

                app.toString();
                otherApp.toString();
                // The arguments are reversed so that later install times sort first.
                return Long.compare(otherApp.firstInstallTime, app.firstInstallTime);
            }
        }
    }
}
