package com.huawei.bsp.remoteservice.exception;

/**
 * Stand-in for the platform's ServiceException (outside code no registry serves): the checked
 * exception of a failed remote call.
 */
public class ServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public ServiceException() {
        super();
    }

    public ServiceException(String message) {
        super(message);
    }
}
