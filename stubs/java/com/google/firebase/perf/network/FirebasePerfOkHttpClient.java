// Stand-in for Firebase Performance Monitoring's FirebasePerfOkHttpClient (com.google.firebase:firebase-perf),
// which no registry serves here. It records no traces: the call goes straight to OkHttp.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    /**
     * Runs the call synchronously, as Call.execute() does.
     */
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
