/*
 * Runs network work off the caller's thread through one shared instance. download hands a task to
 * ThreadPoolManager's primary executor and returns at once. The task opens the connection, checks
 * the status, copies the body into the target file and reports through HttpCallback, so every
 * callback runs on the pool thread. A successful download calls onProgress after each chunk, then
 * onProgress with done set, then onSuccess.
 */
package com.elnora.ydh.agents.http;

import com.elnora.ydh.agents.data.bean.base.MResponse;
import com.elnora.ydh.agents.utils.simple.ThreadPoolManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network requests, run on ThreadPoolManager's primary pool.
 */
public class HttpClient {

    /**
     * Built once when the class loads; the private constructor leaves getInstance as the only way
     * in.
     */
    private static final HttpClient INSTANCE = new HttpClient();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public interface HttpCallback {
        void onResponse(MResponse mResponse, int type);

        void onSuccess(File downloadFile, int reqType);

        void onProgress(long progress, boolean done, int requestCode);

        void onError(int errorCode);
    }

    /**
     * Writes the body of url to filePath. A status outside 2xx gives onError(status) and no file;
     * an IOException gives onError(-1).
     */
    public void download(final String url, final String filePath, final int reqType, final HttpCallback callback) {
        ThreadPoolManager.getInstance().getPrimaryExecutor().execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(filePath);
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting happens here, so a refused connection or unknown host throws
                    // IOException and ends as onError(-1).
                    int status = conn.getResponseCode();
                    // Example: a 404 reports onError(404) and returns before the FileOutputStream
                    // exists, so no file is made; finally still disconnects.
                    if (status < 200 || status >= 300) {
                        callback.onError(status);
                        return;
                    }
                    long total = 0;
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            // total is cumulative: reads of 8192, 8192 and 3616 bytes report 8192,
                            // 16384 and 20000.
                            total += read;
                            callback.onProgress(total, false, reqType);
                        }
                    }
                    callback.onProgress(total, true, reqType);
                    callback.onSuccess(file, reqType);
                } catch (IOException e) {
                    callback.onError(-1);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }
}
