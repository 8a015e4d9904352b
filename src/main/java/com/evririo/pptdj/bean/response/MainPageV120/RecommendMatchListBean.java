/*
 * Holds one match record and moves it between Android components as a Parcel. The getters and
 * setters only copy fields. The Parcel constructor reads back the values that writeToParcel
 * writes, in the same sequence. Adding or reordering a field means changing both methods together,
 * or every later field will be read from the wrong bytes.
 */
package com.evririo.pptdj.bean.response.MainPageV120;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 赛事信息bean
 */

public class RecommendMatchListBean implements Parcelable {
    /**
     * getImageUrl returns this exactly as stored; nothing in this bean turns a relative path into
     * a full address.
     */
    private String ImageUrl;
    private int MatchId;//赛事Id
    /**
     * Status, type and kind are plain ints: this class gives them no named values and no range
     * checks, so any int survives a Parcel round trip unchanged.
     */
    private int MatchStatus;//赛事状态
    private String Name; //赛事名称
    /**
     * The four times are longs copied verbatim, and nothing here checks that a start time comes
     * before its end time.
     */
    private long ApplyStartTime;//报名开始时间
    private long ApplyEndTime;//报名结束时间
    private long MatchStartTime;//赛事开始时间
    private long MatchEndTime;//赛事结束时间
    private String LogoUrl;//赛事图标地址连接
    /**
     * The minimum and maximum counts are stored independently. Nothing here rejects a minimum
     * above the maximum, or an ApplyUserCount above MaxApplyCount.
     */
    private int MinApplyCount;//最小报名个数
    private int MaxApplyCount;//最大报名个数
    private int ApplyUserCount;//已报名人数
    private int MinApplyTeamMember;//最小报名团队人数
    private int MaxApplyTeamMember;//最大报名团队人数
    private int MatchType;//赛事类型
    private int MatchKind;//赛事进程
    /**
     * Declared last and parcelled last; its accessors sit after the Creator.
     */
    private float ApplyFee;//报名费用

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public int getMatchId() {
        return MatchId;
    }

    public void setMatchId(int MatchId) {
        this.MatchId = MatchId;
    }

    public int getMatchStatus() {
        return MatchStatus;
    }

    public void setMatchStatus(int MatchStatus) {
        this.MatchStatus = MatchStatus;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public long getApplyStartTime() {
        return ApplyStartTime;
    }

    public void setApplyStartTime(long ApplyStartTime) {
        this.ApplyStartTime = ApplyStartTime;
    }

    public long getApplyEndTime() {
        return ApplyEndTime;
    }

    public void setApplyEndTime(long ApplyEndTime) {
        this.ApplyEndTime = ApplyEndTime;
    }

    public long getMatchStartTime() {
        return MatchStartTime;
    }

    public void setMatchStartTime(long MatchStartTime) {
        this.MatchStartTime = MatchStartTime;
    }

    public long getMatchEndTime() {
        return MatchEndTime;
    }

    public void setMatchEndTime(long MatchEndTime) {
        this.MatchEndTime = MatchEndTime;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String LogoUrl) {
        this.LogoUrl = LogoUrl;
    }

    public int getMinApplyCount() {
        return MinApplyCount;
    }

    public void setMinApplyCount(int MinApplyCount) {
        this.MinApplyCount = MinApplyCount;
    }

    public int getMaxApplyCount() {
        return MaxApplyCount;
    }

    public void setMaxApplyCount(int MaxApplyCount) {
        this.MaxApplyCount = MaxApplyCount;
    }

    public int getApplyUserCount() {
        return ApplyUserCount;
    }

    public void setApplyUserCount(int ApplyUserCount) {
        this.ApplyUserCount = ApplyUserCount;
    }

    public int getMinApplyTeamMember() {
        return MinApplyTeamMember;
    }

    public void setMinApplyTeamMember(int MinApplyTeamMember) {
        this.MinApplyTeamMember = MinApplyTeamMember;
    }

    public int getMaxApplyTeamMember() {
        return MaxApplyTeamMember;
    }

    public void setMaxApplyTeamMember(int MaxApplyTeamMember) {
        this.MaxApplyTeamMember = MaxApplyTeamMember;
    }

    public int getMatchType() {
        return MatchType;
    }

    public void setMatchType(int MatchType) {
        this.MatchType = MatchType;
    }

    public int getMatchKind() {
        return MatchKind;
    }

    public void setMatchKind(int MatchKind) {
        this.MatchKind = MatchKind;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the Parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any string may be null: writeString records the null and readString returns null again,
        // so null fields survive the round trip.
        dest.writeString(this.ImageUrl);
        dest.writeInt(this.MatchId);
        dest.writeInt(this.MatchStatus);
        dest.writeString(this.Name);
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
        dest.writeInt(this.MatchKind);
        // This is the last write and matches the last read in the Parcel constructor; anything
        // appended here must be appended there too.
        dest.writeFloat(this.ApplyFee);
    }

    /**
     * A bean built this way has every int and long at 0, ApplyFee at 0.0 and every string null
     * until the setters fill it in.
     */
    public RecommendMatchListBean() {
    }

    /**
     * Reads in exactly the write order: a string, two ints, a string, four longs, a string, seven
     * ints and a float.
     */
    protected RecommendMatchListBean(Parcel in) {
        this.ImageUrl = in.readString();
        this.MatchId = in.readInt();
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
        this.MatchKind = in.readInt();
        this.ApplyFee = in.readFloat();
    }

    /**
     * Parcel readers such as readParcelable or createTypedArrayList use this to rebuild instances;
     * newArray returns an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<RecommendMatchListBean> CREATOR = new Parcelable
            .Creator<RecommendMatchListBean>() {
        @Override
        public RecommendMatchListBean createFromParcel(Parcel source) {
            return new RecommendMatchListBean(source);
        }

        @Override
        public RecommendMatchListBean[] newArray(int size) {
            return new RecommendMatchListBean[size];
        }
    };

    public float getApplyFee() {
        return ApplyFee;
    }

    /**
     * The parameter is lower-case, so the bare assignment reaches the field without needing this.
     */
    public void setApplyFee(float applyFee) {
        ApplyFee = applyFee;
    }
}
