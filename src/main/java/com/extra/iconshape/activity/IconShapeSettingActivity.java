/*
 * Holds state for the icon shape screen, with no lifecycle code of its own. It keeps a static list
 * of apps shared by every instance, an icon processor, a loading flag, and separate bitmap lists
 * for custom and default icons.
 */
package com.extra.iconshape.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import icons.IconProcessor;
import model.AppItem;

/** The icon shape settings of the larger program: only what ActionClickListener and BackgroundActionRunnable use. */
public class IconShapeSettingActivity extends Activity {
    /** The apps whose icons are previewed. */
    public static List<AppItem> appItems = new ArrayList<>();

    public Binding binding;
    public boolean iconsLoading;
    public IconProcessor iconProcessor = new IconProcessor();
    public List<Bitmap> customIcons = new ArrayList<>();
    public List<Bitmap> defaultIcons = new ArrayList<>();

    /** The screen's bound views. */
    public static final class Binding {
        public CompoundButton shapeSwitch;
    }
}
