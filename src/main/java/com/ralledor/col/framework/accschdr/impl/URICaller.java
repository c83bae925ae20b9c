/*
 * Wraps REST calls made through RestAdapter over RestfulBackendProxy.getRestful(). A parameter map
 * is turned into RestfulParametes, the request is sent according to an HttpMethod code, and the
 * response is checked and decoded. The map-based sendHttpMthd overloads chain getRestfulParamete,
 * the RestfulParametes overload and parseRestfulResponse; the RestfulParametes overload can also
 * be called directly, and then it returns the raw response unchecked. Only status 200 counts as
 * success: the body is then bound by JsonUtil.fromJson to the given class or returned as a String,
 * and any other status ends in an AccSchdrException carrying the code and the body.
 */
package com.ralledor.col.framework.accschdr.impl;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.huawei.bsp.biz.rest.RestfulBackendProxy;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.utraffic.cbb.common.util.JsonUtil;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class URICaller {

    private static final Logger LOGGER = LoggerFactory.getLogger(URICaller.class);

    /**
     * The private constructor keeps other classes from creating instances; every member is static.
     */
    private URICaller() {
    }

    /**
     * String values become named parameters through put, and every other value, including null, is
     * serialized with JsonUtil.toJson and passed to setRawData as the body. A null map yields
     * parameters that carry only the Content-Type header. For example, {"id":"7","body":someList}
     * gives the parameter id=7 and the list's JSON as raw data.
     */
    public static RestfulParametes getRestfulParamete(Map<String, Object> params)
            throws JsonGenerationException, JsonMappingException, IOException {
        RestfulParametes restParametes = new RestfulParametes();
        // 设置 rest 请求的 Content-Type
        restParametes.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String) {
                    restParametes.put(entry.getKey(), (String) value);
                } else {
                    restParametes.setRawData(JsonUtil.toJson(value));
                }

            }
        }
        return restParametes;
    }

    /**
     * Builds the parameters from the map, sends the request by method code, then validates and
     * decodes the response. An IOException while serializing a value is rethrown as a
     * ServiceException with the message "getParam error".
     */
    public static Object sendHttpMthd(String uri, int method, Map<String, Object> params, Class<?> clazz)
            throws ServiceException {
        RestfulParametes restParametes = null;
        try {
            restParametes = getRestfulParamete(params);
        } catch (IOException e) {
            throw new ServiceException("getParam error");
        }
        RestfulResponse rsp = sendHttpMthd(uri, method, restParametes);
        return parseRestfulResponse(uri, rsp, clazz);
    }
    
    /**
     * A POST carries the given timeout; any other method code is sent as by the overload without
     * timeout.
     */
    public static Object sendHttpMthd(String uri, int method, Map<String, Object> params, Class<?> clazz, int timeout)
            throws ServiceException {
        RestfulParametes restParametes = null;
        try {
            restParametes = getRestfulParamete(params);
        } catch (IOException e) {
            throw new ServiceException("getParam error");
        }
        // The options are used only on the POST branch below.
        RestfulOptions restOptions = new RestfulOptions();
        restOptions.setRestTimeout(timeout);
        RestfulResponse rsp = method == HttpMethod.POST
                ? new RestAdapter(RestfulBackendProxy.getRestful()).post(uri, restParametes, restOptions)
                : sendHttpMthd(uri, method, restParametes);
        return parseRestfulResponse(uri, rsp, clazz);
    }

    /**
     * A null response, which the RestfulParametes overload returns for an unrecognised method
     * code, raises IllegalArgumentException rather than ServiceException. With status 200 and a
     * null clazz, the body is logged at info level and returned as a String; with a class,
     * JsonUtil.fromJson binds the body and it is not logged.
     */
    private static Object parseRestfulResponse(String uri, RestfulResponse rsp, Class<?> clazz)
            throws ServiceException {
        if (null == rsp) {
            LOGGER.error("Invalid arg input, rsp is null");
            throw new IllegalArgumentException("Invalid arg input, rsp is null");
        }
        if (isHttpRspOK(uri, rsp)) {
            if (null != clazz) {
                return JsonUtil.fromJson(rsp.getResponseContent(), clazz);
            }

            String content = rsp.getResponseContent();
            LOGGER.info("responseContent: {}", content);
            return content;
        }
        throw getAccSchdrException(rsp);
    }

    /**
     * The response content is copied only when it is non-empty, so an empty or null body leaves
     * the exception's content unset; for example, a 404 with body "" yields an exception that
     * carries only http code 404.
     */
    private static AccSchdrException getAccSchdrException(RestfulResponse rsp) {
        AccSchdrException ase = new AccSchdrException();
        ase.setHttpCode(rsp.getStatus());
        if (!StringUtils.isEmpty(rsp.getResponseContent())) {
            ase.setResponseContent(rsp.getResponseContent());
        }
        return ase;
    }

    /**
     * Maps each HttpMethod code to the matching RestAdapter call and builds a fresh adapter for
     * each request. Any other code, for example 5, is only logged: no request is sent and null is
     * returned, so the map-based overloads then fail in parseRestfulResponse.
     */
    public static RestfulResponse sendHttpMthd(String uri, int method, RestfulParametes restParametes)
            throws ServiceException {
        RestfulResponse rsp = null;
        switch (method) {
        case HttpMethod.GET:
            rsp = new RestAdapter(RestfulBackendProxy.getRestful()).get(uri, restParametes);
            break;
        case HttpMethod.PUT:
            rsp = new RestAdapter(RestfulBackendProxy.getRestful()).put(uri, restParametes);
            break;
        case HttpMethod.POST:
            rsp = new RestAdapter(RestfulBackendProxy.getRestful()).post(uri, restParametes);
            break;
        case HttpMethod.DEL:
            rsp = new RestAdapter(RestfulBackendProxy.getRestful()).delete(uri, restParametes);
            break;
        default:
            LOGGER.error("Error Http Method input, not support, method: {}", method);
        }
        
        return rsp;
    }

    /**
     * Success means exactly HttpStatus.STATUS_OK, so a 201 or a 204 counts as a failure and is
     * logged with its body. A null uri only triggers a warning and does not change the result.
     */
    private static boolean isHttpRspOK(String uri, RestfulResponse rsp) {

        if (null == rsp) {
            LOGGER.error("Invalid arg input, rsp is null");
            return false;
        }
        if (uri == null) {
            LOGGER.warn("uri is null");
        }
        if (rsp.getStatus() == HttpStatus.STATUS_OK) {
            return true;
        }
        LOGGER.error("call uri failed. http code: {} response content: {}",
                rsp.getStatus(), rsp.getResponseContent());
        return false;
    }
}
