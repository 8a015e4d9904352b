/*
 * Parcelable pair of an int type and a string attributejson, carried through a Parcel as int then
 * string.
 */
package com.evririo.pptdj.bean.js;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenViewJsonBean implements Parcelable {
    public OpenViewJsonBean() {}


    /**
     * Defaults to 0 and attributejson to null; the class only stores the string and does not parse
     * it as JSON.
     */
    public int type;
    public String attributejson;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.attributejson);
    }

    /**
     * Mirrors writeToParcel: readInt first, then readString.
     */
    protected OpenViewJsonBean(Parcel in) {
        this.type = in.readInt();
        this.attributejson = in.readString();
    }

    public static final Parcelable.Creator<OpenViewJsonBean> CREATOR = new Parcelable.Creator<OpenViewJsonBean>() {
        @Override
        public OpenViewJsonBean createFromParcel(Parcel source) {
            return new OpenViewJsonBean(source);
        }

        @Override
        public OpenViewJsonBean[] newArray(int size) {
            return new OpenViewJsonBean[size];
        }
    };
}
