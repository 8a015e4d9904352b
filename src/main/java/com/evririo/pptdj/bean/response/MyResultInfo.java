/*
 * Wraps a response whose Data string arrives encoded. decode() replaces Data in place, using a key
 * chosen by index R from a string-array resource. getJson() then rebuilds a JSON text from the
 * inherited msg and code, the current Data and R, so decode must run first for the JSON to hold
 * decoded Data.
 */
package com.evririo.pptdj.bean.response;

import android.os.Bundle;
import android.os.Parcel;

import com.base.connect.http.bean.BaseResultWrapper;
import com.google.gson.annotations.SerializedName;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.tools.util.DesUtil;

public class MyResultInfo extends BaseResultWrapper {

    public String Data;
    /**
     * Gson accepts either "R" or "r" as the key for this field.
     */
    @SerializedName(value = "R", alternate = {"r"})
    public int R;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        Bundle bundle = new Bundle();
        dest.writeString(this.Data);
        dest.writeInt(this.R);
        dest.writeBundle(bundle);
    }

    public MyResultInfo() {
    }

    public void decode() {
        // the field R shadows the resource class, so the fully qualified name is needed
        String[] signs = LocalApplication.getInstance().getResources().getStringArray(
                com.evririo.pptdj.R.array.test_signs);
        // An R outside the array's range throws inside this try, so the catch also covers a bad
        // index and leaves Data as "".
        try {
            Data = DesUtil.decodeToKey(Data, signs[R].getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            Data = "";
        }
    }

    protected MyResultInfo(Parcel in) {
        this.Data = in.readString();
        this.R = in.readInt();
    }

    public String getJson() {
        // Data is inserted without quotes, so it must already be JSON text such as an object or
        // array; a null Data produces the literal null.
        return "{" +
                "\"Msg\":\"" + msg + "\"," +
                "\"Code\":" + code + "," +
                "\"Data\":" + Data + "," +
                "\"r\":" + R +
                "}";

    }
}
