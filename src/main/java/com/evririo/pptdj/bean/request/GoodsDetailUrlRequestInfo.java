/*
 * Request value object carrying an item id on top of the common device and login fields of
 * BaseRequestValueInfo, parcelable for transfer between components.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsDetailUrlRequestInfo extends BaseRequestValueInfo {

	/**
	 * 商品Id
	 */
	public long ItemId;

	public GoodsDetailUrlRequestInfo() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(ItemId);
	}

	public static final Parcelable.Creator<GoodsDetailUrlRequestInfo> CREATOR = new Parcelable.Creator<GoodsDetailUrlRequestInfo>() {

		@Override
		public GoodsDetailUrlRequestInfo createFromParcel(Parcel source) {
			return new GoodsDetailUrlRequestInfo(source);
		}

		@Override
		public GoodsDetailUrlRequestInfo[] newArray(int size) {
			return new GoodsDetailUrlRequestInfo[size];
		}
	};

	/**
	 * super(in) consumes the base fields in writeToParcel's order before ItemId, the final long in
	 * the parcel.
	 */
	protected GoodsDetailUrlRequestInfo(Parcel in) {
		super(in);
		this.ItemId = in.readLong();
	}

}
