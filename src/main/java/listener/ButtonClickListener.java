/*
 * Sends a click to the code for its kind number, casting the stored target to the class that kind
 * needs.
 */
package listener;

import android.view.View;

import app.icons.RateDialog;

/**
 * Click listener picked by kind; the target's class depends on the kind. Kind 6 is the rate
 * prompt's "rate" button: its rating controller sees the click
 * first when set, and the dialog is dismissed either way.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Kinds other than 6 fall through and do nothing.
        switch (kind) {
            case 6: {
                RateDialog rateDialog = (RateDialog) target;
                if (rateDialog.rateController != null) {
                    rateDialog.rateController.onClick(v);
                }
                // This runs even without a controller, so the button always closes the prompt.
                rateDialog.dismiss();
                break;
            }
        }
    }
}
