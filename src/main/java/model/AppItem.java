/*
 * A plain changeable holder; icon stays null until it is set.
 */
package model;

import android.graphics.Bitmap;

/** An app on the icon shape screen, with its icon as shown there. */
public class AppItem {
    public Bitmap icon;
}
