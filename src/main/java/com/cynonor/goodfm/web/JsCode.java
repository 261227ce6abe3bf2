/*
 * Builds JavaScript source as plain strings for a WebView. It makes "javascript:" URLs that call a
 * page function, and statements that add listeners, set timers, post frame messages and fire DOM
 * events on an element found by id. Arguments are spliced in as they are, without escaping, so
 * which ones get quoted differs from helper to helper.
 */
package com.cynonor.goodfm.web;

public class JsCode {
    public static String JS = "javascript:";

    /**
     * Gives the prefix plus name with no parentheses, so name must already be a complete
     * expression.
     */
    public static String loadJs(String name) {
        return JS + name;
    }

    /**
     * Wraps each parameter in single quotes and joins them with commas. For example, loadJs("f",
     * "a", "b") gives "javascript:f('a','b')", and null or no parameters give "javascript:f()".
     */
    public static String loadJs(String name, String... params) {
        String finalParam = "";
        if (params != null && params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                if (i == 0) {
                    finalParam = "'" + params[i] + "'";
                } else {
                    finalParam = finalParam + ",'" + params[i] + "'";
                }
            }
        }

        return JS + name + "(" + finalParam + ")";
    }


    /**
     * 封装带参数e的函数
     */
    public static String functionE(String function) {
        return "function(e){" + function + "}";
    }

    /**
     * 封装无参函数
     */
    public static String function(String function) {
        return "function(){" + function + "}";
    }

    /**
     * 监听事件
     */
    public static String addEventListener(String eventName, String function) {
        return "window.addEventListener('" + eventName + "'," + functionE(function) + ",false);";
    }

    /**
     * onload事件监听
     */
    public static String onLoad(String function) {
        return "window.onload =" + function(function);
    }

    /**
     * 设置延迟
     */
    public static String postDelayed(String postFunction, String time) {
        return "window.setTimeout(" + function(postFunction) + "," + time + ");";
    }

    /**
     * 设置定期执行
     */
    public static String postSetInterval(String postFunction, String time) {
        return "window.setInterval(" + function(postFunction) + "," + time + ");";
    }


    /**
     * 向指定frame发送消息
     */
    public static String sendMessage(String value, String typeValue) {
        // value is inserted unquoted, so it is a frame index or expression, and the '*' target
        // lets the message reach any origin.
        return "window.frames[" + value + "].postMessage('" + typeValue + "','*');";
    }

    public static String jsLog(String value) {
        return "console.log('" + value + "');";
    }


    public static String createEvent(String evenType) {
        return "document.createEvent('" + evenType + "');";
    }

    public static String initEvent(String eventName) {
        return "event.initEvent('" + eventName + "',true,true);";
    }

    public static String dispatchEvent() {
        return "element.dispatchEvent(event);";
    }

    public static String getElementById(String elementId) {
        return "document.getElementById('" + elementId + "');";
    }

    // 触发
    public static String trigger(String elementId, String eventName) {
        // Relies on getElementById ending with a semicolon to close the var statement. event is
        // assigned without var, so it lands in global scope, and nothing is dispatched when no
        // element has that id.
        return "var element =" + getElementById(elementId) +
                "if(element){event =" + createEvent("Event") +
                initEvent(eventName) +
                dispatchEvent() +
                "}";
    }

    /**
     * Unlike loadJs, parameters are joined with commas but not quoted, so callers quote strings
     * themselves. For example, callbackAndroid("k", "m", "1", "'x'") gives "window.k.m(1,'x');".
     */
    public static String callbackAndroid(String key, String method, String... param) {
        String paramValue = "";
        if (param != null && param.length > 0) {
            for (int i = 0; i < param.length; i++) {
                if (i == 0) {
                    paramValue = param[i];
                } else {
                    paramValue = paramValue + "," + param[i];
                }
            }
        }
        return "window." + key + "." + method + "(" + paramValue + ");";
    }


    //按钮点击js
    public static String getJsClick(String elmentById, String param) {
        // Dispatches an event named click and, if that script throws, retries with an event named
        // onclick.
        return "try{" +
                initEventById(
                        elmentById, "click", param) +
                "}catch(err){" +
                initEventById(elmentById, "onclick", param) +
                "}";
    }

    public static String initEventById(String elementId, String eventName, String param) {
        // Calls window.dzFunc.order_btn with the quoted id and param before the event is
        // dispatched, so the native side hears of the click first.
        return "var element =" + getElementById(elementId) +
                "if(element){event =" + createEvent("Event") +
                callbackAndroid("dzFunc", "order_btn", "'" + elementId + "'", "'" + param + "'") +
                initEvent(eventName) +
                dispatchEvent() +
                "}";
    }

    /**
     * value is inserted unquoted, so a string value must arrive already quoted.
     */
    public static String setElementValue(String key, String value) {
        return "document.getElementById(\"" + key + "\").value = " + value + ";";
    }
}
