package com.ralledor.col.framework.accschdr.impl;

import com.huawei.bsp.remoteservice.exception.ServiceException;

/**
 * Thrown by URICaller for any reply other than 200. It keeps the HTTP status, and the body when
 * the reply had one; an empty reply leaves responseContent null.
 */
public class AccSchdrException extends ServiceException {

    private static final long serialVersionUID = 1L;

    private int httpCode;

    private String responseContent;

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public String getResponseContent() {
        return responseContent;
    }

    public void setResponseContent(String responseContent) {
        this.responseContent = responseContent;
    }
}
