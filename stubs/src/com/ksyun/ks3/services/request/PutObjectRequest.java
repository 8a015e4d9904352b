// Stands in for the KS3 SDK's PutObjectRequest.
package com.ksyun.ks3.services.request;

import com.ksyun.ks3.model.acl.CannedAccessControlList;

import java.io.File;

/**
 * One file to upload to bucket/key.
 */
public class PutObjectRequest {

    private final String mBucket;
    private final String mKey;
    private final File mFile;
    private CannedAccessControlList mCannedAcl;

    public PutObjectRequest(String bucket, String key, File file) {
        mBucket = bucket;
        mKey = key;
        mFile = file;
    }

    public void setCannedAcl(CannedAccessControlList cannedAcl) {
        mCannedAcl = cannedAcl;
    }

    public String getBucket() {
        return mBucket;
    }

    public String getKey() {
        return mKey;
    }

    public File getFile() {
        return mFile;
    }

    public CannedAccessControlList getCannedAcl() {
        return mCannedAcl;
    }
}
