// Stand-in for com.lzy.okgo.model.Progress of the OkGo HTTP library: the state of one download.
package com.lzy.okgo.model;

public class Progress {
    public static final int NONE = 0, LOADING = 2, ERROR = 4, FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    public Throwable exception;
}
