/*
 * A bare view that carries the app widget id of the free-style widget it shows, for click
 * handling.
 */
package freestylewidget;

import android.content.Context;
import android.view.View;

/** The free-style widget of the larger program: only what ActionClickListener kind 9 reads. */
public class WidgetView extends View {
    public int appWidgetId;

    public WidgetView(Context context) {
        super(context);
    }
}
