package com.ralledor.framework.base.resthelper;

/**
 * Stand-in for the framework's RESTResponse (outside code no registry serves): the object read
 * from a reply, or hasException set when the call failed.
 */
public class RESTResponse<T> {

    private boolean hasException;

    private T rspObject;

    public boolean isHasException() {
        return hasException;
    }

    public void setHasException(boolean hasException) {
        this.hasException = hasException;
    }

    public T getRspObject() {
        return rspObject;
    }

    public void setRspObject(T rspObject) {
        this.rspObject = rspObject;
    }
}
