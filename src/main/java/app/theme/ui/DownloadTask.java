/*
 * An AsyncTask that downloads a theme zip with OkHttp into FileUtil.themeDir, named after the
 * theme. ProgressFileOutputStream reports the bytes written, which show as a percentage on the
 * DownLoadButton. The button is in state 1 while the task runs. On success it moves to state 2 and
 * ThemeAsyncTask extracts the zip into a folder with the theme's name. On failure the partial file
 * is deleted, the button returns to state 0, and a network-error toast shows.
 */
package app.theme.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.io.File;
import java.io.IOException;

import app.theme.task.ThemeAsyncTask;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Okio;
import storage.FileUtil;

/**
 * Downloads a store theme's zip into the theme folder, showing the progress on the screen's button,
 * then has it extracted there.
 */
public final class DownloadTask extends AsyncTask {
    public final ThemeDownloadActivity activity;
    public final String url;
    public final File zipFile;
    public int downloadedBytes;
    public long totalBytes;

    /**
     * context and themeId are not kept; the zip path comes from the name in the activity's
     * themeInfo.
     */
    public DownloadTask(Context context, String url, int themeId, ThemeDownloadActivity activity) {
        this.activity = activity;
        this.url = url;
        this.zipFile = new File(FileUtil.themeDir + activity.themeInfo.name + ".zip");
    }

    /** publishProgress is protected in AsyncTask; ProgressFileOutputStream publishes through this. */
    public static void postProgress(DownloadTask task, Integer[] values) {
        task.publishProgress(values);
    }

    @Override
    protected void onPreExecute() {
        DownLoadButton button = activity.binding.downloadButton;
        button.state = 1;
        button.invalidate();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Creates the theme folder if it is missing. The result is ignored, so a failure surfaces
        // later as an IOException when the file is opened.
        zipFile.getParentFile().mkdirs();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            // contentLength is -1 when the server sends no length, and onProgressUpdate then shows
            // 0.
            totalBytes = response.body().contentLength();
            try (ProgressFileOutputStream out = new ProgressFileOutputStream(this, zipFile)) {
                response.body().source().readAll(Okio.sink(out));
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        DownLoadButton button = activity.binding.downloadButton;
        // Example: 512000 of 2048000 bytes gives 512000*100/2048000 = 25. The long multiply keeps
        // large byte counts from overflowing an int.
        button.progress = totalBytes > 0 ? (int) ((Integer) values[0] * 100L / totalBytes) : 0;
        button.invalidate();
    }

    @Override
    protected void onPostExecute(Object downloaded) {
        DownLoadButton button = activity.binding.downloadButton;
        if ((Boolean) downloaded) {
            button.state = 2;
            // Extraction runs on the thread pool, so it does not wait behind the serial AsyncTask
            // queue.
            new ThemeAsyncTask(zipFile.getPath(), FileUtil.themeDir + activity.themeInfo.name, activity)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Removes any partial download, so a retry starts from nothing.
            zipFile.delete();
            button.state = 0;
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
        button.invalidate();
    }
}
