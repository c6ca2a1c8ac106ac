/*
 * Saves the search engine chosen in a radio group and shows that engine's large icon. Each radio
 * id maps to one string key under "engine_style" in the private preferences file of the same name.
 */
package app.search.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.example.search.SearchActivity;
import com.welrovan.oreo.R;

public final class EngineChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final SearchActivity activity;

    public EngineChangeListener(SearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int viewId) {
        // The preferences are reopened on every change.
        activity.enginePrefs = activity.getSharedPreferences("engine_style", Context.MODE_PRIVATE);
        // The editor is written with commit, which saves synchronously on the calling thread.
        SharedPreferences.Editor editor = activity.enginePrefs.edit();
        // An id not in this chain changes neither the icon nor the stored value, and the commit
        // then saves an empty edit.
        if (viewId == R.id.rb_1) {
            editor.putString("engine_style", "google");
            activity.engineIcon.setImageResource(R.drawable.search_big_google);
        } else if (viewId == R.id.rb_2) {
            editor.putString("engine_style", "bing");
            activity.engineIcon.setImageResource(R.drawable.search_big_bing);
        } else if (viewId == R.id.rb_3) {
            editor.putString("engine_style", "yahoo");
            activity.engineIcon.setImageResource(R.drawable.search_big_yahoo);
        } else if (viewId == R.id.rb_4) {
            editor.putString("engine_style", "yadex");
            activity.engineIcon.setImageResource(R.drawable.search_big_yandex);
        } else if (viewId == R.id.rb_5) {
            editor.putString("engine_style", "duckduckgo");
            activity.engineIcon.setImageResource(R.drawable.search_big_duckduckgo);
        } else if (viewId == R.id.rb_6) {
            editor.putString("engine_style", "baidu");
            activity.engineIcon.setImageResource(R.drawable.search_big_baidu);
        }
        editor.commit();
    }
}
