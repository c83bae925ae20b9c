package com.huawei.cloudsop.common.tokenhelper.util.rpc;

import com.huawei.bsp.biz.rest.RestfulBackendProxy;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

/**
 * Stand-in for the platform's RestAdapter (outside code no registry serves): passes each call on
 * to the REST client it wraps. The real one adds a token; this one has none to add.
 */
public class RestAdapter {

    private final RestfulBackendProxy restful;

    public RestAdapter(RestfulBackendProxy restful) {
        this.restful = restful;
    }

    public RestfulResponse get(String uri, RestfulParametes restParametes) throws ServiceException {
        return restful.send("GET", uri, restParametes, null);
    }

    public RestfulResponse put(String uri, RestfulParametes restParametes) throws ServiceException {
        return restful.send("PUT", uri, restParametes, null);
    }

    public RestfulResponse post(String uri, RestfulParametes restParametes) throws ServiceException {
        return restful.send("POST", uri, restParametes, null);
    }

    public RestfulResponse post(String uri, RestfulParametes restParametes, RestfulOptions restOptions)
            throws ServiceException {
        return restful.send("POST", uri, restParametes, restOptions);
    }

    public RestfulResponse delete(String uri, RestfulParametes restParametes) throws ServiceException {
        return restful.send("DELETE", uri, restParametes, null);
    }
}
