/*
 * Holds a team invitation (match and team ids, the chosen member ids and a mailing address id) and
 * copies it through an Android Parcel. The list sits between TeamId and AddressId, so both
 * directions must keep that order.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 组队邀请接口请求参数
 */

public class SelectedTeamMemberRequestInfo extends BaseRequestValueInfo {

    /**
     * 赛事ID
     */
    public long MatchId;

    public long TeamId;

    public List<Integer> SelectMemberList;

    /**
     * 邮寄地址ID
     */
    public long AddressId;


    public SelectedTeamMemberRequestInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.MatchId);
        dest.writeLong(this.TeamId);
        // A null list is written as a -1 count and comes back as an empty list, not null.
        dest.writeList(this.SelectMemberList);
        dest.writeLong(this.AddressId);
    }

    protected SelectedTeamMemberRequestInfo(Parcel in) {
        super(in);
        this.MatchId = in.readLong();
        this.TeamId = in.readLong();
        // readList adds into an existing list, so a fresh ArrayList is created first, and
        // Integer's class loader lets the boxed ids be read back.
        this.SelectMemberList = new ArrayList<Integer>();
        in.readList(this.SelectMemberList, Integer.class.getClassLoader());
        this.AddressId = in.readLong();
    }

    public static final Parcelable.Creator<SelectedTeamMemberRequestInfo> CREATOR = new Parcelable.Creator<SelectedTeamMemberRequestInfo>() {
        @Override
        public SelectedTeamMemberRequestInfo createFromParcel(Parcel source) {
            return new SelectedTeamMemberRequestInfo(source);
        }

        @Override
        public SelectedTeamMemberRequestInfo[] newArray(int size) {
            return new SelectedTeamMemberRequestInfo[size];
        }
    };
}
