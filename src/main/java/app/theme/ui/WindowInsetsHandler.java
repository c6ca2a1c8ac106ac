/*
 * Listener that pads its view by the system bar insets on every inset pass. It returns the insets
 * unconsumed, so child views still receive them.
 */
package app.theme.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Keeps a view's content clear of the system bars with padding. */
public final class WindowInsetsHandler implements OnApplyWindowInsetsListener {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // All four paddings are replaced, so padding from the layout is lost.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
