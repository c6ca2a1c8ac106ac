/*
 * A plain view built from code only; without an attribute-set constructor it cannot be inflated
 * from layout XML.
 */
package rounded.corners.roundcorner.Views;

import android.content.Context;
import android.view.View;

/** A view drawing a ripple; ControlRunnable's kind 4 redraws it. */
public class RippleView extends View {
    public RippleView(Context context) {
        super(context);
    }
}
