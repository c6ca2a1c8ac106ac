/*
 * Gives one activity_prime_s20_item row's root, title and buy button as fields. inflate builds the
 * row against parent, adds it only when asked, and looks each child up by id once.
 */
package com.oreo.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welrovan.oreo.R;

/** View binding of activity_prime_s20_item, as the build generates it. */
public final class ActivityPrimeS20ItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final Button buy;

    private ActivityPrimeS20ItemBinding(LinearLayout rootView, TextView title, Button buy) {
        this.rootView = rootView;
        this.title = title;
        this.buy = buy;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPrimeS20ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root the parent's layout params without adding it.
        // The add below happens only when attachToParent is set, which is the form a RecyclerView
        // row needs.
        View root = inflater.inflate(R.layout.activity_prime_s20_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityPrimeS20ItemBinding((LinearLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.buy));
    }
}
