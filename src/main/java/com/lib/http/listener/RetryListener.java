package com.lib.http.listener;

/**
 * Receives each step of a request's retry and host switch, as RequestApi reports them.
 * action: "1" switching to the spare URL, "2" the spare URL answered, "3" retrying without a
 * spare URL, "4" a retry without spare succeeded, "5" failed (HttpException or retries used up),
 * "6" the spare URL failed too, "7" a domain switch started, "8" the switch ended, "9" a
 * health-check ended the switch.
 */
public interface RetryListener {
    void onRetry(String action, String error, String uuid, String url, String originOrSpareUrl);
}
