/*
 * Record for one recommended information item: an id, a title, an int type, brief text, an image
 * URL, a long publish value, a sequence number and a video URL. It is parceled field by field in
 * declaration order, and CREATOR lets MainPageV120Response rebuild its RecommendInformationList
 * with createTypedArrayList.
 */
package com.evririo.pptdj.bean.response.MainPageV120;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendInformationListBean implements Parcelable {

    private int Id;
    private String Title;
    private int InformationType;
    private String Brief;
    private String InfoImgUrl;
    /**
     * PublishOn is a long and moves with writeLong and readLong, unlike the int fields around it.
     */
    private long PublishOn;
    private int Sequence;
    private String VideoUrl;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getInformationType() {
        return InformationType;
    }

    public void setInformationType(int InformationType) {
        this.InformationType = InformationType;
    }

    public String getBrief() {
        return Brief;
    }

    public void setBrief(String Brief) {
        this.Brief = Brief;
    }

    public String getInfoImgUrl() {
        return InfoImgUrl;
    }

    public void setInfoImgUrl(String InfoImgUrl) {
        this.InfoImgUrl = InfoImgUrl;
    }

    public long getPublishOn() {
        return PublishOn;
    }

    public void setPublishOn(long PublishOn) {
        this.PublishOn = PublishOn;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int Sequence) {
        this.Sequence = Sequence;
    }

    /**
     * Empty constructor for building items without a Parcel; numbers start at 0 and strings at
     * null.
     */
    public RecommendInformationListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read side consumes values strictly by position: Id, Title, InformationType, Brief,
        // InfoImgUrl, PublishOn, Sequence, VideoUrl. A new field has to be added at the same spot
        // in both methods.
        dest.writeInt(this.Id);
        dest.writeString(this.Title);
        dest.writeInt(this.InformationType);
        dest.writeString(this.Brief);
        dest.writeString(this.InfoImgUrl);
        dest.writeLong(this.PublishOn);
        dest.writeInt(this.Sequence);
        dest.writeString(this.VideoUrl);
    }

    protected RecommendInformationListBean(Parcel in) {
        this.Id = in.readInt();
        this.Title = in.readString();
        this.InformationType = in.readInt();
        this.Brief = in.readString();
        this.InfoImgUrl = in.readString();
        this.PublishOn = in.readLong();
        this.Sequence = in.readInt();
        // VideoUrl is read last to match its write; a null written by writeString comes back as
        // null.
        this.VideoUrl = in.readString();
    }

    public static final Creator<RecommendInformationListBean> CREATOR = new Creator<RecommendInformationListBean>() {
        @Override
        public RecommendInformationListBean createFromParcel(Parcel source) {
            return new RecommendInformationListBean(source);
        }

        @Override
        public RecommendInformationListBean[] newArray(int size) {
            return new RecommendInformationListBean[size];
        }
    };

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }
}
