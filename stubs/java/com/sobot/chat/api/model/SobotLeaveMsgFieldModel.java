// Stand-in for the Sobot customer-service SDK's SobotLeaveMsgFieldModel (com.sobot.chat), which no registry serves here.
// One extra field of a left message: the field's id, its value and its key.
package com.sobot.chat.api.model;

import java.io.Serializable;

public class SobotLeaveMsgFieldModel implements Serializable {
    private final String fieldId;
    private final String value;
    private final String fieldKey;

    public SobotLeaveMsgFieldModel(String fieldId, String value, String fieldKey) {
        this.fieldId = fieldId;
        this.value = value;
        this.fieldKey = fieldKey;
    }
}
