/*
 * Shows feedback messages in a plain ListView, backed by an ArrayAdapter over messages. onCreate
 * opens the "feedback" preferences and keeps their editor. It then registers a kind-1
 * ThemeEventReceiver for GetFeedBackService.ACTION_FEEDBACK. Only after that does it start the
 * service with the stored time, so the receiver is in place before any answer is broadcast.
 * onDestroy unregisters that receiver.
 */
package com.example.feedback_client;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import theme.ThemeEventReceiver;

/**
 * The feedback messages, newest first: asks GetFeedBackService for those newer than the stored
 * "time", and ThemeEventReceiver kind 1 puts them in front and stores the newest time.
 */
public class MainActivity extends Activity {
    public ArrayList messages = new ArrayList();
    public SharedPreferences.Editor editor;
    public BaseAdapter adapter;
    private ThemeEventReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("feedback", MODE_PRIVATE);
        editor = prefs.edit();
        ListView list = new ListView(this);
        // The adapter wraps messages itself, so additions to messages appear once
        // adapter.notifyDataSetChanged is called.
        adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, messages);
        list.setAdapter(adapter);
        setContentView(list);
        receiver = new ThemeEventReceiver(this, 1);
        // Not exported, so only this app's own broadcasts reach the receiver.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter(GetFeedBackService.ACTION_FEEDBACK),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // A first run has no stored "time", so "0" is sent and the service asks for everything
        // newer than 0.
        startService(new Intent(this, GetFeedBackService.class)
                .putExtra("data", String.valueOf(prefs.getLong("time", 0))));
    }

    @Override
    protected void onDestroy() {
        // Pairs the registration in onCreate; leaving it registered past destruction would leak
        // the receiver.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
