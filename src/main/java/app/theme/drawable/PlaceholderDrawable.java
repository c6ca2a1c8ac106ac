/*
 * A solid-colour drawable whose colour is the store_placeholder colour, resolved from context
 * once, at construction.
 */
package app.theme.drawable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.welrovan.oreo.R;

/** What a preview shows until its image is there: the store's placeholder colour. */
public class PlaceholderDrawable extends ColorDrawable {
    public PlaceholderDrawable(Context context) {
        super(ContextCompat.getColor(context, R.color.store_placeholder));
    }
}
