/*
 * Parses SdkConfig.args_json and checks that channelFirst and operatorsLimit hold JSON text that
 * can be parsed again as objects, with the expected BWMMFirst and deviceDay values.
 */
package com.bw.gamecomb.stub.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class SdkConfigTest {

    @Test
    public void argsJsonAndItsNestedStringsParse() {
        JSONObject args = new JSONObject(SdkConfig.args_json);
        // These values are strings that hold JSON, not nested objects, so they are read with
        // getString and parsed a second time.
        JSONObject channelFirst = new JSONObject(args.getString("channelFirst"));
        JSONObject operatorsLimit = new JSONObject(args.getString("operatorsLimit"));
        assertTrue(channelFirst.getJSONObject("BWDefault").getBoolean("BWMMFirst"));
        assertEquals("40000", operatorsLimit.getString("deviceDay"));
    }
}
