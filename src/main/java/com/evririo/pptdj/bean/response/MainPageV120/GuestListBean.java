/*
 * Another guess-style record: the guess id and selected team id as longs, a game id and name, two
 * nested TeamBeanV120 objects, a betting window as two longs, a status and a winning team id. It
 * extends BaseResponseInfo, and its Parcel round trip runs through writeToParcel, the Parcel
 * constructor and CREATOR.
 */
package com.evririo.pptdj.bean.response.MainPageV120;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.bean.response.BaseResponseInfo;

public class GuestListBean extends BaseResponseInfo {

    /**
     * GuessId and SelectTeamId are longs, so both are written with writeLong and read with
     * readLong; changing either type means changing both calls.
     */
    private long GuessId;
    private long SelectTeamId;
    private int GameId;
    private String GameName;
    private TeamBeanV120 HostTeam;
    private TeamBeanV120 GuestTeam;
    private long BettingBeginTime;
    private long BettingEndTime;
    private int WinTeamId;
    private int Status;

    public long getGuessId() {
        return GuessId;
    }

    public void setGuessId(long guessId) {
        GuessId = guessId;
    }

    public long getSelectTeamId() {
        return SelectTeamId;
    }

    public void setSelectTeamId(long selectTeamId) {
        SelectTeamId = selectTeamId;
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

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes guess id, selected team id, game id, name, host, guest, begin, end, status, then
     * winner, and the Parcel constructor reads in the same order. Status comes before WinTeamId
     * here, unlike the field declaration order, so keep the two methods in step rather than
     * following the field list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.GuessId);
        dest.writeLong(this.SelectTeamId);
        dest.writeInt(this.GameId);
        dest.writeString(this.GameName);
        // Each team is written with its class name, or a null marker if absent, so readParcelable
        // returns null for a missing team.
        dest.writeParcelable(this.HostTeam, flags);
        dest.writeParcelable(this.GuestTeam, flags);
        dest.writeLong(this.BettingBeginTime);
        dest.writeLong(this.BettingEndTime);
        dest.writeInt(this.Status);
        dest.writeInt(this.WinTeamId);
    }

    /**
     * No-arg constructor; ids and times start at 0, and the name and both teams at null.
     */
    public GuestListBean() {
    }

    protected GuestListBean(Parcel in) {
        this.GuessId = in.readLong();
        this.SelectTeamId = in.readLong();
        this.GameId = in.readInt();
        this.GameName = in.readString();
        // TeamBeanV120's loader lets readParcelable resolve the class name that writeParcelable
        // stored.
        this.HostTeam = in.readParcelable(TeamBeanV120.class.getClassLoader());
        this.GuestTeam = in.readParcelable(TeamBeanV120.class.getClassLoader());
        this.BettingBeginTime = in.readLong();
        this.BettingEndTime = in.readLong();
        // Both values are ints, so swapping these two reads would raise no error but would
        // silently exchange status and winner, e.g. status 2 and winner 7 would come back
        // reversed.
        this.Status = in.readInt();
        this.WinTeamId = in.readInt();
    }

    /**
     * Static entry Android uses to build instances and arrays from a Parcel; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<GuestListBean> CREATOR = new Parcelable.Creator<GuestListBean>() {
        @Override
        public GuestListBean createFromParcel(Parcel source) {
            return new GuestListBean(source);
        }

        @Override
        public GuestListBean[] newArray(int size) {
            return new GuestListBean[size];
        }
    };
}
