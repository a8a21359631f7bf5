/* Stand-in for the chat SDK's contact-card model (com.peldavik.sdk, missing): written from its callers. */
package com.peldavik.sdk.chat.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PeldavikContact implements Parcelable {
    private final String name, value, type;

    public PeldavikContact(String name, String value, String type) {
        this.name = name; this.value = value; this.type = type;
    }

    public String getName() { return name; }
    public String getValue() { return value; }
    public String getType() { return type; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel p, int flags) { p.writeString(name); p.writeString(value); p.writeString(type); }
    public static final Creator<PeldavikContact> CREATOR = new Creator<PeldavikContact>() {
        public PeldavikContact createFromParcel(Parcel p) { return new PeldavikContact(p.readString(), p.readString(), p.readString()); }
        public PeldavikContact[] newArray(int n) { return new PeldavikContact[n]; }
    };
}
