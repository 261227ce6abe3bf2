/*
 * Message object carrying an integer type code and an optional payload.
 */
package com.cynonor.goodfm.utils;

public class BusEvent {

    public int type; // 区分类型
    public Object data; // 携带的数据

    public BusEvent(int type) {
        this.type = type;
    }

    public BusEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Unchecked cast to whatever type the caller expects.
     */
    public <T> T getData() {
        return (T) data;
    }


}
