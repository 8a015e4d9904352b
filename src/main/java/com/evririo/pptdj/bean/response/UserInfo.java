/*
 * Represents a user with identity, token, profile, team, notification and level data plus several
 * flags. It overrides writeToParcel, exposes a CREATOR and is also Serializable. equals treats two
 * instances as the same user when their UserId values match. getAvatarUrl chooses which image
 * address to return, preferring ThirdHeadImgUrl.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.tools.util.ImageUrlUtil;

import java.io.Serializable;

public class UserInfo extends BaseResponseInfo implements Serializable {
    public long UserId;
    public String Token;
    public String NickName;
    public String AvatarUrl;
    public int IsTeamLeader;
    public long MaxNoticeId;
    public long MaxMessageId;
    public String UserNumber;
    public String MobileNumber;
    public boolean isCheck = false;
    public int IsJoinTeam = 0;
    public int IsJoinOtherMatch;
    public boolean isSendInvited = false;
    public int MatchRank;
    public int Sex;
    public int Level;
    public int PointCount;
    public int IsReceiveNotice;
    public String LevelName;
    public String OpenId;
    public String UnionId;
    public String ThirdHeadImgUrl;
    public int IsSetPayPassword;

    @Override
    public boolean equals(Object o) {
        // Only UserId is compared. For example, a list entry with UserId 42 and a nickname equals
        // a fresh object carrying only UserId 42. Null and other types fall back to the inherited
        // equals.
        if (o != null && o instanceof UserInfo) {
            UserInfo info = (UserInfo) o;
            return UserId == info.UserId;
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class state is written first, mirroring super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.UserId);
        dest.writeString(this.Token);
        dest.writeString(this.NickName);
        dest.writeString(this.AvatarUrl);
        dest.writeInt(this.IsTeamLeader);
        dest.writeLong(this.MaxNoticeId);
        dest.writeLong(this.MaxMessageId);
        dest.writeString(this.UserNumber);
        dest.writeString(this.MobileNumber);
        // Booleans are stored as one byte each, 1 for true and 0 for false, and read back as byte
        // != 0.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.IsJoinTeam);
        dest.writeInt(this.IsJoinOtherMatch);
        dest.writeByte(this.isSendInvited ? (byte) 1 : (byte) 0);
        dest.writeInt(this.MatchRank);
        dest.writeInt(this.Sex);
        dest.writeInt(this.Level);
        dest.writeInt(this.PointCount);
        dest.writeInt(this.IsReceiveNotice);
        // IsSetPayPassword is written here, after IsReceiveNotice and before LevelName, rather
        // than in declaration order. The constructor reads it at the same point, and both sides
        // must keep that position.
        dest.writeInt(this.IsSetPayPassword);
        dest.writeString(this.LevelName);
        dest.writeString(this.OpenId);
        dest.writeString(this.UnionId);
        dest.writeString(this.ThirdHeadImgUrl);
    }

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        super(in);
        this.UserId = in.readLong();
        this.Token = in.readString();
        this.NickName = in.readString();
        this.AvatarUrl = in.readString();
        this.IsTeamLeader = in.readInt();
        this.MaxNoticeId = in.readLong();
        this.MaxMessageId = in.readLong();
        this.UserNumber = in.readString();
        this.MobileNumber = in.readString();
        this.isCheck = in.readByte() != 0;
        this.IsJoinTeam = in.readInt();
        this.IsJoinOtherMatch = in.readInt();
        this.isSendInvited = in.readByte() != 0;
        this.MatchRank = in.readInt();
        this.Sex = in.readInt();
        this.Level = in.readInt();
        this.PointCount = in.readInt();
        this.IsReceiveNotice = in.readInt();
        this.IsSetPayPassword = in.readInt();
        this.LevelName = in.readString();
        this.OpenId = in.readString();
        this.UnionId = in.readString();
        this.ThirdHeadImgUrl = in.readString();
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Picks the address in three steps. A non-null, non-empty ThirdHeadImgUrl wins outright;
     * otherwise a null AvatarUrl gives "". Otherwise an AvatarUrl starting with "http", which also
     * matches "https", is returned unchanged, and any other value, such as "a.png", is passed to
     * ImageUrlUtil.getUserImageUrl and that result is returned.
     */
    public String getAvatarUrl() {
        if (ThirdHeadImgUrl != null && !ThirdHeadImgUrl.equals("")) {
            return ThirdHeadImgUrl;
        }
        if (AvatarUrl == null) {
            return "";
        }
        return AvatarUrl.startsWith("http") ? AvatarUrl : ImageUrlUtil.getUserImageUrl(AvatarUrl);
    }

    /**
     * This stores the raw value only. getAvatarUrl still applies its rules, so a non-empty
     * ThirdHeadImgUrl keeps hiding whatever is set here.
     */
    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }
}
