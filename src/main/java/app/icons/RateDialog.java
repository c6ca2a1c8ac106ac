/*
 * Shows a rating prompt dialog built from the prime_rate_dialog layout with the
 * HoloLightAlertDialog style. The rate view is wired to a ButtonClickListener and the later view
 * to an ActionClickListener, each built with this dialog and code 6.
 */
package app.icons;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.oreo.R;

import app.search.ui.ActionClickListener;
import billing.LaterClickListener;
import billing.RateClickListener;
import listener.ButtonClickListener;

public final class RateDialog extends Dialog {

    /**
     * The constructor does not assign either controller, so both stay null until set from outside.
     */
    public RateClickListener rateController;
    public LaterClickListener laterController;

    public RateDialog(Activity activity) {
        super(activity, R.style.HoloLightAlertDialog);
        setContentView(R.layout.prime_rate_dialog);

        LinearLayout rateBackground = (LinearLayout)findViewById(R.id.rate_background);
        View rateText = (TextView)findViewById(R.id.rate);
        TextView laterText = (TextView)findViewById(R.id.latter);
        TextView titleText = (TextView)findViewById(R.id.rate_title);
        TextView messageText = (TextView)findViewById(R.id.rate_msg);

        View laterButton = (TextView)findViewById(R.id.latter);
        rateText.setOnClickListener(new ButtonClickListener(this, 6));
        laterButton.setOnClickListener(new ActionClickListener(this, 6));
    }
}
