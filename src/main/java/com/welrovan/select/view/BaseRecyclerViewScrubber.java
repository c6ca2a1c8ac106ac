/*
 * Stacks a section bubble above a SeekBar whose changes go to ScrubberSeekListener, and handles
 * messages on the main looper. setSections must come first: it stores the list and the section
 * labels and gives the bar one step per section. handleMessage then labels and places the bubble,
 * or scrolls the RecyclerView, or the ListView when there is none.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.scrub.ScrubberSeekListener;
import app.scrub.SectionEntry;
import app.scrub.SectionLabel;
import app.scrub.SectionList;

/**
 * A seek bar beside a list, one step a section: dragging it moves the section bubble along with
 * the section's letter (message 1001) and jumps the list to the section's first row (message 1000).
 */
public class BaseRecyclerViewScrubber extends FrameLayout implements Handler.Callback {
    public final SeekBar seekBar;
    public final TextView sectionBubble;
    /**
     * Bound to the main looper with this view as callback, so messages sent from any thread are
     * handled on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public RecyclerView recyclerView;
    public ListView listView;
    public SectionList sectionIndexer;
    private ArrayList labels;

    public BaseRecyclerViewScrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
        sectionBubble = new TextView(context);
        sectionBubble.setBackgroundColor(Color.DKGRAY);
        sectionBubble.setTextColor(Color.WHITE);
        sectionBubble.setTextSize(24);
        sectionBubble.setGravity(Gravity.CENTER);
        sectionBubble.setVisibility(View.INVISIBLE);
        addView(sectionBubble, new LayoutParams(dp(56), dp(56)));
        seekBar = new SeekBar(context);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // The 64dp top margin keeps the bar below the 56dp bubble, with 8dp between them.
        barParams.topMargin = dp(64);
        addView(seekBar, barParams);
        seekBar.setOnSeekBarChangeListener(new ScrubberSeekListener(this));
    }

    private int dp(int value) {
        // The cast truncates: 56dp at density 1.33 is 74.48, so 74 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** The list and its sections (SectionEntry.buildSections). */
    public void setSections(RecyclerView recyclerView, SectionList sections) {
        this.recyclerView = recyclerView;
        this.sectionIndexer = sections;
        this.labels = SectionEntry.extractLabels(sections);
        // Steps run from 0 to size - 1, one per section, and an empty list still gives max 0.
        seekBar.setMax(Math.max(0, sections.size() - 1));
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1001) {
            sectionBubble.setText(((SectionLabel) labels.get(message.arg1)).text);
            // arg2 serves as the travel width, so the bubble slides from 0 at the first step to
            // arg2 minus its width at the last. For example, width 1000, bubble 154, max 25 and
            // step 5 give 846 * 5 / 25 = 169.2. max(1, ...) keeps a one-section bar from dividing
            // by zero.
            sectionBubble.setTranslationX((message.arg2 - sectionBubble.getWidth()) * message.arg1 / (float) Math.max(1, seekBar.getMax()));
        } else if (message.what == 1000) {
            if (recyclerView != null) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(message.arg1, 0);
            } else {
                listView.setSelection(message.arg1);
            }
        }
        return true;
    }
}
