/*
 * Holds one team's placing in a match result together with an optional prize, and parcels the
 * fields in a fixed order. When the logo is read through its getter, a stored logo path is turned
 * into a full address.
 */
package com.evririo.pptdj.bean.response.MatchResultListV140;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.tools.util.ImageUrlUtil;

/**
 * 团队
 */

public class TeamListBeanV140 implements Parcelable {
    private int TeamId; //团队Id
    private String TeamName;//团队名称
    private String TeamLogo;//团队图标
    private int MatchRank; //名次
    /**
     * This may be null; writeParcelable writes a null marker and readParcelable then returns null.
     */
    private PrizeBeanV140 Prize;

    protected TeamListBeanV140(Parcel in) {
        TeamId = in.readInt();
        TeamName = in.readString();
        TeamLogo = in.readString();
        MatchRank = in.readInt();
        // Read last with PrizeBeanV140's class loader, matching the final writeParcelable.
        Prize = in.readParcelable(PrizeBeanV140.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(TeamId);
        dest.writeString(TeamName);
        // This writes the raw stored logo, not the getter's resolved value, so a relative path
        // stays relative inside the Parcel.
        dest.writeString(TeamLogo);
        dest.writeInt(MatchRank);
        dest.writeParcelable(Prize, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTeamId() {
        return TeamId;
    }

    public void setTeamId(int teamId) {
        TeamId = teamId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getTeamLogo() {
        // A null logo gives an empty string. A value starting with "http" is returned unchanged,
        // which also covers "https". Anything else, for example "logo/7.png", is passed to
        // ImageUrlUtil.getUserImageUrl and that helper's result is returned.
        return TeamLogo==null?"":TeamLogo.startsWith("http")?TeamLogo:ImageUrlUtil.getUserImageUrl(TeamLogo);
    }

    public void setTeamLogo(String teamLogo) {
        TeamLogo = teamLogo;
    }

    public int getMatchRank() {
        return MatchRank;
    }

    public void setMatchRank(int matchRank) {
        MatchRank = matchRank;
    }

    public PrizeBeanV140 getPrize() {
        return Prize;
    }

    public void setPrize(PrizeBeanV140 prize) {
        Prize = prize;
    }

    public static final Creator<TeamListBeanV140> CREATOR = new Creator<TeamListBeanV140>() {
        @Override
        public TeamListBeanV140 createFromParcel(Parcel in) {
            return new TeamListBeanV140(in);
        }

        @Override
        public TeamListBeanV140[] newArray(int size) {
            return new TeamListBeanV140[size];
        }
    };
}
