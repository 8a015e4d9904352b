/*
 * Parcelable request carrying user profile fields, the highest notice and message ids, and
 * team-related flags. writeToParcel and the protected constructor handle only the fields declared
 * in this class, in a fixed order that differs from the declaration order, so both must be edited
 * together.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateUserInfoRequestInfo extends BaseRequestValueInfo {
    public String NickName;//昵称
    public String AvatarUrl;//头像
    
    public long MaxNoticeId;//最大通知ID
    public long MaxMessageId;//最大消息ID
    
    public String UserNumber;
    public String MobileNumber;
    public int Sex;
    
    
    
    
    /**
     * Starts false; it is parcelled as a single byte further down.
     */
    public boolean isCheck=false;
    public int IsTeamLeader;
    public int IsJoinTeam=0;
    
	public UpdateUserInfoRequestInfo() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.NickName);
		dest.writeString(this.AvatarUrl);
		// IsTeamLeader is written third, right after the two strings, even though it is declared
		// near the end; the constructor reads it at the same place.
		dest.writeInt(this.IsTeamLeader);
		dest.writeLong(this.MaxNoticeId);
		dest.writeLong(this.MaxMessageId);
		dest.writeString(this.UserNumber);
		dest.writeString(this.MobileNumber);
		// A boolean is stored as one byte, 1 for true and 0 for false; the constructor treats any
		// nonzero byte as true.
		dest.writeByte(isCheck ? (byte) 1 : (byte) 0);
		dest.writeInt(this.IsJoinTeam);
		dest.writeInt(this.Sex);
	}

	protected UpdateUserInfoRequestInfo(Parcel in) {
		this.NickName = in.readString();
		this.AvatarUrl = in.readString();
		this.IsTeamLeader = in.readInt();
		this.MaxNoticeId = in.readLong();
		this.MaxMessageId = in.readLong();
		this.UserNumber = in.readString();
		this.MobileNumber = in.readString();
		this.isCheck = in.readByte() != 0;
		this.IsJoinTeam = in.readInt();
		this.Sex = in.readInt();
	}

	public static final Parcelable.Creator<UpdateUserInfoRequestInfo> CREATOR = new Parcelable.Creator<UpdateUserInfoRequestInfo>() {
		@Override
		public UpdateUserInfoRequestInfo createFromParcel(Parcel source) {
			return new UpdateUserInfoRequestInfo(source);
		}

		@Override
		public UpdateUserInfoRequestInfo[] newArray(int size) {
			return new UpdateUserInfoRequestInfo[size];
		}
	};
}
