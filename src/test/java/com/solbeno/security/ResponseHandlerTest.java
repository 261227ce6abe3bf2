/*
 * Checks that ResponseHandler.handleResponse returns the JSON's data string only for status 1001,
 * and an empty string for any other status, for text that is not JSON and for empty input.
 */
package com.solbeno.security;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {

    @Test
    public void unwrapsDataOnlyForStatus1001() {
        assertEquals("signed", ResponseHandler.handleResponse("{\"status\":1001,\"data\":\"signed\"}", null, null));
        assertEquals("", ResponseHandler.handleResponse("{\"status\":1002,\"data\":\"signed\"}", null, null));
        assertEquals("", ResponseHandler.handleResponse("not json", null, null));
        assertEquals("", ResponseHandler.handleResponse("", null, null));
    }
}
