/*
 * Holds one match summary: id, status, name, four timestamps, logo, count limits, type, entry
 * flag, fee, labels, addresses, kind and image address. It extends BaseResponseInfo and is
 * extended by MatchDetailInfo, so its writeToParcel and Parcel constructor sit in the middle of a
 * chain: first the base part, then these fields, then any subclass fields. Any change to the order
 * or set of fields here shifts every subclass read that follows.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;

import java.util.List;

/**
 * 赛事信息
 */
public class MatchInfo extends BaseResponseInfo {

    /**
     * 赛事Id
     */
    public long MatchId;

    /**
     * 比赛状态
     * 1：已发布
     * 2：报名中
     * 3：报名结束
     * 4：比赛开始
     * 5：比赛结束
     */
    public int MatchStatus;

    /**
     * 比赛名称
     */
    public String Name;

    /**
     * 报名开始时间
     */
    public long ApplyStartTime;

    /**
     * 报名结束时间
     */
    public long ApplyEndTime;

    /**
     * 比赛开始时间
     */
    public long MatchStartTime;

    /**
     * 比赛结束时间
     */
    public long MatchEndTime;

    /**
     * 比赛LOGO
     */
    public String LogoUrl;

    /**
     * 最少参赛人数
     */
    public int MinApplyCount;

    /**
     * 最多参赛人数
     */
    public int MaxApplyCount;

    /**
     * 该场比赛已报名人数
     */
    public int ApplyUserCount;

    /**
     * 最少参赛要求人数
     */
    public int MinApplyTeamMember;

    /**
     * 最多参赛要求人数
     */
    public int MaxApplyTeamMember;

    /**
     * 赛事类型
     * 1: 个人赛
     * 2：小队赛
     * 3：公会赛
     */
    public int MatchType;

    /**
     * 标识用户是否可报名
     * 1:可报名
     * 2:不可报名
     */
    public int IsApply;

    /**
     * 报名费用
     */
    public float ApplyFee;

    /**
     * 赛事标签列表
     */
    public List<String> MatchLabelList;

    /**
     * 赛事地点列表
     */
    public List<AddressInfo> AddressList;

    //赛事种类
    public int MatchKind;

    //比赛logo、团体logo
    public String ImageUrl;

    public MatchInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the base part first keeps this method in step with super(in) in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.MatchId);
        dest.writeInt(this.MatchStatus);
        dest.writeString(this.Name);
        // The four time values are written as longs in this order: apply start, apply end, match
        // start, match end.
        dest.writeLong(this.ApplyStartTime);
        dest.writeLong(this.ApplyEndTime);
        dest.writeLong(this.MatchStartTime);
        dest.writeLong(this.MatchEndTime);
        dest.writeString(this.LogoUrl);
        dest.writeInt(this.MinApplyCount);
        dest.writeInt(this.MaxApplyCount);
        dest.writeInt(this.ApplyUserCount);
        dest.writeInt(this.MinApplyTeamMember);
        dest.writeInt(this.MaxApplyTeamMember);
        dest.writeInt(this.MatchType);
        dest.writeInt(this.IsApply);
        // ApplyFee is stored as a 32-bit float, so a fee such as 0.1 round-trips as the same float
        // but not as an exact decimal.
        dest.writeFloat(this.ApplyFee);
        // A null label list is written as length -1 and read back as null by
        // createStringArrayList; null strings inside the list stay null.
        dest.writeStringList(this.MatchLabelList);
        dest.writeTypedList(this.AddressList);

        // MatchKind and ImageUrl are the last two values here, so any subclass fields follow
        // directly after ImageUrl.
        dest.writeInt(this.MatchKind);
        dest.writeString(this.ImageUrl);
    }

    protected MatchInfo(Parcel in) {
        super(in);
        this.MatchId = in.readLong();
        this.MatchStatus = in.readInt();
        this.Name = in.readString();
        this.ApplyStartTime = in.readLong();
        this.ApplyEndTime = in.readLong();
        this.MatchStartTime = in.readLong();
        this.MatchEndTime = in.readLong();
        this.LogoUrl = in.readString();
        this.MinApplyCount = in.readInt();
        this.MaxApplyCount = in.readInt();
        this.ApplyUserCount = in.readInt();
        this.MinApplyTeamMember = in.readInt();
        this.MaxApplyTeamMember = in.readInt();
        this.MatchType = in.readInt();
        this.IsApply = in.readInt();
        this.ApplyFee = in.readFloat();
        this.MatchLabelList = in.createStringArrayList();
        this.AddressList = in.createTypedArrayList(AddressInfo.CREATOR);

        this.MatchKind = in.readInt();
        this.ImageUrl = in.readString();
    }

    /**
     * Rebuilds plain MatchInfo objects; MatchDetailInfo uses it to read its child match list.
     */
    public static final Creator<MatchInfo> CREATOR = new Creator<MatchInfo>() {
        @Override
        public MatchInfo createFromParcel(Parcel source) {
            return new MatchInfo(source);
        }

        @Override
        public MatchInfo[] newArray(int size) {
            return new MatchInfo[size];
        }
    };
}
