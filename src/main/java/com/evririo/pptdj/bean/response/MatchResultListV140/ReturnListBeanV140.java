/*
 * Groups the individual and team rankings of a match result. It parcels them as two typed lists,
 * users first and then teams.
 */
package com.evririo.pptdj.bean.response.MatchResultListV140;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReturnListBeanV140 implements Parcelable {
    private List<UserListBeanV140> UserList;
    private List<TeamListBeanV140> TeamList;

    protected ReturnListBeanV140(Parcel in) {
        // createTypedArrayList rebuilds each element through that element type's CREATOR. A list
        // that was written as null comes back null, not empty.
        UserList = in.createTypedArrayList(UserListBeanV140.CREATOR);
        TeamList = in.createTypedArrayList(TeamListBeanV140.CREATOR);
    }

    public List<UserListBeanV140> getUserList() {
        return UserList;
    }

    public void setUserList(List<UserListBeanV140> UserList) {
        this.UserList = UserList;
    }

    public List<TeamListBeanV140> getTeamList() {
        return TeamList;
    }

    public void setTeamList(List<TeamListBeanV140> teamList) {
        TeamList = teamList;
    }

    public static final Creator<ReturnListBeanV140> CREATOR = new Creator<ReturnListBeanV140>() {
        @Override
        public ReturnListBeanV140 createFromParcel(Parcel in) {
            return new ReturnListBeanV140(in);
        }

        @Override
        public ReturnListBeanV140[] newArray(int size) {
            return new ReturnListBeanV140[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This matches the read order. writeTypedList stores a length and then each element, so
        // swapping these two lines would feed team data to the user CREATOR.
        dest.writeTypedList(UserList);
        dest.writeTypedList(TeamList);
    }
}
