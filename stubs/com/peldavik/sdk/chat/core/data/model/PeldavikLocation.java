/* Stand-in for the chat SDK's shared-location model (com.peldavik.sdk, missing): written from its callers. */
package com.peldavik.sdk.chat.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PeldavikLocation implements Parcelable {
    private String name, address, mapUrl;
    private double latitude, longitude;

    public PeldavikLocation() {}

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getMapUrl() { return mapUrl; }
    public void setMapUrl(String mapUrl) { this.mapUrl = mapUrl; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel p, int flags) {
        p.writeString(name); p.writeString(address); p.writeString(mapUrl); p.writeDouble(latitude); p.writeDouble(longitude);
    }
    public static final Creator<PeldavikLocation> CREATOR = new Creator<PeldavikLocation>() {
        public PeldavikLocation createFromParcel(Parcel p) {
            PeldavikLocation l = new PeldavikLocation();
            l.name = p.readString(); l.address = p.readString(); l.mapUrl = p.readString();
            l.latitude = p.readDouble(); l.longitude = p.readDouble();
            return l;
        }
        public PeldavikLocation[] newArray(int n) { return new PeldavikLocation[n]; }
    };
}
