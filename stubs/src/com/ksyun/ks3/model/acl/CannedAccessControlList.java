// Stands in for the KS3 SDK's CannedAccessControlList.
package com.ksyun.ks3.model.acl;

/**
 * Who may read an uploaded object; sent with the upload in the x-kss-acl header.
 */
public enum CannedAccessControlList {
    PublicRead("public-read");

    private final String mHeaderValue;

    CannedAccessControlList(String headerValue) {
        mHeaderValue = headerValue;
    }

    public String getHeaderValue() {
        return mHeaderValue;
    }
}
