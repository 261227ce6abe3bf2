/*
 * Holds one navigation entry: channel, layer, title, page type and URL, plus a raw Gson logExt
 * element. Only layerId can be changed afterwards. getLogExtStr rebuilds logExt as text in an
 * org.json object.
 */
package com.cynonor.goodfm.model;

import com.google.gson.JsonElement;
import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public class NavItemInfo implements Serializable {
    private String channelId;
    private String layerId;
    private String title;
    private String pageType;
    private String url;

    public String getChannelId() {
        return channelId;
    }

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public String getTitle() {
        return title;
    }

    public String getPageType() {
        return pageType;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Has no setter; getLogExtStr is the only reader of it in this class.
     */
    private JsonElement logExt;

    /**
     * logExt as a string value under the key "logExt", or "" when there is none.
     */
    public String getLogExtStr() {
        String logExtStr = "";
        if (logExt != null) {
            try {
                JSONObject obj = new JSONObject();
                // toString turns the Gson element into JSON text, which is then stored as a plain
                // string value, so a logExt of {"a":1} yields {"logExt":"{\"a\":1}"}.
                obj.put("logExt", logExt.toString());
                logExtStr = obj.toString();
            } catch (JSONException e) {
                // On failure the stack trace is printed and the empty default is returned instead.
                e.printStackTrace();
            }
        }
        return logExtStr;
    }
}
