package com.welrovan.theme.store;

import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The larger program's new-themes screen, which no job here starts: only the members that
 * ThemeEventReceiver kind 4 calls on a download or an uninstall.
 */
public class NewThemeTabActivity extends AppCompatActivity {
    public BaseAdapter adapter;

    public void reloadThemes() {
    }

    public void refreshList() {
    }
}
