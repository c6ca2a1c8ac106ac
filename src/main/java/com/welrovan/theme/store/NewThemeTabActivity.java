/*
 * An activity that holds the filter state and adapter for new themes without building any screen.
 * The label lists and selected indices are filled and read by other code. initFlowLayout turns one
 * label group into views. The reload and refresh hooks have empty bodies here.
 */
package com.welrovan.theme.store;

import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The larger program's new-themes screen, which nothing in this app starts: only the members that
 * ThemeEventReceiver kind 4 calls on a download or an uninstall and ActionClickListener kind 10
 * (the filter popup) uses.
 */
public class NewThemeTabActivity extends AppCompatActivity {
    /**
     * Neither the adapter nor the root layout is set anywhere in this class.
     */
    public BaseAdapter adapter;
    public ViewGroup rootLayout;
    /** The filter labels checked, and the labels of each filter group. */
    public List<String> checkedLabels = new ArrayList<>();
    public List<String> styleLabels = new ArrayList<>();
    public List<String> shapeLabels = new ArrayList<>();
    public List<String> colorLabels = new ArrayList<>();
    public List<String> lifeLabels = new ArrayList<>();
    /** Index, as text, of the chosen label of each group; null for none. */
    public String selectedStyle;
    public String selectedShape;
    public String selectedColor;
    public String selectedLife;

    public void reloadThemes() {
    }

    public void refreshList() {
    }

    /** Fills layout with one label view per label, the selected one marked. */
    public void initFlowLayout(List<String> labels, FlowLayout layout, String selected) {
        // Cleared first, so calling it again for the same layout replaces the labels instead of
        // adding more.
        layout.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(this);
            label.setText(labels.get(i));
            // The selection is matched by index text: selected "2" marks the third label, and null
            // marks none.
            label.setSelected(String.valueOf(i).equals(selected));
            layout.addView(label);
        }
    }
}
