/*
 * A mutable slot for a Dialog, set and read from outside.
 */
package dialogs;

import android.app.Dialog;

/** Holds a dialog for a later dismiss (BackgroundActionRunnable kind 2). */
public class DialogHolder {
    public Dialog dialog;
}
