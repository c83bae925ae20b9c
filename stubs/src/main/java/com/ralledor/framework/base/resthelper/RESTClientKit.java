package com.ralledor.framework.base.resthelper;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.biz.rest.RestfulBackendProxy;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

/**
 * Stand-in for the framework's RESTClientKit (outside code no registry serves): a GET through
 * the platform REST client, the body read with Jackson into the requested type.
 */
public class RESTClientKit {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private RESTClientKit() {
    }

    /**
     * Never throws: no connection, a status other than 200 or an unreadable body give a response
     * whose isHasException() is true. Null parameters send none; the flag is not used here.
     */
    public static <T> RESTResponse<T> getFrom(String uri, RestfulParametes restParametes, TypeReference<T> type,
            boolean flag) {
        RESTResponse<T> response = new RESTResponse<T>();
        try {
            RestfulResponse rsp = RestfulBackendProxy.getRestful().send("GET", uri,
                    restParametes == null ? new RestfulParametes() : restParametes, null);
            if (rsp.getStatus() != 200) {
                response.setHasException(true);
                return response;
            }
            response.setRspObject(MAPPER.readValue(rsp.getResponseContent(), type));
        } catch (Exception e) {
            response.setHasException(true);
        }
        return response;
    }
}
