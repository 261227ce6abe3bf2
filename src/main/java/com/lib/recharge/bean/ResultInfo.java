/*
 * Generic result holder for an operation that either carries data or records an error. The error
 * overloads return this, so a result can be filled and returned in one expression.
 */
package com.lib.recharge.bean;

public class ResultInfo<T> {

    /**
     * Starts at 0 and keeps that value until an error overload or setErrorType changes it.
     */
    private int errorType = 0;
    private Throwable exception;
    private String errorDesc = null;
    private T data;

    public ResultInfo error(int errorType, String errorDesc) {
        this.errorType = errorType;
        this.errorDesc = errorDesc;
        return this;
    }

    public ResultInfo error(int errorType, String errorDesc, T data) {
        this.errorType = errorType;
        this.errorDesc = errorDesc;
        this.data = data;
        return this;
    }

    /**
     * This overload records only the throwable, so errorDesc stays null unless it was set earlier.
     */
    public ResultInfo error(int errorType, Throwable e) {
        this.errorType = errorType;
        this.exception = e;
        return this;
    }

    public T getData() {
        return data;
    }

    public Throwable getException() {
        return exception;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }
}
