/*
 * Keeps request parameters in insertion order; put(HttpParams) copies another set's entries in,
 * with each copied key replacing any entry of the same name and moving to the end of the order.
 */
package com.lib.http.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ordered map of common request parameters.
 */
public class HttpParams implements Serializable {
    public LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();

    public void put(HttpParams params) {
        if (params != null && params.paramsMap != null && !params.paramsMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.paramsMap.entrySet()) {
                // Removing first makes the entry go to the end: a plain put on an existing key
                // keeps its old position in a LinkedHashMap.
                paramsMap.remove(entry.getKey());
                paramsMap.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public String toString() {
        return "HttpParams{" +
                "paramsMap=" + paramsMap +
                '}';
    }
}
