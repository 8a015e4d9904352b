/*
 * Request carrying a response code and message, parcelled after the shared base request fields by
 * writeToParcel and read back in the same order by the protected constructor.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;

public class WxPaySuccessCallbackRequestInfo extends BaseRequestValueInfo {


public String respCode;

public String respMsg;

public WxPaySuccessCallbackRequestInfo() {
	super();
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	super.writeToParcel(dest, flags);
	dest.writeString(this.respCode);
	dest.writeString(this.respMsg);
}

protected WxPaySuccessCallbackRequestInfo(Parcel in) {
	super(in);
	this.respCode = in.readString();
	this.respMsg = in.readString();
}
}
