/*
 * Holds one value, the app's first install time, which the sort compares.
 */
package com.oreo.launcher;

/** An app of the launcher (not part of this app): only what SortComparator reads. */
public class AppInfo {
    public long firstInstallTime;
}
