// Stand-in for the payment SDK's model PayResult (com.zenbevio.secure.model), not served: a pay
// result as the SDK returns it (a JSON string), with its message.
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResult implements Parcelable {

    private final String json;
    private String ret_msg;

    public PayResult(String json) {
        this.json = json;
        try {
            JSONObject result = new JSONObject(json);
            ret_msg = result.optString("ret_msg");
        } catch (JSONException | NullPointerException e) {
            ret_msg = "";
        }
    }

    public String getRet_msg() {
        return ret_msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }

    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel source) {
            return new PayResult(source.readString());
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };
}
