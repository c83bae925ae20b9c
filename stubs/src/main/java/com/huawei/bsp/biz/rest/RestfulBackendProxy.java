package com.huawei.bsp.biz.rest;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Stand-in for the platform's REST client to the scheduler centre (outside code no registry
 * serves): plain HTTP with HttpURLConnection to the base URL in the system property schdr.url,
 * read at each call, http://localhost:8080 when unset.
 */
public class RestfulBackendProxy {

    private static final String DEFAULT_URL = "http://localhost:8080";

    private static final String UTF8 = "UTF-8";

    private static final RestfulBackendProxy RESTFUL = new RestfulBackendProxy();

    private RestfulBackendProxy() {
    }

    public static RestfulBackendProxy getRestful() {
        return RESTFUL;
    }

    /**
     * Parameters are appended to the query string, headers set on the request and raw data sent
     * as the body. Every reply, 4xx and 5xx included, comes back with its status and body; only a
     * call that cannot be made throws ServiceException.
     */
    public RestfulResponse send(String method, String uri, RestfulParametes restParametes,
            RestfulOptions restOptions) throws ServiceException {
        String url = System.getProperty("schdr.url", DEFAULT_URL) + uri;
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : restParametes.getParamMap().entrySet()) {
                query.append(query.length() == 0 && !uri.contains("?") ? '?' : '&')
                        .append(URLEncoder.encode(entry.getKey(), UTF8)).append('=')
                        .append(URLEncoder.encode(entry.getValue(), UTF8));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url + query).openConnection();
            conn.setRequestMethod(method);
            if (restOptions != null) {
                conn.setConnectTimeout(restOptions.getRestTimeout());
                conn.setReadTimeout(restOptions.getRestTimeout());
            }
            for (Map.Entry<String, String> header : restParametes.getHeaderMap().entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (restParametes.getRawData() != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(restParametes.getRawData().getBytes(UTF8));
                }
            }
            RestfulResponse rsp = new RestfulResponse();
            rsp.setStatus(conn.getResponseCode());
            rsp.setResponseContent(read(rsp.getStatus() < 400 ? conn.getInputStream() : conn.getErrorStream()));
            return rsp;
        } catch (IOException e) {
            throw new ServiceException("call " + method + " " + url + " failed: " + e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try (InputStream stream = in) {
            for (int n; (n = stream.read(buffer)) != -1;) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toString(UTF8);
    }
}
