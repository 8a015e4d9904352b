/*
 * Extends MatchInfo with the entry list, game name, page addresses, prizes, host details, child
 * matches and introduction blocks. MatchInfo writes the shared fields first, and this class then
 * appends its own, ending with ParentId. The Parcel constructor reads them back in that same
 * order.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事详情
 */
public class MatchDetailInfo extends MatchInfo {

    /**
     * 赛事申请列表
     */
    public JoinListInfo ApplyList;

    //游戏名称
    public String GameName;

    //比赛详情页面
    public String MatchDetailUrl;

    //赛事报名链接地址
    public String MatchApplyUrl;

    //奖品列表
    public List<PrizeInfo> PrizeList;
    //主机身份
    public int HostType;
    //主机联系方式
    public String HostContact;

    //子公会赛列表
    public ArrayList<MatchInfo> ChildMatchList;
    //赛事介绍
    public ArrayList<MatchIntroductionInfo> MatchDetail;

    public int ParentId;

    public MatchDetailInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited fields must come first because the Parcel constructor begins with
        // super(in).
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.ApplyList, flags);
        dest.writeString(this.GameName);
        dest.writeString(this.MatchDetailUrl);
        dest.writeString(this.MatchApplyUrl);
        dest.writeTypedList(this.PrizeList);
        dest.writeInt(this.HostType);
        dest.writeString(this.HostContact);
        // Each child is read back through MatchInfo.CREATOR, so each comes back as a plain
        // MatchInfo; a child of a subclass type would write more fields than that creator reads.
        dest.writeTypedList(this.ChildMatchList);
        // Introduction blocks keep their list order, so their Sequence values travel unchanged.
        dest.writeTypedList(MatchDetail);

        dest.writeInt(this.ParentId);
    }

    protected MatchDetailInfo(Parcel in) {
        super(in);
        this.ApplyList = in.readParcelable(JoinListInfo.class.getClassLoader());
        this.GameName = in.readString();
        this.MatchDetailUrl = in.readString();
        this.MatchApplyUrl = in.readString();
        this.PrizeList = in.createTypedArrayList(PrizeInfo.CREATOR);
        this.HostType = in.readInt();
        this.HostContact = in.readString();
        this.ChildMatchList = in.createTypedArrayList(MatchInfo.CREATOR);
        this.MatchDetail = in.createTypedArrayList(MatchIntroductionInfo.CREATOR);
        // ParentId is the last value and is read only after all three typed lists above have been
        // consumed.
        this.ParentId = in.readInt();
    }

    public static final Creator<MatchDetailInfo> CREATOR = new Creator<MatchDetailInfo>() {
        @Override
        public MatchDetailInfo createFromParcel(Parcel source) {
            return new MatchDetailInfo(source);
        }

        @Override
        public MatchDetailInfo[] newArray(int size) {
            return new MatchDetailInfo[size];
        }
    };
}
