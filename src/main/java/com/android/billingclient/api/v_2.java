package com.android.billingclient.api;

import android.view.View;

import com.welrovan.theme.store.ThemeLatestView;

import java.util.ArrayList;

/** The app's own merged runnable under the billing package name (PLAN.md), chosen by kind. */
public final class v_2 implements Runnable {
    public final Object target;
    public final Object data;
    public final int kind;

    public v_2(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind 8: the main-thread half of ThemeLatestView.loadThemes: show the loaded themes
        ThemeLatestView view = (ThemeLatestView) target;
        view.themes.clear();
        view.themes.addAll((ArrayList) data);
        view.progressView.setVisibility(View.GONE);
        if (view.adapter != null) {
            view.adapter.notifyDataSetChanged();
        }
    }
}
