/*
 * Wraps a page of joinable entrants and parcels it in a fixed order: the base response part, the
 * paging data, the user and team lists, then the match type.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;

/**
 * 分页返回 可参赛人员list
 */
public class JoinListResultInfo extends BaseResponseInfo {

    /**
     * 分页
     */
    public PageDInfo PageInfo;

    /**
     * 对象
     */
    public JoinListInfo ReturnList;

    //赛事类型
    public int MatchType;

    public JoinListResultInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first because the Parcel constructor starts with super(in).
        super.writeToParcel(dest, flags);
        // Nested objects are written with their class name, so readParcelable below can pick the
        // right creator; a null object comes back as null.
        dest.writeParcelable(this.PageInfo, flags);
        dest.writeParcelable(this.ReturnList, flags);
        dest.writeInt(this.MatchType);
    }

    protected JoinListResultInfo(Parcel in) {
        super(in);
        this.PageInfo = in.readParcelable(PageDInfo.class.getClassLoader());
        this.ReturnList = in.readParcelable(JoinListInfo.class.getClassLoader());
        // The match type is the last int and is read only after both nested objects have been
        // consumed.
        this.MatchType = in.readInt();
    }

    public static final Creator<JoinListResultInfo> CREATOR = new Creator<JoinListResultInfo>() {
        @Override
        public JoinListResultInfo createFromParcel(Parcel source) {
            return new JoinListResultInfo(source);
        }

        @Override
        public JoinListResultInfo[] newArray(int size) {
            return new JoinListResultInfo[size];
        }
    };
}
