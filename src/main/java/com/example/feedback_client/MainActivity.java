package com.example.feedback_client;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** Skeleton: the feedback messages screen, with the members ThemeEventReceiver kind 1 uses; the feedback issue writes it. */
public class MainActivity extends Activity {
    public ArrayList messages = new ArrayList();
    public SharedPreferences.Editor editor;
    public BaseAdapter adapter;
}
