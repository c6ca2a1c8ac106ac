/*
 * Fetches a URL with OkHttp on the task's background thread and streams the body into one file,
 * removing the file on any failure.
 */
package thumbnail;

import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Okio;

/** Downloads a thumbnail image into folder/name. */
public class ThumbnailDownloadTask extends AsyncTask {
    public final String url;
    public final File file;

    public ThumbnailDownloadTask(String url, String folder, String name) {
        this.url = url;
        this.file = new File(folder, name);
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Without the parent folders, opening the file sink would fail.
        file.getParentFile().mkdirs();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // a link that answers an error keeps no file
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // readAll streams the whole body; a read failure midway leaves a partial file, which
            // the catch below deletes.
            response.body().source().readAll(Okio.sink(file));
        } catch (IOException e) {
            file.delete();
        }
        // Always null: callers tell success by whether the file exists.
        return null;
    }
}
