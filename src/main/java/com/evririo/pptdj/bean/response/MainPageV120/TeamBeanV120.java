/*
 * Carries a team's id, name, logo and an int flag between Android components as a Parcel. It
 * writes and reads its four fields in one matching order.
 */
package com.evririo.pptdj.bean.response.MainPageV120;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 团队信息
 */

public class TeamBeanV120 implements Parcelable {
    private int Id;
    private String Name;
    private String TeamLogo;
    /**
     * Kept as an int rather than a boolean and parcelled with writeInt, so values other than 0 and
     * 1 pass through unchanged.
     */
    private int IsContainDetail;


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Returns the logo as stored; unlike the V140 team bean, this getter does not expand relative
     * paths.
     */
    public String getTeamLogo() {
        return TeamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        TeamLogo = teamLogo;
    }

    public int getIsContainDetail() {
        return IsContainDetail;
    }

    public void setIsContainDetail(int isContainDetail) {
        IsContainDetail = isContainDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, string, string, int, and the Parcel constructor must read in that same
        // order.
        dest.writeInt(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.TeamLogo);
        dest.writeInt(this.IsContainDetail);
    }

    /**
     * A fresh instance has Id and IsContainDetail at 0 and both strings null.
     */
    public TeamBeanV120() {
    }

    protected TeamBeanV120(Parcel in) {
        this.Id = in.readInt();
        this.Name = in.readString();
        this.TeamLogo = in.readString();
        this.IsContainDetail = in.readInt();
    }

    public static final Creator<TeamBeanV120> CREATOR = new Creator<TeamBeanV120>() {
        @Override
        public TeamBeanV120 createFromParcel(Parcel source) {
            return new TeamBeanV120(source);
        }

        @Override
        public TeamBeanV120[] newArray(int size) {
            return new TeamBeanV120[size];
        }
    };
}
