// Stand-in for com.lzy.okserver.download.DownloadTask of OkGo's OkServer: downloads the request's url into the
// folder with the JDK's HttpURLConnection on a background thread and reports to the registered listeners.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTask {
    public final Progress progress = new Progress();
    private final Map<Object, DownloadListener> listeners = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadTask(String tag, GetRequest<File> request) {
        progress.tag = tag;
        progress.url = request.getUrl();
        String path = progress.url.replaceAll("[?#].*$", "");
        progress.fileName = path.substring(path.lastIndexOf('/') + 1);
        if (progress.fileName.isEmpty()) progress.fileName = "download";
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    /**
     * Registers the task only in OkDownload's in-memory map; the real OkServer also stores the
     * task's progress in its database, so it outlives the process.
     */
    public DownloadTask save() {
        OkDownload.put(this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    public void start() {
        new Thread(this::download, "download-" + progress.fileName).start();
    }

    private void download() {
        File file = new File(progress.folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        progress.status = Progress.LOADING;
        post(l -> l.onStart(progress));
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection conn = (HttpURLConnection) new URL(progress.url).openConnection();
            if (conn.getResponseCode() / 100 != 2) throw new java.io.IOException("HTTP " + conn.getResponseCode());
            progress.totalSize = conn.getContentLengthLong();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    progress.currentSize += n;
                    progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                    post(l -> l.onProgress(progress));
                }
            }
            progress.fraction = 1;
            progress.status = Progress.FINISH;
            post(l -> l.onFinish(file, progress));
        } catch (Exception e) {
            progress.exception = e;
            progress.status = Progress.ERROR;
            post(l -> l.onError(progress));
        }
    }

    private void post(java.util.function.Consumer<DownloadListener> call) {
        main.post(() -> {
            for (DownloadListener l : listeners.values()) call.accept(l);
        });
    }
}
