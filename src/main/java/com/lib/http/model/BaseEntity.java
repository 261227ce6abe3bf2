package com.lib.http.model;

import java.io.Serializable;

/**
 * The envelope of every server reply: {status, msg, data, timestamp, path, ip, prov}. Status 0
 * means success and data carries the payload; any other status is an error with msg.
 */
public class BaseEntity<T> implements Serializable {
    public static final int STATUS_SUCCESS = 0;

    private int status = -1;
    private String msg;
    private T data;
    private long timestamp;
    private String path;
    private String ip;
    private String prov;

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPath() {
        return path;
    }

    public String getIp() {
        return ip;
    }

    public String getProv() {
        return prov;
    }

    @Override
    public String toString() {
        return "BaseEntity{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", timestamp=" + timestamp +
                ", path='" + path + '\'' +
                ", ip='" + ip + '\'' +
                ", prov='" + prov + '\'' +
                '}';
    }
}
