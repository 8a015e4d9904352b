/*
 * Paged request base that adds page size, current page and information type to
 * BaseRequestValueInfo; new instances ask for 10 items and page 0 unless callers set otherwise.
 * Parceling appends the three ints after the base fields.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class BasePageRequestValueInfo extends BaseRequestValueInfo{

	public BasePageRequestValueInfo() {
		super();
	}
	
	public int PageSize = 10;
	public int CurrentPage;
	public int InformationType;
	
	/**
	 * The field initializer's PageSize of 10 runs before this body, so the parcelled value
	 * replaces it.
	 */
	protected BasePageRequestValueInfo(Parcel in) {
		super(in);
		this.PageSize = in.readInt();
		this.CurrentPage = in.readInt();
		this.InformationType = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(PageSize);
		dest.writeInt(CurrentPage);
		dest.writeInt(InformationType);
	}
	
	public static final Parcelable.Creator<BasePageRequestValueInfo> CREATOR = new Parcelable.Creator<BasePageRequestValueInfo>() {
		
		@Override
		public BasePageRequestValueInfo createFromParcel(Parcel source) {
			return new BasePageRequestValueInfo(source);
		}

		@Override
		public BasePageRequestValueInfo[] newArray(int size) {
			return new BasePageRequestValueInfo[size];
		}
	};
}
