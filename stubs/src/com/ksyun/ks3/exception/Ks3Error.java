// Stands in for the KS3 SDK's Ks3Error.
package com.ksyun.ks3.exception;

/**
 * Why an upload failed: the server's status code and answer, or the exception that stopped it.
 */
public class Ks3Error {

    private final int mStatusCode;
    private final String mResponseBody;
    private final Throwable mThrowable;

    public Ks3Error(int statusCode, String responseBody, Throwable throwable) {
        mStatusCode = statusCode;
        mResponseBody = responseBody;
        mThrowable = throwable;
    }

    @Override
    public String toString() {
        return "Ks3Error{statusCode=" + mStatusCode + ", responseBody=" + mResponseBody + ", throwable="
                + mThrowable + "}";
    }
}
