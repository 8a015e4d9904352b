/*
 * Holds eighteen page address strings sent by the server and copies them across a Parcel. Writing
 * and reading follow one fixed order, field by field, with no names stored. Adding, removing or
 * reordering a field therefore means editing writeToParcel and the Parcel constructor together, at
 * the same position. A field left unset is written as null and read back as null.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AppUrlListInfo implements Parcelable {

    /**
     * 电竞赛事详情
     */
    public String MatchDetailUrl;

    /**
     * 电竞赛事报名
     */
    public String MatchEnrollUrl;

    /**
     * 消息首页
     */
    public String MessageIndexUrl;

    /**
     * 协议
     */
    public String ProtocolUrl;

    /**
     * 电竞竞猜赛事详情
     */
    public String MatchAgainstUrl;

    /**
     * 扫码比赛加入用户列表
     */
    public String MatchScanUrl;

    /**
     * 私信详情
     */
    public String PrivateLetterUrl;

    /**
     * 系统通知详情
     */
    public String MessageNoticeUrl;

    /**
     * 竞猜队伍详情
     */
    public String GuessTeamDetailUrl;

    /**
     * 电竞资讯详情
     */
    public String InfoDetailUrl;

    /**
     * 账户明细
     */
    public String AccountDetailUrl;

    /**
     * 我的订单
     */
    public String MyOrderListUrl;

    /**
     * 商城列表
     */
    public String MallListUrl;

    /**
     * 地址列表
     */
    public String UserAddressListUrl;

    /**
     * 商品详情
     */
    public String MallItemDetailUrl;

    /**
     * 积分说明
     */
    public String PointIntroduceUrl;

    /**
     * 关于我们
     */
    public String AboutUsUrl;

    /**
     * 主机端商城地址
     */
    public String ShopUserHostUrl;

    /**
     * The empty constructor creates an instance with every address null, ready to be filled by
     * assignment.
     */
    public AppUrlListInfo() {
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in declaration order, starting with the match detail address here and
        // ending with the shop host address.
        dest.writeString(this.MatchDetailUrl);
        dest.writeString(this.MatchEnrollUrl);
        dest.writeString(this.MessageIndexUrl);
        dest.writeString(this.ProtocolUrl);
        dest.writeString(this.MatchAgainstUrl);
        dest.writeString(this.MatchScanUrl);
        dest.writeString(this.PrivateLetterUrl);
        dest.writeString(this.MessageNoticeUrl);
        dest.writeString(this.GuessTeamDetailUrl);
        dest.writeString(this.InfoDetailUrl);
        dest.writeString(this.AccountDetailUrl);
        dest.writeString(this.MyOrderListUrl);
        dest.writeString(this.MallListUrl);
        dest.writeString(this.UserAddressListUrl);
        dest.writeString(this.MallItemDetailUrl);
        dest.writeString(this.PointIntroduceUrl);
        dest.writeString(this.AboutUsUrl);
        dest.writeString(this.ShopUserHostUrl);
    }

    /**
     * Reads the eighteen strings back in the order they were written. If the first read were
     * dropped, the detail address would land in MatchEnrollUrl and every later field would shift
     * by one.
     */
    protected AppUrlListInfo(Parcel in) {
        this.MatchDetailUrl = in.readString();
        this.MatchEnrollUrl = in.readString();
        this.MessageIndexUrl = in.readString();
        this.ProtocolUrl = in.readString();
        this.MatchAgainstUrl = in.readString();
        this.MatchScanUrl = in.readString();
        this.PrivateLetterUrl = in.readString();
        this.MessageNoticeUrl = in.readString();
        this.GuessTeamDetailUrl = in.readString();
        this.InfoDetailUrl = in.readString();
        this.AccountDetailUrl = in.readString();
        this.MyOrderListUrl = in.readString();
        this.MallListUrl = in.readString();
        this.UserAddressListUrl = in.readString();
        this.MallItemDetailUrl = in.readString();
        this.PointIntroduceUrl = in.readString();
        this.AboutUsUrl = in.readString();
        this.ShopUserHostUrl = in.readString();
    }

    /**
     * Public static creator that Android looks up by name to rebuild this type from a Parcel.
     */
    public static final Creator<AppUrlListInfo> CREATOR = new Creator<AppUrlListInfo>() {
        @Override
        public AppUrlListInfo createFromParcel(Parcel source) {
            return new AppUrlListInfo(source);
        }

        @Override
        public AppUrlListInfo[] newArray(int size) {
            return new AppUrlListInfo[size];
        }
    };
}
