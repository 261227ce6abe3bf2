/*
 * Carries the context of a logged event: module, channel, column and content identifiers with
 * names and positions, plus experiment, recommendation, session and intent fields. Three
 * constructors fill overlapping subsets of the fields and setters cover the rest, with no logic
 * beyond storing values. The constructors do not delegate to one another, so each copies its
 * fields line by line, and a new field must be added to every constructor that should set it.
 * layerId, sessionId, recId, toolbarTitle and the two intentType fields are reachable only through
 * setters.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;

public class GSLogInfo implements Serializable {

    /**
     * Fixed so that serialized forms stay readable across builds as long as field changes remain
     * serialization-compatible.
     */
    private static final long serialVersionUID = 142947325986432589L;
    private String module;
    private String channel_id;
    private String channel_name;
    private String channel_pos;
    private String column_id;
    private String column_name;
    private String column_pos;
    private String content_id;
    private String content_name;
    private String content_pos;
    /**
     * intentTypeValue and intentTypeKey are independent; nothing keeps the String and the int in
     * step, and the int reads 0 when unset.
     */
    private String intentTypeValue;
    private int intentTypeKey;
    private String toolbarTitle;
    private String experimentId;
    private String moduleId;
    private String content_type;
    private String recommendSource;
    private String recId;
    private String content_source;

    /**
     * Accessors follow two naming styles: intent, toolbar, session and recommendation fields use
     * camelCase, while channel, column and content fields keep their underscores, as in
     * getChannel_id.
     */
    public int getIntentTypeKey() {
        return intentTypeKey;
    }

    public String getIntentTypeValue() {
        return intentTypeValue;
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public void setIntentTypeKey(int intentTypeKey) {
        this.intentTypeKey = intentTypeKey;
    }

    public void setIntentTypeValue(String intentTypeValue) {
        this.intentTypeValue = intentTypeValue;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Leaves every field null or 0; callers then fill what they need through setters.
     */
    public GSLogInfo() {
    }

    /**
     * Sets module, the nine channel, column and content fields, and content_type as the last
     * parameter; ext, experimentId, moduleId, recommendSource and content_source stay null.
     */
    public GSLogInfo(String module, String channel_id, String channel_name, String channel_pos, String column_id,
                     String column_name, String column_pos, String content_id, String content_name, String content_pos,
                     String content_type) {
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
     * Adds ext, experimentId, moduleId and recommendSource to the shorter constructor's fields, and
     * content_source stays null. Every parameter is a String, so a swapped argument compiles
     * without error. Keep callers in the declared order.
     */
    public GSLogInfo(String module, String channel_id, String channel_name, String channel_pos, String column_id,
                     String column_name, String column_pos, String content_id, String content_name, String content_pos, String ext, String experimentId,
                     String moduleId, String content_type, String recommendSource) {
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
        // content_type arrives as the fourteenth argument here, between moduleId and
        // recommendSource, whereas the eleven-argument constructor takes it last; converting a
        // call between the two needs that argument moved.
        this.content_type = content_type;
        this.recommendSource = recommendSource;
        // ext is assigned last but is the eleventh parameter, straight after content_pos.
        this.ext = ext;
    }

    /**
     * Same as the fifteen-argument constructor with content_source appended as a sixteenth String,
     * so the same positions apply and content_source is the only field this adds.
     */
    public GSLogInfo(String module, String channel_id, String channel_name, String channel_pos, String column_id,
                     String column_name, String column_pos, String content_id, String content_name, String content_pos, String ext, String experimentId,
                     String moduleId, String content_type, String recommendSource, String content_source) {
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
        this.ext = ext;
        this.content_source = content_source;
    }

    public String getModule() {
        return module;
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

    public String getContent_type() {
        return content_type;
    }

    public void setModule(String module) {
        this.module = module;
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

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    /**
     * Declared here among the accessors but are ordinary instance fields; layerId and sessionId
     * have no constructor parameter, while ext is set by the two longer constructors.
     */
    private String layerId;
    private String ext;
    private String sessionId;

    public String getLayerId() {
        return layerId;
    }

    public String getExt() {
        return ext;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getRecommendSource() {
        return recommendSource;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setRecommendSource(String recommendSource) {
        this.recommendSource = recommendSource;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * recId has no constructor parameter in any form; this setter is its only writer.
     */
    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public String getContent_source() {
        return content_source;
    }

    /**
     * Only the sixteen-argument constructor and this setter assign content_source.
     */
    public void setContent_source(String content_source) {
        this.content_source = content_source;
    }
}
