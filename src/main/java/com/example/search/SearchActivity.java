package com.example.search;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** Skeleton: only what ActionClickListener kind 0 reads; the search issue writes the screen. */
public class SearchActivity extends AppCompatActivity {
    public Context context;
}
