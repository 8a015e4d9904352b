/*
 * Extends BaseResponseInfo with the match, team size limits, fee, image, address and time fields a
 * user sees before applying. Its parcel code writes the base part first and then these fields in
 * one order, and the Parcel constructor mirrors that order read for read.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;

import java.util.List;

/**
 * 报名确认信息
 */

public class ApplyConfirmResponseInfo extends BaseResponseInfo {

    /**
     * 赛事Id
     */
    public long MatchId;

    /**
     * 比赛名称
     */
    public String Name;

    /**
     * 最少参赛人数
     */
    public int MinApplyTeamMember;

    /**
     * 最多参赛人数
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
     * 比赛logo、团体logo
     */
    public String ImageUrl;

    /**
     * 赛事地点列表
     */
    public List<AddressInfo> AddressList;

    //比赛开赛时间
    public long MatchStartTime;
    //赛事结束时间
    public long MatchEndTime;

    //赛事种类
    public int MatchKind;
    //主机身份
    public int HostType;

    public ApplyConfirmResponseInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part comes first so that super(in) in the Parcel constructor reads it
        // back before any field here.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.MatchId);
        dest.writeString(this.Name);
        dest.writeInt(this.MinApplyTeamMember);
        dest.writeInt(this.MaxApplyTeamMember);
        dest.writeInt(this.MatchType);
        dest.writeInt(this.IsApply);
        // The fee is stored as a 32-bit float, so a value such as 0.1 is kept only approximately.
        dest.writeFloat(this.ApplyFee);
        dest.writeString(this.ImageUrl);
        // Each address writes itself through its own parcel code; a null list is written as length
        // -1 and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.AddressList);
        // The two timestamps follow the list, so they are read only after createTypedArrayList has
        // consumed every address entry.
        dest.writeLong(this.MatchStartTime);
        dest.writeLong(this.MatchEndTime);
        dest.writeInt(this.MatchKind);
        dest.writeInt(this.HostType);
    }

    protected ApplyConfirmResponseInfo(Parcel in) {
        super(in);
        this.MatchId = in.readLong();
        this.Name = in.readString();
        this.MinApplyTeamMember = in.readInt();
        this.MaxApplyTeamMember = in.readInt();
        this.MatchType = in.readInt();
        this.IsApply = in.readInt();
        this.ApplyFee = in.readFloat();
        this.ImageUrl = in.readString();
        // AddressInfo.CREATOR must match the element type written above, or the stream is misread
        // from this point on.
        this.AddressList = in.createTypedArrayList(AddressInfo.CREATOR);
        this.MatchStartTime = in.readLong();
        this.MatchEndTime = in.readLong();
        this.MatchKind = in.readInt();
        this.HostType = in.readInt();
    }

    public static final Creator<ApplyConfirmResponseInfo> CREATOR = new Creator<ApplyConfirmResponseInfo>() {
        @Override
        public ApplyConfirmResponseInfo createFromParcel(Parcel source) {
            return new ApplyConfirmResponseInfo(source);
        }

        @Override
        public ApplyConfirmResponseInfo[] newArray(int size) {
            return new ApplyConfirmResponseInfo[size];
        }
    };
}
