// Stand-in for the Sobot customer-service SDK's ZhiChiInitModeBase (com.sobot.chat), which no registry serves here.
// What the start of a chat session answered: the company and the user id it runs under.
package com.sobot.chat.api.model;

import java.io.Serializable;

public class ZhiChiInitModeBase implements Serializable {
    private String companyId;
    private String uid;

    public String getCompanyId() {
        return companyId;
    }

    public String getUid() {
        return uid;
    }
}
