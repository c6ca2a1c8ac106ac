package app.theme.ui;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.Map;

/** Skeleton: only the members ThemeItemClickListener reads; the mine tab issue writes it. */
public abstract class ThemeDownloadAdapter extends BaseAdapter {
    public Context context;
    public Map<String, Integer> iconBgColors;
}
