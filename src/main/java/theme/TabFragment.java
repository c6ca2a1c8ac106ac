/*
 * Builds a store tab's view in two subclass steps: createTabView makes the root, then setupTabs
 * fills it.
 */
package theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.TabView;

/** A tab of the store host: its view is the TabView from createTabView, filled by setupTabs. */
public abstract class TabFragment extends Fragment {
    public TabView container;

    public abstract TabView createTabView();

    public abstract void setupTabs();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The root must exist before setupTabs, which inflates into container; the same object
        // then becomes the fragment's view.
        container = createTabView();
        setupTabs();
        return container;
    }
}
