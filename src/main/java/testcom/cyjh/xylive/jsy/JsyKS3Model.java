/*
 * Uploads a local file to a KS3 bucket and relays the upload's lifecycle events to one listener.
 * The constructor builds a Ks3Client from the key pair and the Activity, then sets the given
 * endpoint and the SDK's default configuration. bindCallback stores the listener, and uploadAction
 * sends a put request whose handler forwards each event to it. Each event reads the field at the
 * moment it fires, so a listener bound after the upload starts still gets later events, and events
 * arriving while none is bound are dropped.
 */
package testcom.cyjh.xylive.jsy;

import android.app.Activity;

import com.ksyun.ks3.exception.Ks3Error;
import com.ksyun.ks3.model.acl.CannedAccessControlList;
import com.ksyun.ks3.services.Ks3Client;
import com.ksyun.ks3.services.Ks3ClientConfiguration;
import com.ksyun.ks3.services.handler.PutObjectResponseHandler;
import com.ksyun.ks3.services.request.PutObjectRequest;

import java.io.File;

import org.apache.http.Header;

public class JsyKS3Model {
    private Ks3Client client;

    public JsyKS3Model(String key, String PrivateKey,Activity activity,String endPoint) {
        client = new Ks3Client(key, PrivateKey,activity);
        Ks3ClientConfiguration configuration = Ks3ClientConfiguration.getDefaultConfiguration();
        client.setEndpoint(endPoint);
        client.setConfiguration(configuration);
    }

    /**
     * One listener is shared by every upload from this instance; binding another replaces it, even
     * for uploads already running.
     */
    private UploadObjectCallback callback;

    public void bindCallback(UploadObjectCallback callback) {
        this.callback = callback;
    }

    public void uploadAction(String bucketname, String objectkey, File file) {
        PutObjectRequest request = new PutObjectRequest(bucketname, objectkey, file);
        CannedAccessControlList cannedList = CannedAccessControlList.PublicRead;
        // The canned ACL makes every uploaded object publicly readable.
        request.setCannedAcl(cannedList);
        client.putObject(request, new PutObjectResponseHandler() {
            @Override
            public void onTaskFailure(int statusCode, Ks3Error ks3Error, Header[] headers, String responseBody, Throwable throwable) {
                // Only the response body is passed on; the status code, KS3 error, headers and
                // throwable are dropped.
                if (callback != null) {
                    callback.onTaskFailure(responseBody);
                }
            }

            @Override
            public void onTaskSuccess(int statusCode, Header[] headers) {
                // Success carries no data to the listener; the status code and headers are
                // discarded.
                if (callback != null) {
                    callback.onTaskSuccess();
                }
            }

            @Override
            public void onTaskStart() {
                if (callback != null) {
                    callback.onTaskStart();
                }
            }

            @Override
            public void onTaskFinish() {
                if (callback != null) {
                    callback.onTaskFinish();
                }
            }

            @Override
            public void onTaskCancel() {
                if (callback != null) {
                    callback.onTaskCancel();
                }
            }

            @Override
            public void onTaskProgress(double progress) {
                if (callback != null) {
                    callback.onTaskProgress(progress);
                }
            }
        });
    }

    /**
     * Listener interface with one method per handler event, where failure keeps only the response
     * body.
     */
    public interface UploadObjectCallback {
        void onTaskStart();

        void onTaskFinish();

        void onTaskCancel();

        void onTaskProgress(double progress);

        void onTaskSuccess();

        void onTaskFailure(String responseBody);
    }
}
