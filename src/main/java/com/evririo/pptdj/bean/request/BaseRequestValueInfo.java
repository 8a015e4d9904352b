/*
 * Base for the request value objects: the no-argument constructor fills device, app and login
 * fields from the running application, and toJson turns the whole object, subclass fields
 * included, into a JSON string passed through SignUtil.des with a caller-supplied int. Parceling
 * writes the base fields in a fixed order that the Parcel constructor reads back. A subclass that
 * calls super.writeToParcel appends its own fields after the base ones.
 */
package com.evririo.pptdj.bean.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.TelephonyManager;

import com.base.connect.jsons.JsonUtil;
import com.base.util.StringUtil;
import com.base.util.TelephoneUtil;
import com.evririo.pptdj.R;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.SharedPreUtil;
import com.evririo.pptdj.tools.util.SignUtil;
import com.evririo.pptdj.tools.util.Util;

public class BaseRequestValueInfo implements Parcelable {
	/**
	 * 数据来源类型
	 */
	public int SourceType = 2;
	/**
	 * 客户端类型
	 */
	public int DeviceType;
	/**
	 * 手机硬件串号
	 */
	public String Imei;
	/**
	 * 阿里分发平台的deviceid
	 */
	public String AliDeviceId;
	/**
	 * 客户端版本号
	 */
	public int Ver;
	/**
	 * 渠道，UMENG渠道ID
	 */
	public String Channel;
	/**
	 * 包名
	 */
	public String PackageName;
	/**
	 * 客户端时间戳
	 */
	public long ClientTimestamp;
	/**
	 * 用户Id
	 */
	public long UserId;
	/**
	 * 用户登录token
	 */
	public String Token;
	/**
	 * 包类型
	 */
	public String PackageType;

	/**
	 * Each group of lookups sits in its own try block, so a failure in one, such as a
	 * SecurityException from getDeviceId without phone permission, leaves only those fields unset
	 * while the rest still fill in.
	 */
	@SuppressLint("MissingPermission")
	public BaseRequestValueInfo() {
		super();
		try {
			this.Imei = TelephoneUtil.getIMEI(LocalApplication.getInstance());
			if (Imei == null || Imei.equals("")) {
				// A null or empty IMEI is replaced with the literal "123456789"; if getIMEI
				// throws, Imei stays null instead.
				this.Imei = "123456789";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			TelephonyManager tm = (TelephonyManager) LocalApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
			this.AliDeviceId = tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.DeviceType = 1;
		this.Ver = Util.getVersionCode(LocalApplication.getInstance());
		this.Channel = getChannel();
		this.PackageName = LocalApplication.getInstance().getPackageName();
		this.ClientTimestamp = System.currentTimeMillis();
		try {
			// UserId and Token share one try block, so an exception from LoginManager also skips
			// reading the saved token.
			this.UserId = LoginManager.getInstance().getUserId();
			this.Token = SharedPreUtil.getString(LocalApplication.getInstance(), "sharep_user_token_key");
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.PackageType = LocalApplication.getInstance().getString(R.string.package_type);
	}

	/**
	 * Does not run the no-argument constructor, so no device lookups happen and every base field
	 * comes from the parcel in writeToParcel's order: UserId, Token, DeviceType, Imei, Channel,
	 * ClientTimestamp, Ver, PackageType, AliDeviceId, PackageName, SourceType.
	 */
	protected BaseRequestValueInfo(Parcel in) {
		this.UserId = in.readLong();
		this.Token = in.readString();
		this.DeviceType = in.readInt();
		this.Imei = in.readString();
		this.Channel = in.readString();
		this.ClientTimestamp = in.readLong();
		this.Ver = in.readInt();
		this.PackageType = in.readString();
		this.AliDeviceId = in.readString();
		this.PackageName = in.readString();
		this.SourceType = in.readInt();
	}

	/**
	 * 获取渠道号
	 */
	public String getChannel() {
		// Returns the UMENG_CHANNEL meta-data string. Any exception, including one caused by a
		// null metaData bundle, yields "default", while a bundle lacking the key yields null.
		try {
			ApplicationInfo appInfo = LocalApplication.getInstance().getPackageManager().getApplicationInfo(LocalApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
			return appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "default";
	}

	public String toJson(int ran) throws Exception {
		// An empty serialization result gives an empty string without calling SignUtil.des, and
		// exceptions from either call reach the caller.
		String strJson = JsonUtil.objectToString(this);
		return StringUtil.isEmpty(strJson) ? "" : SignUtil.des(strJson, ran);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.UserId);
		dest.writeString(this.Token);
		dest.writeInt(this.DeviceType);
		dest.writeString(this.Imei);
		dest.writeString(this.Channel);
		dest.writeLong(this.ClientTimestamp);
		dest.writeInt(this.Ver);
		dest.writeString(this.PackageType);
		dest.writeString(this.AliDeviceId);
		dest.writeString(this.PackageName);
		dest.writeInt(this.SourceType);
	}

}
