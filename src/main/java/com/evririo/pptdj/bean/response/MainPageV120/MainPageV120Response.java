/*
 * Bundles the main page payload: lists of recommended matches, recommended information, guess
 * entries typed GuessDetail, goods and banners, plus an int array. writeToParcel writes the five
 * lists and the array in declaration order, BannerList last. The Parcel constructor that CREATOR
 * calls reads them back in the same order using each element type's CREATOR.
 */
package com.evririo.pptdj.bean.response.MainPageV120;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.bean.response.BaseResponseInfo;
import com.evririo.pptdj.bean.response.GuessV120.GuessDetail;

import java.util.List;

public class MainPageV120Response extends BaseResponseInfo {

    private List<RecommendMatchListBean> RecommendMatchList;
    private List<RecommendInformationListBean> RecommendInformationList;
    private List<GuessDetail> GuestList;
    private List<GoodsBean> GoodsList;
    private int[] PlatePosition;
    private List<BannerListBeanV140> BannerList;

    /**
     * Only this Parcel constructor is declared, so there is no no-arg constructor. Each
     * createTypedArrayList returns null wherever the writer had a null list.
     */
    protected MainPageV120Response(Parcel in) {
        this.RecommendMatchList = in.createTypedArrayList(RecommendMatchListBean.CREATOR);
        this.RecommendInformationList = in.createTypedArrayList(RecommendInformationListBean.CREATOR);
        // GuestList is rebuilt with GuessDetail.CREATOR, whose constructor reads a
        // BaseResponseInfo section via super(in) first, matching GuessDetail.writeToParcel writing
        // super first.
        this.GuestList = in.createTypedArrayList(GuessDetail.CREATOR);
        this.GoodsList = in.createTypedArrayList(GoodsBean.CREATOR);
        // createIntArray reads a length and then that many ints; a null PlatePosition is written
        // with length -1 and comes back as null.
        this.PlatePosition = in.createIntArray();
        this.BannerList = in.createTypedArrayList(BannerListBeanV140.CREATOR);
    }

    public List<RecommendMatchListBean> getRecommendMatchList() {
        return RecommendMatchList;
    }

    public void setRecommendMatchList(List<RecommendMatchListBean> RecommendMatchList) {
        this.RecommendMatchList = RecommendMatchList;
    }

    public List<RecommendInformationListBean> getRecommendInformationList() {
        return RecommendInformationList;
    }

    public void setRecommendInformationList(List<RecommendInformationListBean> RecommendInformationList) {
        this.RecommendInformationList = RecommendInformationList;
    }

    public List<GuessDetail> getGuestList() {
        return GuestList;
    }

    public void setGuestList(List<GuessDetail> GuestList) {
        this.GuestList = GuestList;
    }

    public List<GoodsBean> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        GoodsList = goodsList;
    }

    public int[] getPlatePosition() {
        return PlatePosition;
    }

    public void setPlatePosition(int[] platePosition) {
        PlatePosition = platePosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.RecommendMatchList);
        dest.writeTypedList(this.RecommendInformationList);
        dest.writeTypedList(this.GuestList);
        dest.writeTypedList(this.GoodsList);
        dest.writeIntArray(this.PlatePosition);
        // BannerList is written last and read last. writeTypedList stores no class names, so each
        // read-side CREATOR must match the element type written here.
        dest.writeTypedList(this.BannerList);
    }

    public List<BannerListBeanV140> getBannerList() {
        return BannerList;
    }

    public void setBannerList(List<BannerListBeanV140> bannerList) {
        BannerList = bannerList;
    }

    public static final Parcelable.Creator<MainPageV120Response> CREATOR = new Parcelable.Creator<MainPageV120Response>() {
        @Override
        public MainPageV120Response createFromParcel(Parcel source) {
            return new MainPageV120Response(source);
        }

        @Override
        public MainPageV120Response[] newArray(int size) {
            return new MainPageV120Response[size];
        }
    };
}
