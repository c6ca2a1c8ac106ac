package com.welrovan.theme.store;

/** The mine tab's theme page (the mine-tab issue writes it). */
public class MineThemeView {
    public static int selectedPosition;

    public static void runDeferred(MineThemeView view) {
    }

    public void loadThemes() {
    }
}
