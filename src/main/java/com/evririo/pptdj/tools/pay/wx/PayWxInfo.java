/*
 * Holds the fields of one WeChat pay order, which the Gson annotations let be read from either
 * lower- or upper-case-initial JSON keys, and carries them between Android components as a
 * Parcelable. WxModel.payWX copies them field by field into a PayReq.
 */
package com.evririo.pptdj.tools.pay.wx;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付实体类
 */

public class PayWxInfo implements Parcelable {

    /**
     * 公众账号ID
     */

    @SerializedName(value = "appId",alternate = "AppId")
    public String appId;

    /**
     * 商户号
     */
    @SerializedName(value = "partnerId",alternate = "PartnerId")
    public String partnerId;
    /**
     * 预支付交易会话ID
     */

    @SerializedName(value ="prepayId",alternate = "PrepayId")
    public String prepayId;
    /**
     * 随机字符串
     */

    @SerializedName(value = "nonceStr",alternate = "NonceStr")
    public String nonceStr;
    /**
     * 时间戳
     */

    @SerializedName(value ="timeStamp",alternate = "TimeStamp")
    public String timeStamp;
    /**
     * 扩展字段
     */

    @SerializedName(value ="packageName",alternate ="PackageName")
    public String packageName;
    /**
     * 签名
     */

    @SerializedName(value ="sign",alternate="Sign")
    public String sign;

    /**
     * Leaves every field null, for Gson or for filling by hand.
     */
    public PayWxInfo() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in PayWxInfo(Parcel); changing one side alone
        // would put values into the wrong fields.
        dest.writeString(this.appId);
        dest.writeString(this.partnerId);
        dest.writeString(this.prepayId);
        dest.writeString(this.nonceStr);
        dest.writeString(this.timeStamp);
        dest.writeString(this.packageName);
        dest.writeString(this.sign);
    }

    protected PayWxInfo(Parcel in) {
        this.appId = in.readString();
        this.partnerId = in.readString();
        this.prepayId = in.readString();
        this.nonceStr = in.readString();
        this.timeStamp = in.readString();
        this.packageName = in.readString();
        this.sign = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<PayWxInfo> CREATOR = new Parcelable.Creator<PayWxInfo>() {
        @Override
        public PayWxInfo createFromParcel(Parcel source) {
            return new PayWxInfo(source);
        }

        @Override
        public PayWxInfo[] newArray(int size) {
            return new PayWxInfo[size];
        }
    };
}
