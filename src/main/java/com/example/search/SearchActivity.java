package com.example.search;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import sites.TopSitesAdapter;

/** The search screen: only what ControlRunnable's kind 3 (top sites) and ActionClickListener's kind 0 use. */
public class SearchActivity extends AppCompatActivity {
    public Binding binding;
    public List topSites;
    public TopSitesAdapter topSitesAdapter;
    public Context context;

    /** The screen's views. */
    public static final class Binding {
        public View topSitesLayout;
    }
}
