// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no ad network can be reached here, so every ad load
// answers "no fill" (MaxErrorCode.NO_FILL) through its listener on the main thread, as the SDK reports a load with no ad.
// Only the members the app calls.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;

/** The error the listeners get. */
public class MaxErrorImpl implements MaxError {

    private final int code;
    private final String message;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
