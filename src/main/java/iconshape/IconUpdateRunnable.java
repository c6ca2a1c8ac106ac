/*
 * Runs after an app's icon is shaped. When that app is the last one in the screen's static list,
 * it clears the screen's loading flag through the task's target, which must be the icon shape
 * settings activity.
 */
package iconshape;

import com.extra.iconshape.activity.IconShapeSettingActivity;

import app.launcher.tasks.BackgroundActionRunnable;
import model.AppItem;

/** On the UI thread, once an app's icon is shaped: the screen stops loading after the last one. */
public final class IconUpdateRunnable implements Runnable {
    public final BackgroundActionRunnable task;
    public final AppItem item;
    public final int index;

    public IconUpdateRunnable(BackgroundActionRunnable task, AppItem item, int index) {
        this.task = task;
        this.item = item;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == IconShapeSettingActivity.appItems.size() - 1) {
            ((IconShapeSettingActivity) task.target).iconsLoading = false;
        }
    }
}
