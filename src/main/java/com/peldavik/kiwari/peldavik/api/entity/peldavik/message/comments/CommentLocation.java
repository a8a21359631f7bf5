/*
 * A comment subtype that describes a place through six strings: mime, address, name, type, url and
 * thumbnail url. writeToParcel appends the six after the superclass fields, and the Parcel
 * constructor reads them in the identical order. A change to either list has to be made in the
 * other as well, or values land in the wrong members.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentLocation extends Comment implements Parcelable {

    String mime;
    String address;
    String name;
    String type;
    String url;
    String thumbUrl;

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Overrides the superclass accessor to return this class's own type field. The value seen
     * through a Comment reference is therefore the one set here or restored from the parcel.
     */
    @Override
    public String getType() {
        return type;
    }

    /**
     * Writes only this class's field and does not call the superclass setter.
     */
    @Override
    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mime);
        dest.writeString(this.address);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeString(this.thumbUrl);
    }

    public CommentLocation() {
        super();
    }

    /**
     * A string written as null comes back null, because readString mirrors writeString.
     */
    protected CommentLocation(Parcel in) {
        super(in);
        this.mime = in.readString();
        this.address = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.url = in.readString();
        this.thumbUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentLocation> CREATOR = new Parcelable.Creator<CommentLocation>() {
        @Override
        public CommentLocation createFromParcel(Parcel source) {
            return new CommentLocation(source);
        }

        @Override
        public CommentLocation[] newArray(int size) {
            return new CommentLocation[size];
        }
    };
}
