// Stands in for the KS3 SDK's PutObjectResponseHandler.
package com.ksyun.ks3.services.handler;

import com.ksyun.ks3.exception.Ks3Error;

import org.apache.http.Header;

/**
 * The events of one upload, all on the main thread: onTaskStart, onTaskProgress while the file is
 * sent, onTaskSuccess or onTaskFailure, then onTaskFinish.
 */
public abstract class PutObjectResponseHandler {

    public abstract void onTaskFailure(int statusCode, Ks3Error error, Header[] responseHeaders, String response,
            Throwable throwable);

    public abstract void onTaskSuccess(int statusCode, Header[] responseHeaders);

    public abstract void onTaskStart();

    public abstract void onTaskFinish();

    /** No cancel is offered here, so this is never called. */
    public abstract void onTaskCancel();

    /** @param progress percent of the file sent, 0 to 100 */
    public abstract void onTaskProgress(double progress);
}
