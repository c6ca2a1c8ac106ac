package com.welrovan.theme.store;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/** Skeleton: only what ActionClickListener kind 10 uses. */
public class NewThemeTabActivity extends Activity {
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

    /** Fills layout with one label view per label, the selected one marked. */
    public void initFlowLayout(List<String> labels, FlowLayout layout, String selected) {
        layout.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(this);
            label.setText(labels.get(i));
            label.setSelected(String.valueOf(i).equals(selected));
            layout.addView(label);
        }
    }
}
