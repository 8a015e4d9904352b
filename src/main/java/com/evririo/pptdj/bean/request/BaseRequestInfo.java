/*
 * Wraps a request value object into the form parameters of a call: toMapPrames serializes it with
 * a random int from 0 to 7, stores the result in Data, and returns a map with Data and R keys. The
 * same int goes both to the serializer and into R, so the receiver gets the number the Data string
 * was built with.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class BaseRequestInfo implements Parcelable {

	public String Data;

	public BaseRequestInfo() {
		super();
	}
	
	/**
	 * Exceptions from toJson propagate to the caller, and Data is assigned only if serialization
	 * succeeds.
	 */
	public Map<String, String> toMapPrames(BaseRequestValueInfo baseRequestValueInfo) throws Exception {
		int ran = getRandomInt();
		this.Data = baseRequestValueInfo.toJson(ran);
		Map<String, String> map = new HashMap<String, String>();
		map.put("Data", this.Data);
		map.put("R", String.valueOf(ran));
		return map;
	}
	
	/**
	 * Builds the same two-entry map as the one-argument overload.
	 */
	public Map<String, String> toMapPrames(BaseRequestValueInfo baseRequestValueInfo, int threadType) throws Exception {
		int ran = getRandomInt();
		this.Data = baseRequestValueInfo.toJson(ran);
		Map<String, String> map = new HashMap<String, String>();
		map.put("Data", this.Data);
		map.put("R", String.valueOf(ran));
		return map;
	}

	/**
	 * 随机0-7的int类型的数
	 */
	private int getRandomInt() {
		Random random = new Random();
		return random.nextInt(8);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.Data);
	}

	public static final Parcelable.Creator<BaseRequestInfo> CREATOR = new Parcelable.Creator<BaseRequestInfo>() {

		@Override
		public BaseRequestInfo createFromParcel(Parcel source) {
			return new BaseRequestInfo(source);
		}

		@Override
		public BaseRequestInfo[] newArray(int size) {
			return new BaseRequestInfo[size];
		}
	};

	protected BaseRequestInfo(Parcel in) {
		this.Data = in.readString();
	}
}
