/*
 * Holds one user's placing in a match result together with an optional prize. Its Parcel layout is
 * int, string, string, int and then the prize, read back in that order. The avatar getter expands
 * stored relative paths.
 */
package com.evririo.pptdj.bean.response.MatchResultListV140;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.tools.util.ImageUrlUtil;

/**
 * 用户
 */

public class UserListBeanV140 implements Parcelable {
    private int UserId; //用户Id
    private String NickName;//用户昵称
    private String AvatarUrl;//用户头像
    private int MatchRank; //名次
    private PrizeBeanV140 Prize;

    /**
     * Leaves UserId and MatchRank at 0 and NickName, AvatarUrl and Prize null, so getAvatarUrl
     * returns an empty string until an avatar is set.
     */
    public UserListBeanV140() {
    }

    protected UserListBeanV140(Parcel in) {
        UserId = in.readInt();
        NickName = in.readString();
        AvatarUrl = in.readString();
        MatchRank = in.readInt();
        // The prize is read last using PrizeBeanV140's loader; a prize written as null reads back
        // as null.
        Prize = in.readParcelable(PrizeBeanV140.class.getClassLoader());
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getAvatarUrl() {
        // Follows the same rule as the team logo: null becomes an empty string and values
        // beginning with "http" pass through. Any other value, such as "a/1.jpg", is handed to
        // ImageUrlUtil.getUserImageUrl.
        return AvatarUrl==null?"":AvatarUrl.startsWith("http")?AvatarUrl:ImageUrlUtil.getUserImageUrl(AvatarUrl);
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(UserId);
        dest.writeString(NickName);
        // This writes the raw field, so the resolved address never replaces a relative path across
        // a Parcel round trip.
        dest.writeString(AvatarUrl);
        dest.writeInt(MatchRank);
        dest.writeParcelable(Prize, flags);
    }

    public static final Creator<UserListBeanV140> CREATOR = new Creator<UserListBeanV140>() {
        @Override
        public UserListBeanV140 createFromParcel(Parcel in) {
            return new UserListBeanV140(in);
        }

        @Override
        public UserListBeanV140[] newArray(int size) {
            return new UserListBeanV140[size];
        }
    };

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
}
