/*
 * Settings screen for the sidebar. It reads the sidebar-enabled preference from default shared
 * preferences, shows it in a switch, and lists five card titles in a RecyclerView whose adapter is
 * given the same enabled state. Leaving the screen by back or by the toolbar's up arrow sends
 * action_update_sidebar to receivers in this package.
 */
package com.welrovan.sidebar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import sidebarcards.SidebarAdapter;
import systembar.SystemBarUtils;

public class SiderBarConfigActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public SwitchCompat enableSwitch;
    public SidebarAdapter adapter;
    public boolean sidebarEnabled;
    public final ArrayList titles=new ArrayList();
    public final SiderBarConfigActivity self=this;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        intent.setAction("action_update_sidebar");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.siderbar_config);
        SystemBarUtils.setTransparentStatusBar(this, true);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The boolean resource is the default, used when the preference has never been written.
        this.sidebarEnabled = prefs.getBoolean("pref_desktop_enable_side_bar",
                getResources().getBoolean(R.bool.pref_desktop_enable_side_bar_default));
        this.toolbar = findViewById(R.id.toolbar);
        if(this.toolbar!=null){
            setSupportActionBar(this.toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab!=null){
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
            }
        }
        this.recyclerView = findViewById(R.id.siderbar_recyclerview);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());

        this.enableSwitch = findViewById(R.id.sidebar_switch);
        this.enableSwitch.setChecked(sidebarEnabled);
        this.enableSwitch.setOnCheckedChangeListener(new SidebarSwitchListener(this));
        View toolbarContainer = findViewById(R.id.toolbar_container);
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new InsetsListener(toolbarContainer));
        // Titles are added in a fixed order: favorites, memory, battery, storage, news. The
        // adapter is built from this list, so its row positions follow the same order.
        this.titles.add(self.getResources().getString(R.string.favorites_app_text));
        this.titles.add(self.getResources().getString(R.string.memory_card_text));
        this.titles.add(self.getResources().getString(R.string.battery_card_text));
        this.titles.add(self.getResources().getString(R.string.storage_card_text));
        this.titles.add(self.getResources().getString(R.string.news_card_text));

        this.adapter = new SidebarAdapter(titles, this.recyclerView);
        // switchState is set before the adapter is attached, so the first bind already reflects
        // the stored setting.
        this.adapter.switchState = this.sidebarEnabled;
        this.adapter.notifyDataSetChanged();
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow is routed through onBackPressed, so it also sends the update
                // broadcast.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public final void onPause() {
        super.onPause();
        // The MobclickAgent pause and resume calls bracket each period the screen is visible.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The title and its white color are applied again on each resume. This relies on the
        // toolbar found in onCreate being non-null.
        this.toolbar.setTitle(R.string.siderbar_config_title);
        this.toolbar.setTitleTextColor(Color.WHITE);
        MobclickAgent.onResume(this);
    }
}
