/*
 * Downloads a URL on a new background thread into the app's files directory and names the file
 * after the URL's last path segment. On success it hands the absolute path to the callback on the
 * main thread. Any IOException, including a non-success HTTP code, shows a toast instead, and the
 * callback is not called.
 */
package editinfo.util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import editinfo.callback.DownloadCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a data file into the app's files and hands its local path back on the main thread.
 */
public class FileDownloader {
    /**
     * One client serves all downloads, so OkHttp can reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void download(Context context, String url, DownloadCallback callback) {
        // Downloads whose URLs end in the same segment share this file; for example,
        // .../a/data.json and .../b/data.json both write data.json.
        File target = new File(context.getFilesDir(), Uri.parse(url).getLastPathSegment());
        Handler main = new Handler(Looper.getMainLooper());
        // Android forbids network calls on the main thread, so the blocking execute runs here.
        new Thread(() -> {
            // try-with-resources closes the body stream and the response on every path.
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
                 InputStream body = response.body().byteStream()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // REPLACE_EXISTING lets a repeat download overwrite the earlier copy instead of
                // failing.
                Files.copy(body, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                main.post(() -> callback.onLoaded(target.getAbsolutePath()));
            } catch (IOException e) {
                main.post(() -> Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
