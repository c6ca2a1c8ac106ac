/*
 * Gives the activity_prime_s20 layout's root and its two children as fields. inflate builds the
 * layout with no parent and hands the root to bind, which casts it to LinearLayout and looks each
 * child up by id once.
 */
package com.oreo.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrovan.oreo.R;

/** View binding of activity_prime_s20, as the build generates it. */
public final class ActivityPrimeS20Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView primeState;
    public final RecyclerView recyclerView;

    private ActivityPrimeS20Binding(LinearLayout rootView, TextView primeState, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.primeState = primeState;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPrimeS20Binding inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached, so the caller must attach getRoot itself.
        return bind(inflater.inflate(R.layout.activity_prime_s20, null, false));
    }

    public static ActivityPrimeS20Binding bind(View rootView) {
        return new ActivityPrimeS20Binding((LinearLayout) rootView, rootView.findViewById(R.id.prime_state), rootView.findViewById(R.id.recycler_view));
    }
}
