package sites;

import android.widget.BaseAdapter;

import java.util.List;

/** The search screen's top sites list: only what ControlRunnable's kind 3 uses. */
public abstract class TopSitesAdapter extends BaseAdapter {
    public List items;
}
