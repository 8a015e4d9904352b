package com.base.connect.http;

/**
 * A reply that the server answered with a code other than ApiServiceHelp.SUCCESS_CODE.
 * errorMsg is the server's message, meant to be shown to the user.
 */
public class ApiThrowable extends Exception {

    public String errorMsg;

    public ApiThrowable(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }
}
