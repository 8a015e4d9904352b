/*
 * Holds one guess entry and copies it across Android Parcels: two int ids, a title and a game
 * name, two nested TeamBeanV120 objects, a betting window as two longs, a status and two more team
 * ids. writeToParcel lets BaseResponseInfo write its part first, then appends these fields in a
 * fixed order. The Parcel constructor calls super(in) and reads the same sequence back, and
 * CREATOR routes unparceling through it. The getters return the stored team references, so callers
 * share them with this instance.
 */
package com.evririo.pptdj.bean.response.GuessV120;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.bean.response.BaseResponseInfo;
import com.evririo.pptdj.bean.response.MainPageV120.TeamBeanV120;

public class GuessDetail extends BaseResponseInfo {

    private int GuessId;
    private int GameId;
    private String Title;
    private String GameName;
    private TeamBeanV120 HostTeam;
    private TeamBeanV120 GuestTeam;
    private long BettingBeginTime;
    private long BettingEndTime;
    private int Status;
    private int WinTeamId;
    private int SelectTeamId;


    /**
     * No-arg constructor for building instances without a Parcel; numbers start at 0, and Title,
     * GameName and both teams start as null.
     */
    public GuessDetail() {
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getGuessId() {
        return GuessId;
    }

    public void setGuessId(int GuessId) {
        this.GuessId = GuessId;
    }

    public int getGameId() {
        return GameId;
    }

    public void setGameId(int GameId) {
        this.GameId = GameId;
    }

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String GameName) {
        this.GameName = GameName;
    }

    public TeamBeanV120 getHostTeam() {
        return HostTeam;
    }

    public void setHostTeam(TeamBeanV120 HostTeam) {
        this.HostTeam = HostTeam;
    }

    public TeamBeanV120 getGuestTeam() {
        return GuestTeam;
    }

    public void setGuestTeam(TeamBeanV120 GuestTeam) {
        this.GuestTeam = GuestTeam;
    }

    public long getBettingBeginTime() {
        return BettingBeginTime;
    }

    public void setBettingBeginTime(long BettingBeginTime) {
        this.BettingBeginTime = BettingBeginTime;
    }

    public long getBettingEndTime() {
        return BettingEndTime;
    }

    public void setBettingEndTime(long BettingEndTime) {
        this.BettingEndTime = BettingEndTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getWinTeamId() {
        return WinTeamId;
    }

    public void setWinTeamId(int winTeamId) {
        WinTeamId = winTeamId;
    }

    public int getSelectTeamId() {
        return SelectTeamId;
    }

    public void setSelectTeamId(int SelectTeamId) {
        this.SelectTeamId = SelectTeamId;
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's data must come first because the Parcel constructor calls super(in)
        // before its own reads; swapping either order shifts every later read onto the wrong
        // field.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.GuessId);
        dest.writeInt(this.GameId);
        dest.writeString(this.Title);
        dest.writeString(this.GameName);
        // writeParcelable stores the team's class name before its data, or a null marker when the
        // team is null, so a missing team comes back as null.
        dest.writeParcelable(this.HostTeam, flags);
        dest.writeParcelable(this.GuestTeam, flags);
        dest.writeLong(this.BettingBeginTime);
        dest.writeLong(this.BettingEndTime);
        dest.writeInt(this.Status);
        dest.writeInt(this.WinTeamId);
        dest.writeInt(this.SelectTeamId);
    }

    protected GuessDetail(Parcel in) {
        super(in);
        this.GuessId = in.readInt();
        this.GameId = in.readInt();
        this.Title = in.readString();
        this.GameName = in.readString();
        // TeamBeanV120's class loader lets readParcelable resolve the class name stored by
        // writeParcelable.
        this.HostTeam = in.readParcelable(TeamBeanV120.class.getClassLoader());
        this.GuestTeam = in.readParcelable(TeamBeanV120.class.getClassLoader());
        this.BettingBeginTime = in.readLong();
        this.BettingEndTime = in.readLong();
        this.Status = in.readInt();
        this.WinTeamId = in.readInt();
        this.SelectTeamId = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances, as in
     * createTypedArrayList(GuessDetail.CREATOR) in the list responses; each call reads from the
     * Parcel's current position.
     */
    public static final Parcelable.Creator<GuessDetail> CREATOR = new Parcelable.Creator<GuessDetail>() {
        @Override
        public GuessDetail createFromParcel(Parcel source) {
            return new GuessDetail(source);
        }

        @Override
        public GuessDetail[] newArray(int size) {
            return new GuessDetail[size];
        }
    };
}
