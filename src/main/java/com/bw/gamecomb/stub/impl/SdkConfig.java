/*
 * Compile-time SDK settings held as constants, with no logic of their own.
 */
package com.bw.gamecomb.stub.impl;

public class SdkConfig
{
    /**
     * channelFirst and operatorsLimit are JSON stored inside strings, so each needs a second
     * parse.
     */
    public static final String  args_json = "{\"channelFirst\":\"{\\\"BWDefault\\\":{\\\"BWMMFirst\\\":true,\\\"BWDefault\\\":{\\\"T\\\":true,\\\"U\\\":true,\\\"M\\\":true}}}\",\"cid\":\"1396\",\"gid\":\"252\",\"logos\":[],\"operatorsLimit\":\"{\\\"deviceDay\\\":\\\"40000\\\",\\\"deviceMonth\\\":\\\"90000\\\"}\",\"plugins\":[\"CAli\"],\"testMode\":false}"; 
    public static final String  sdk_package = "nto1";
}
