package com.welrovan.theme.store;

import android.app.Dialog;
import android.content.Context;

import java.util.List;
import java.util.Map;

/** Skeleton: only what ApplyThemeRunnable uses; the mine tab issue writes it. */
public class MineIconPackView extends TabView {
    public List themes;
    public String appliedThemePkg;
    /** Package to position in themes. */
    public Map themePositions;
    public Context context;
    public Dialog loadingDialog;

    public MineIconPackView(Context context) {
        super(context);
        this.context = context;
    }
}
