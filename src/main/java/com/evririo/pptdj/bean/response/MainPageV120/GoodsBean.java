/*
 * Describes one goods entry and moves it through Parcels: an id, a name, a float cash price, an
 * int point price, a list of pictures and two more ints. The nested PicturesBean is Serializable
 * rather than Parcelable, so the picture list goes through Parcel.writeList and readList. The
 * other fields are written and read as primitives and strings in one fixed order.
 */
package com.evririo.pptdj.bean.response.MainPageV120;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsBean implements Parcelable {

    private int GoodsId;
    private String GoodsName;
    private float CashPrice;
    private int PointPrice;
    private List<PicturesBean> Pictures;
    private int CanUseCash;
    private int CanUsePoint;

    /**
     * Two setCashPrice overloads exist: the int one below widens its argument to float, so
     * setCashPrice(5) selects it and stores 5.0f, while a float argument lands here.
     */
    public void setCashPrice(float cashPrice) {
        CashPrice = cashPrice;
    }

    public int getCanUseCash() {
        return CanUseCash;
    }

    public void setCanUseCash(int canUseCash) {
        CanUseCash = canUseCash;
    }

    public int getCanUsePoint() {
        return CanUsePoint;
    }

    public void setCanUsePoint(int canUsePoint) {
        CanUsePoint = canUsePoint;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public float getCashPrice() {
        return CashPrice;
    }

    public void setCashPrice(int CashPrice) {
        this.CashPrice = CashPrice;
    }

    public int getPointPrice() {
        return PointPrice;
    }

    public void setPointPrice(int PointPrice) {
        this.PointPrice = PointPrice;
    }

    public List<PicturesBean> getPictures() {
        return Pictures;
    }

    public void setPictures(List<PicturesBean> Pictures) {
        this.Pictures = Pictures;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Implements Serializable rather than Parcelable, so writeList stores each picture with Java
     * serialization and needs no CREATOR for it.
     */
    public static class PicturesBean implements Serializable {

        private String ImageUrl;
        private int Sequence;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int Sequence) {
            this.Sequence = Sequence;
        }
    }

    public GoodsBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.GoodsId);
        dest.writeString(this.GoodsName);
        dest.writeFloat(this.CashPrice);
        dest.writeInt(this.PointPrice);
        // writeList writes the size, or -1 for null, then each element tagged by its runtime type;
        // PicturesBean values take the Serializable path.
        dest.writeList(this.Pictures);
        dest.writeInt(this.CanUseCash);
        dest.writeInt(this.CanUsePoint);
    }

    protected GoodsBean(Parcel in) {
        this.GoodsId = in.readInt();
        this.GoodsName = in.readString();
        this.CashPrice = in.readFloat();
        this.PointPrice = in.readInt();
        // readList appends into an existing list, so one is created first; a null list on the
        // writing side comes back here as an empty ArrayList, since -1 adds nothing.
        this.Pictures = new ArrayList<PicturesBean>();
        // PicturesBean's class loader is passed so the serialized pictures can be resolved.
        in.readList(this.Pictures, PicturesBean.class.getClassLoader());
        this.CanUseCash = in.readInt();
        this.CanUsePoint = in.readInt();
    }

    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
