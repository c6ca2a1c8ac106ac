/*
 * A plain holder for the context the tools bar works in.
 */
package sidebartools;

import android.content.Context;

/** The sidebar tools bar of the larger program: only what ActionClickListener kind 7 reads. */
public class ToolsClickHandler {
    public Context context;
}
