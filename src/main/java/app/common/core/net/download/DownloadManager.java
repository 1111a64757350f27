/*
 * Streams a URL into a file on an io-scheduler task using HttpURLConnection. Each change in whole
 * percent, the finished file or a failure is posted to the main thread through a Handler on the
 * main looper. Listener callbacks therefore run on the main thread even though the copy does not.
 */
package app.common.core.net.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.schedulers.Schedulers;

/**
 * 文件下载：在后台线程下载，进度和结果回到主线程
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * 下载 url 到目录 dir，文件名取 url 的最后一段
     */
    public void download(String url, String dir, DownloadListener listener) {
        // Because the Handler is bound to the main looper rather than the caller's thread,
        // download can be started from any thread.
        Handler main = new Handler(Looper.getMainLooper());
        Schedulers.io().scheduleDirect(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // Any status other than 200 is thrown as an IOException, so it ends in onFailure
                // below.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                // This is -1 when the server sends no length; progress then stays at 0 until
                // onComplete.
                long total = conn.getContentLengthLong();
                // Everything after the last '/' becomes the file name, so a path ending in
                // /app.apk gives app.apk. An existing file with that name is overwritten.
                File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
                file.getParentFile().mkdirs();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    int last = -1;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // The product is computed as a long, so large files do not overflow; 4096
                        // of 8192 bytes gives 50. Since last starts at -1, the first chunk always
                        // posts, and later chunks post only when the percent changes.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != last) {
                            last = progress;
                            main.post(() -> listener.onProgress(progress));
                        }
                    }
                }
                // This is posted only after try-with-resources has closed both streams, so the
                // file is complete when the listener gets it.
                main.post(() -> listener.onComplete(file));
            } catch (IOException e) {
                main.post(listener::onFailure);
            }
        });
    }

    /**
     * 下载回调（主线程）
     */
    public interface DownloadListener {
        void onComplete(File file);

        void onProgress(int progress);

        void onFailure();
    }
}
