/*
 * Gathers total and free storage and the installed app count in doInBackground and keeps them in
 * fields. onPostExecute, on the main thread, then writes them to the storage screen's texts and
 * circle.
 */
package com.welrovan.sidebar;

import android.os.AsyncTask;

import com.welrovan.oreo.R;

import utils.BitmapUtils;

/** Reads the internal storage's figures and the installed-app count off the main thread, then shows them on the storage screen. */
public final class SidebarDataLoader extends AsyncTask<Void, Void, Void> {
    public final StorageManageActivity activity;
    public long totalBytes;
    public long availableBytes;
    public int appCount;

    public SidebarDataLoader(StorageManageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        totalBytes = BitmapUtils.getTotalBytes();
        availableBytes = BitmapUtils.getAvailableBytes(activity);
        // getInstalledApplications(0) counts every installed package visible to the app, system
        // ones included.
        appCount = activity.getPackageManager().getInstalledApplications(0).size();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        long used = totalBytes - availableBytes;
        activity.availableSpaceText.setText(activity.getString(R.string.storage_used_free,
                BitmapUtils.formatSize(used), BitmapUtils.formatSize(availableBytes)));
        activity.installedAppText.setText(activity.getString(R.string.storage_installed_apps, appCount));
        // the circle's level runs from 0 to 10000 with the used share
        activity.storageCircleDrawable.setLevel(totalBytes == 0 ? 0 : (int) (used * 10000 / totalBytes));
    }
}
