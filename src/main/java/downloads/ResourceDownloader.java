/*
 * Hands a file download to the system DownloadManager, which then runs it on its own.
 */
package downloads;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public final class ResourceDownloader {
    private ResourceDownloader() {
    }

    /** Downloads uri into the app's external files, in folder tag under fileName. */
    public static void download(Context context, Uri uri, String fileName, String tag) {
        // The target is the app's external files directory, then folder tag, then fileName; this
        // throws IllegalStateException when external storage is not available.
        DownloadManager.Request request = new DownloadManager.Request(uri).setDestinationInExternalFilesDir(context, tag, fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
