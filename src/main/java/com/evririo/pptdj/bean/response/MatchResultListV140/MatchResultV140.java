/*
 * Wraps a paged match-result response made of the base response fields, the paging data, the user
 * and team result lists, and the match type. writeToParcel and the Parcel constructor each hand
 * the base part to BaseResponseInfo before touching the subclass fields. This keeps the two sides
 * aligned byte for byte.
 */
package com.evririo.pptdj.bean.response.MatchResultListV140;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.bean.response.BaseResponseInfo;
import com.evririo.pptdj.bean.response.PageDInfo;

/**
 * Paged match result. The Parcel carries the base fields, PageInfo, ReturnList, then MatchType.
 * This differs from the field declaration order, so follow the writes, not the declarations.
 */
public class MatchResultV140 extends BaseResponseInfo {
    private PageDInfo PageInfo;//分页信息
    private int MatchType;//赛事类型
    private ReturnListBeanV140 ReturnList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must come first, because the Parcel constructor calls super(in) before reading
        // anything else.
        super.writeToParcel(dest, flags);
        // Nested beans are written together with their class names; a null PageInfo or ReturnList
        // is written as null and comes back as null.
        dest.writeParcelable(this.PageInfo, flags);
        dest.writeParcelable(this.ReturnList, flags);
        dest.writeInt(this.MatchType);
    }

    protected MatchResultV140(Parcel in) {
        super(in);
        // Each nested read passes its own class's loader so the class recorded in the Parcel can
        // be found when it is rebuilt.
        this.PageInfo = in.readParcelable(PageDInfo.class.getClassLoader());
        this.ReturnList = in.readParcelable(ReturnListBeanV140.class.getClassLoader());
        // MatchType is read after both nested beans because writeToParcel writes it last.
        this.MatchType = in.readInt();
    }

    public static final Parcelable.Creator<MatchResultV140> CREATOR = new Parcelable.Creator<MatchResultV140>() {
        @Override
        public MatchResultV140 createFromParcel(Parcel source) {
            return new MatchResultV140(source);
        }

        @Override
        public MatchResultV140[] newArray(int size) {
            return new MatchResultV140[size];
        }
    };

    public PageDInfo getPageInfo() {
        return PageInfo;
    }

    public void setPageInfo(PageDInfo PageInfo) {
        this.PageInfo = PageInfo;
    }

    public int getMatchType() {
        return MatchType;
    }

    public void setMatchType(int MatchType) {
        this.MatchType = MatchType;
    }

    public ReturnListBeanV140 getReturnList() {
        return ReturnList;
    }

    public void setReturnList(ReturnListBeanV140 ReturnList) {
        this.ReturnList = ReturnList;
    }
}
