package com.huawei.bsp.roa.util.restclient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the platform's REST request parameters (outside code no registry serves): request
 * parameters for the query string, headers, and raw data for the body.
 */
public class RestfulParametes {

    private final Map<String, String> paramMap = new LinkedHashMap<String, String>();

    private final Map<String, String> headerMap = new LinkedHashMap<String, String>();

    private String rawData;

    public void put(String key, String value) {
        paramMap.put(key, value);
    }

    public void putHttpContextHeader(String key, String value) {
        headerMap.put(key, value);
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public Map<String, String> getParamMap() {
        return paramMap;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public String getRawData() {
        return rawData;
    }
}
