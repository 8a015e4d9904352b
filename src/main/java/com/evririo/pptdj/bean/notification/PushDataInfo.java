/*
 * Carries a push message's title, text, link and three numeric ids between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the six fields in the same order,
 * three strings then three longs, and CREATOR rebuilds instances through that constructor.
 */
package com.evririo.pptdj.bean.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class PushDataInfo implements Parcelable{
	
	public String MessageTitle;
	public String MessageContent;
	public String LinkUrl;
	public long MatchId;
	public long NewsId;
	public long ItemId;
	
	public PushDataInfo() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(MessageTitle);
		dest.writeString(MessageContent);
		dest.writeString(LinkUrl);
		dest.writeLong(MatchId);
		dest.writeLong(NewsId);
		dest.writeLong(ItemId);
	}
	
	public static final Parcelable.Creator<PushDataInfo> CREATOR = new Parcelable.Creator<PushDataInfo>() {
		
		@Override
		public PushDataInfo createFromParcel(Parcel source) {
			return new PushDataInfo(source);
		}

		@Override
		public PushDataInfo[] newArray(int size) {
			return new PushDataInfo[size];
		}
	};
	
	/**
	 * Reads in exactly the order writeToParcel writes; swapping any pair would assign values to
	 * the wrong fields.
	 */
	protected PushDataInfo(Parcel in){
		this.MessageTitle = in.readString();
		this.MessageContent = in.readString();
		this.LinkUrl = in.readString();
		this.MatchId = in.readLong();
		this.NewsId = in.readLong();
		this.ItemId = in.readLong();
	}
	
}
