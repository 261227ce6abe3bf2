// Stand-in for the Sobot customer-service SDK's SobotLeaveReplyModel (com.sobot.chat), which no registry serves here.
// A reply of customer service to a message the user left.
package com.sobot.chat.api.model;

import java.io.Serializable;

public class SobotLeaveReplyModel implements Serializable {
    public String ticketTitle;
    public String replyContent;

    public String getTicketTitle() {
        return ticketTitle;
    }

    public String getReplyContent() {
        return replyContent;
    }
}
