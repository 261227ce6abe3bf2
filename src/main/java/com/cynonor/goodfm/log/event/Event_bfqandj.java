/*
 * Builds a map of chapter and button fields and reports it under the event name "bfqandj" through
 * NRTrackLog.INSTANCE.reportMapLog. log sends autoTrigger and opeNotifiBar as false, log4NotifiBar
 * takes both from the caller, and log4PlayerActivity leaves both keys out. In every method a null
 * chapter drops bid, cid and currentIndex, so only the button fields are sent.
 */
package com.cynonor.goodfm.log.event;

import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.NRTrackLog;

import java.util.HashMap;
import java.util.Map;

public class Event_bfqandj {


    public static void log(int btn_position, Chapter beanChapter) {
        Map<String, Object> map = new HashMap<>();
        if (beanChapter!=null) {
            map.put("bid", beanChapter.bookId);
            map.put("cid", beanChapter.id);
            // currentIndex is the chapter index plus one, so index 0 reports 1; log4PlayerActivity
            // sends the raw index, so the same chapter reports 0 there.
            map.put("currentIndex", beanChapter.index+1);
        }
        map.put("btn_position", btn_position);
        map.put("autoTrigger", false);
        map.put("opeNotifiBar", false);
        NRTrackLog.INSTANCE.reportMapLog("bfqandj", map);
    }

    public static void log4NotifiBar(int btn_position, Chapter beanChapter, boolean autoTrigger, boolean opeNotifiBar) {
        Map<String, Object> map = new HashMap<>();
        if (beanChapter!=null) {
            map.put("bid", beanChapter.bookId);
            map.put("cid", beanChapter.id);
            map.put("currentIndex", beanChapter.index+1);
        }
        map.put("btn_position", btn_position);
        map.put("autoTrigger", autoTrigger);
        map.put("opeNotifiBar", opeNotifiBar);
        NRTrackLog.INSTANCE.reportMapLog("bfqandj", map);
    }

    public static void log4PlayerActivity(int btn_position, Chapter beanChapter) {
        Map<String, Object> map = new HashMap<>();
        if (beanChapter!=null) {
            map.put("bid", beanChapter.bookId);
            map.put("cid", beanChapter.id);
            map.put("currentIndex", beanChapter.index);
        }
        map.put("btn_position", btn_position);
        NRTrackLog.INSTANCE.reportMapLog("bfqandj", map);
    }


    public interface Btn_Position {
    }

}
