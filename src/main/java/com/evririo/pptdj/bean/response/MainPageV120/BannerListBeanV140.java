/*
 * Plain Parcelable record for one banner: three strings for the title and the image and link URLs,
 * four ints, and a video URL. writeToParcel and the Parcel constructor move the fields in
 * declaration order with VideoUrl last, and CREATOR feeds that constructor; MainPageV120Response
 * unparcels its banner list through it.
 */
package com.evririo.pptdj.bean.response.MainPageV120;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerListBeanV140 implements Parcelable {

    private String Title;
    private String ImageUrl;
    private String LinkUrl;
    private int OpenMethod;
    private int OpenWidth;
    private int OpenHeight;
    private int Sequence;
    private String VideoUrl;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public int getOpenMethod() {
        return OpenMethod;
    }

    public void setOpenMethod(int OpenMethod) {
        this.OpenMethod = OpenMethod;
    }

    public int getOpenWidth() {
        return OpenWidth;
    }

    public void setOpenWidth(int OpenWidth) {
        this.OpenWidth = OpenWidth;
    }

    public int getOpenHeight() {
        return OpenHeight;
    }

    public void setOpenHeight(int OpenHeight) {
        this.OpenHeight = OpenHeight;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int Sequence) {
        this.Sequence = Sequence;
    }

    /**
     * Empty constructor for building banners without a Parcel; ints start at 0 and strings at
     * null.
     */
    public BannerListBeanV140() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel reads are positional, so this order must match the constructor read for read.
        // Renaming a field changes nothing, but reordering or inserting a field in only one method
        // misaligns every later value. writeString accepts null, and the value reads back as null.
        dest.writeString(this.Title);
        dest.writeString(this.ImageUrl);
        dest.writeString(this.LinkUrl);
        dest.writeInt(this.OpenMethod);
        dest.writeInt(this.OpenWidth);
        dest.writeInt(this.OpenHeight);
        dest.writeInt(this.Sequence);
        dest.writeString(this.VideoUrl);
    }

    protected BannerListBeanV140(Parcel in) {
        this.Title = in.readString();
        this.ImageUrl = in.readString();
        this.LinkUrl = in.readString();
        this.OpenMethod = in.readInt();
        this.OpenWidth = in.readInt();
        this.OpenHeight = in.readInt();
        this.Sequence = in.readInt();
        // VideoUrl comes last on both sides; a new field has to go at the same position in both
        // methods.
        this.VideoUrl = in.readString();
    }

    /**
     * Static entry Android uses to build banners and banner arrays from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<BannerListBeanV140> CREATOR = new Parcelable.Creator<BannerListBeanV140>() {
        @Override
        public BannerListBeanV140 createFromParcel(Parcel source) {
            return new BannerListBeanV140(source);
        }

        @Override
        public BannerListBeanV140[] newArray(int size) {
            return new BannerListBeanV140[size];
        }
    };

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }
}
