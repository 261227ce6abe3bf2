package com.cynonor.goodfm.bookload;

import java.io.File;
import java.io.Serializable;

/**
 * 下载文件
 */
public class DownLoadFileBean implements Serializable {

    /**
     * All three numbers start at -1 and saveFile at null until a download sets them.
     */
    private static final long serialVersionUID = 9103625940121239787L;
    /**
     * http response code
     */
    public int responseCode = -1;
    /**
     * 网络端文件大小
     */
    public long netFileSize = -1;

    /**
     * local file size downLoadFileSize
     */
    public long downloadFileSize = -1;

    /**
     * save local file
     */
    public File saveFile;
}
