/*
 * Carries the fields of one logging event: module, channel, column and content ids, names and
 * positions, plus source, experiment, session and display values. All of them are strings except
 * intentTypeKey. An instance is either built empty and filled through setters, or built through
 * one of three positional constructors, each of which fills a larger set of fields. Because every
 * constructor argument is a String, the compiler cannot catch arguments passed in the wrong order,
 * so each constructor's parameter order must be followed exactly.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class LogInfo implements Serializable {
    private static final long serialVersionUID = 142947325986432589L;

    private String module;
    /**
     * Snake_case names such as channel_id are kept unchanged in their accessors, for example
     * getChannel_id.
     */
    private String channel_id;
    private String channel_name;
    private String channel_pos;
    private String column_id;
    private String column_name;
    private String column_pos;
    private String content_id;
    private String content_name;
    private String content_pos;
    private String content_type;
    private String recommendSource;
    private String experimentId;
    private String moduleId;
    /**
     * Set only through setSessionId; none of the constructors take it.
     */
    private String sessionId;

    private String source_position;

    private String content_source;

    /**
     * The only non-string field. No constructor sets it, so it stays 0 unless setIntentTypeKey is
     * called.
     */
    private int intentTypeKey;

    private String toolbarTitle;

    /**
     * Leaves every field null and intentTypeKey at 0, for callers that fill values one by one
     * through setters.
     */
    public LogInfo() {

    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getChannel_pos() {
        return channel_pos;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public String getColumn_pos() {
        return column_pos;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getContent_name() {
        return content_name;
    }

    public String getContent_pos() {
        return content_pos;
    }

    public String getContent_source() {
        return content_source;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public int getIntentTypeKey() {
        return intentTypeKey;
    }

    public String getModule() {
        return module;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getRecommendSource() {
        return recommendSource;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSource_position() {
        return source_position;
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setChannel_pos(String channel_pos) {
        this.channel_pos = channel_pos;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public void setColumn_pos(String column_pos) {
        this.column_pos = column_pos;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }

    public void setContent_pos(String content_pos) {
        this.content_pos = content_pos;
    }

    public void setContent_source(String content_source) {
        this.content_source = content_source;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public void setIntentTypeKey(int intentTypeKey) {
        this.intentTypeKey = intentTypeKey;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setRecommendSource(String recommendSource) {
        this.recommendSource = recommendSource;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSource_position(String source_position) {
        this.source_position = source_position;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Sets the eleven basic fields, with content_type last. experimentId, moduleId,
     * recommendSource, source_position, content_source, sessionId and toolbarTitle stay null, and
     * intentTypeKey stays 0. For example, a call whose last argument is "book" makes
     * getContent_type() return "book" while getSource_position() returns null.
     */
    public LogInfo(String module, String channel_id, String channel_name, String channel_pos,
                   String column_id, String column_name, String column_pos,
                   String content_id, String content_name, String content_pos, String content_type) {
        this.module = module;
        this.channel_id = channel_id;
        this.channel_name = channel_name;
        this.channel_pos = channel_pos;
        this.column_id = column_id;
        this.column_name = column_name;
        this.column_pos = column_pos;
        this.content_id = content_id;
        this.content_name = content_name;
        this.content_pos = content_pos;
        this.content_type = content_type;
    }

    /**
     * Takes fifteen strings in a different order from the eleven-argument constructor.
     * source_position comes eleventh, right after content_pos, and content_type moves to
     * fourteenth, after experimentId and moduleId, with recommendSource last. Code switching from
     * the shorter constructor must move its content_type argument, or that value lands in
     * source_position with no compile error. content_source, sessionId and toolbarTitle stay null
     * here.
     */
    public LogInfo(String module, String channel_id, String channel_name, String channel_pos,
                   String column_id, String column_name, String column_pos,
                   String content_id, String content_name, String content_pos, String source_position,
                   String experimentId, String moduleId, String content_type, String recommendSource) {
        this.module = module;
        this.channel_id = channel_id;
        this.channel_name = channel_name;
        this.channel_pos = channel_pos;
        this.column_id = column_id;
        this.column_name = column_name;
        this.column_pos = column_pos;
        this.content_id = content_id;
        this.content_name = content_name;
        this.content_pos = content_pos;
        this.experimentId = experimentId;
        this.moduleId = moduleId;
        this.content_type = content_type;
        this.recommendSource = recommendSource;
        this.source_position = source_position;
    }

    /**
     * Same order as the fifteen-argument constructor, with content_source added as the sixteenth
     * argument; only sessionId, toolbarTitle and intentTypeKey are left for setters.
     */
    public LogInfo(String module, String channel_id, String channel_name, String channel_pos,
                   String column_id, String column_name, String column_pos,
                   String content_id, String content_name, String content_pos, String source_position,
                   String experimentId, String moduleId, String content_type, String recommendSource, String content_source) {
        this.module = module;
        this.channel_id = channel_id;
        this.channel_name = channel_name;
        this.channel_pos = channel_pos;
        this.column_id = column_id;
        this.column_name = column_name;
        this.column_pos = column_pos;
        this.content_id = content_id;
        this.content_name = content_name;
        this.content_pos = content_pos;
        this.experimentId = experimentId;
        this.moduleId = moduleId;
        this.content_type = content_type;
        this.recommendSource = recommendSource;
        this.source_position = source_position;
        this.content_source = content_source;
    }
}
