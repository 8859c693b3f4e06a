package com.dalvotra.base.business;

/**
 * The error a business call ends with: the platform's (or the client's) error code, an optional
 * sub-code, and the description the server gave.
 */
public class BusinessException extends Exception {

    public int errorCode;
    public int expandCode;
    public String errorDescription;

    public BusinessException(int errorCode) {
        this.errorCode = errorCode;
    }

    public BusinessException(int errorCode, String errorDescription) {
        super(errorDescription);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public BusinessException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
