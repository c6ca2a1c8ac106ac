/*
 * One listener class serves several click actions chosen by kind, and target is cast to the type
 * that kind expects.
 */
package com.weather.widget;

import android.view.View;
import android.widget.PopupWindow;

/** Click listener picked by kind; kind 6 closes a popup. */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 6 does nothing on click.
        switch (kind) {
            case 6:
                ((PopupWindow) target).dismiss();
                break;
        }
    }
}
