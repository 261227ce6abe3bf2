/*
 * Serializable description of a button link: the jump target and type, the display texts, book
 * type, item and link ids, and a raw JSON logExt. getItemId falls back to linkId when no itemId is
 * set, and getLogExtStr wraps logExt into a JSON string for logging; every other member is a plain
 * accessor.
 */
package com.cynonor.shorts.model;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ChapterLink implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization compatible as long as the field layout
     * stays the same.
     */
    private static final long serialVersionUID = -2618358960739782154L;
    private String action;       // 选中按钮点击跳转域名
    private String actionType;   // 按钮点击跳转的类型
    private int bookType;
    private String btnText;      // 选中按钮底部文本
    private String content;      // 选中按钮上部文本
    private String itemId;    //其他链接进书传itemId
    private String linkId;    // 跳转的itemId 如bookId
    private JsonElement logExt;

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public int getBookType() {
        return bookType;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getContent() {
        return content;
    }

    /**
     * An empty or null itemId falls back to linkId by string concatenation, so a null linkId comes
     * back as the text "null" rather than as null.
     */
    public String getItemId() {
        if(TextUtils.isEmpty(itemId)){
            return linkId + "";
        }
        return itemId;
    }

    public String getLinkId() {
        return linkId;
    }

    public JsonElement getLogExt() {
        return logExt;
    }

    /**
     * Embeds logExt as a string value, not as a nested object. A logExt of {"a":1} gives
     * {"logExt":"{\"a\":1}"}. A null logExt, or a JSONException, gives "".
     */
    public String getLogExtStr(){
        if(logExt != null){
            try {
                JSONObject json = new JSONObject();
                json.put("logExt", logExt.toString());
                return json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setLogExt(JsonElement logExt) {
        this.logExt = logExt;
    }

}
