// Stands in for the KS3 SDK's Ks3Client: uploads by a plain HTTP PUT to the storage endpoint.
package com.ksyun.ks3.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ksyun.ks3.exception.Ks3Error;
import com.ksyun.ks3.services.handler.PutObjectResponseHandler;
import com.ksyun.ks3.services.request.PutObjectRequest;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * Puts a file to http://endpoint/bucket/key on a background thread and reports to the handler on
 * the main thread. The endpoint is the setting "pptdj.ks3.endpoint" when set, else the one given by
 * setEndpoint. The keys are not used to sign requests.
 */
public class Ks3Client {

    private String mEndpoint;
    private Ks3ClientConfiguration mConfiguration = Ks3ClientConfiguration.getDefaultConfiguration();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * All three arguments are dropped, so the PUT goes out with no Authorization header, where the
     * SDK's client would sign each request with these keys.
     */
    public Ks3Client(String accessKey, String secretKey, Context context) {
    }

    public void setEndpoint(String endpoint) {
        mEndpoint = endpoint;
    }

    public void setConfiguration(Ks3ClientConfiguration configuration) {
        mConfiguration = configuration;
    }

    public void putObject(final PutObjectRequest request, final PutObjectResponseHandler handler) {
        final String url = "http://" + System.getProperty("pptdj.ks3.endpoint", mEndpoint) + "/"
                + request.getBucket() + "/" + request.getKey();
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onTaskStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                Header[] headers = new Header[0];
                String body = null;
                Throwable throwable = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Only the connection and socket timeouts are read from the configuration.
                    conn.setConnectTimeout(mConfiguration.connectionTimeout);
                    conn.setReadTimeout(mConfiguration.socketTimeout);
                    conn.setRequestMethod("PUT");
                    conn.setDoOutput(true);
                    long length = request.getFile().length();
                    conn.setFixedLengthStreamingMode(length);
                    if (request.getCannedAcl() != null) {
                        conn.setRequestProperty("x-kss-acl", request.getCannedAcl().getHeaderValue());
                    }
                    InputStream in = new FileInputStream(request.getFile());
                    OutputStream out = conn.getOutputStream();
                    try {
                        byte[] buffer = new byte[8192];
                        long sent = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            sent += read;
                            final double progress = sent * 100.0 / length;
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.onTaskProgress(progress);
                                }
                            });
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    status = conn.getResponseCode();
                    List<Header> headerList = new ArrayList<>();
                    for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
                        if (field.getKey() != null) {
                            for (String value : field.getValue()) {
                                headerList.add(new BasicHeader(field.getKey(), value));
                            }
                        }
                    }
                    headers = headerList.toArray(headers);
                    InputStream answer = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    if (answer != null) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        int read;
                        byte[] buffer = new byte[1024];
                        while ((read = answer.read(buffer)) != -1) {
                            bytes.write(buffer, 0, read);
                        }
                        answer.close();
                        body = bytes.toString("UTF-8");
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    throwable = e;
                }
                final int statusCode = status;
                final Header[] responseHeaders = headers;
                final String responseBody = body;
                final Throwable error = throwable;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null && statusCode >= 200 && statusCode < 300) {
                            handler.onTaskSuccess(statusCode, responseHeaders);
                        } else {
                            handler.onTaskFailure(statusCode, new Ks3Error(),
                                    responseHeaders, responseBody, error);
                        }
                        handler.onTaskFinish();
                    }
                });
            }
        }).start();
    }
}
