// Stand-in for the Sobot customer-service SDK's SobotBaseUrl (com.sobot.chat), which no registry serves here.
// Keeps the host of the customer-service API; the stand-in reaches no remote service.
package com.sobot.chat.api.apiUtils;

public class SobotBaseUrl {
    private static String api_Host;

    public static void setApi_Host(String host) {
        api_Host = host;
    }
}
