/*
 * Request value object naming a match, the chosen team, its selected member ids and an address id,
 * layered on the common fields of BaseRequestValueInfo. It parcels the base fields first, then
 * MatchId, TeamId, the member list and AddressId, and the Parcel constructor reads them back in
 * that order.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ApplyMatchUrlRequestInfo extends BaseRequestValueInfo{
	public long MatchId;
	/**
	 * 选取球队Id
	 */
	public long TeamId;
	/**
	 * 选取球队队员Id
	 */
	public List<Long> SelectMemberList;
	/**
	 * 选取地址ID
	 */
	public long AddressId;

	public ApplyMatchUrlRequestInfo() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(MatchId);
		dest.writeLong(TeamId);
		dest.writeList(SelectMemberList);
		dest.writeLong(AddressId);
	}
	
	protected ApplyMatchUrlRequestInfo(Parcel in) {
		super(in);
		this.MatchId = in.readLong();
		this.TeamId = in.readLong();
		// readList fills a fresh ArrayList using the Long class loader, so the field never refers
		// to the list that was written.
		this.SelectMemberList = new ArrayList<>();
		in.readList(SelectMemberList, Long.class.getClassLoader());
		this.AddressId = in.readLong();
	}
	
	public static final Parcelable.Creator<ApplyMatchUrlRequestInfo> CREATOR = new Parcelable.Creator<ApplyMatchUrlRequestInfo>() {

		@Override
		public ApplyMatchUrlRequestInfo createFromParcel(Parcel source) {
			return new ApplyMatchUrlRequestInfo(source);
		}

		@Override
		public ApplyMatchUrlRequestInfo[] newArray(int size) {
			return new ApplyMatchUrlRequestInfo[size];
		}
	};
}
