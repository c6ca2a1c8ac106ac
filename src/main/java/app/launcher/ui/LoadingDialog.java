/*
 * A Dialog that inflates the given layout in onCreate and puts the stored message into its message
 * TextView. The text is applied only at creation, so setMessage must come before the dialog is
 * first shown.
 */
package app.launcher.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.welrovan.oreo.R;

/** A progress dialog built from a layout holding a spinner and the "message" text. */
public class LoadingDialog extends Dialog {
    public final int layoutRes;
    public CharSequence message;

    public LoadingDialog(Context context, int themeRes, int layoutRes) {
        super(context, themeRes);
        this.layoutRes = layoutRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        ((TextView) findViewById(R.id.message)).setText(message);
    }

    /** Style 0 (a spinner) is the only one: the layout holds a spinner. */
    public void setProgressStyle(int style) {
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }
}
