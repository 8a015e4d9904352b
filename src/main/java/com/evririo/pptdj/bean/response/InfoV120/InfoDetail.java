package com.evririo.pptdj.bean.response.InfoV120;

import android.os.Parcel;

import com.evririo.pptdj.bean.response.MainPageV120.RecommendInformationListBean;

/**
 * 资讯条目，InformationType 1：新闻，2：视频；比首页推荐的资讯多阅读数
 */
public class InfoDetail extends RecommendInformationListBean {

    private int ReadCount;

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int ReadCount) {
        this.ReadCount = ReadCount;
    }

    public InfoDetail() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first and ReadCount last; the Parcel constructor reads them back
        // in the same order by calling super(in) before readInt.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.ReadCount);
    }

    protected InfoDetail(Parcel in) {
        super(in);
        this.ReadCount = in.readInt();
    }

    /**
     * Its own CREATOR, so unparceling yields an InfoDetail rather than the parent type.
     */
    public static final Creator<InfoDetail> CREATOR = new Creator<InfoDetail>() {
        @Override
        public InfoDetail createFromParcel(Parcel source) {
            return new InfoDetail(source);
        }

        @Override
        public InfoDetail[] newArray(int size) {
            return new InfoDetail[size];
        }
    };
}
