package com.huawei.bsp.roa.util.restclient;

/**
 * Stand-in for the platform's REST call options (outside code no registry serves): only the
 * timeout, in milliseconds; 0 means none.
 */
public class RestfulOptions {

    private int restTimeout;

    public int getRestTimeout() {
        return restTimeout;
    }

    public void setRestTimeout(int restTimeout) {
        this.restTimeout = restTimeout;
    }
}
