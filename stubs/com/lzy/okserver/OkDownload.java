// Stand-in for com.lzy.okserver.OkDownload of OkGo's OkServer (not served by Maven Central): one task per tag.
package com.lzy.okserver;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OkDownload {
    private static final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static DownloadTask request(String tag, GetRequest<File> request) {
        DownloadTask task = tasks.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request);
        }
        return task;
    }

    public static DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }

    /** Called by DownloadTask.save(). */
    public static void put(DownloadTask task) {
        tasks.put(task.progress.tag, task);
    }
}
