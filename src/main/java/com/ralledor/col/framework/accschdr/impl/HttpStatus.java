/*
 * Status codes held as int constants; URICaller treats only STATUS_OK as success.
 */
package com.ralledor.col.framework.accschdr.impl;

public class HttpStatus {
    public static final int STATUS_OK = 200;
    public static final int STATUS_NOT_FOUND = 404;
    public static final int STATUS_NO_AUTH = 403;
}
