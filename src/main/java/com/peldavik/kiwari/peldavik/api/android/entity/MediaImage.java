/*
 * Parcelable value object describing one image by id, size, MIME type, width, height, name and
 * date added. The Parcel constructor, writeToParcel and CREATOR work as a trio: the constructor
 * must read the fields in the order they are written. The no-argument constructor and the setters
 * allow the object to be filled field by field instead.
 */
package com.peldavik.kiwari.peldavik.api.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of the device media store.
 * Missing from the tree; written from its callers in this package tree.
 */
public class MediaImage implements Parcelable {

    private long id;
    private long size;
    private String mimeType;
    private int width;
    private int height;
    private String name;
    private long dateAdded;

    /**
     * Leaves numbers at 0 and strings null until the setters run.
     */
    public MediaImage() {
    }

    public MediaImage(long id, long size, String mimeType, int width, int height, String name, long dateAdded) {
        this.id = id;
        this.size = size;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.name = name;
        this.dateAdded = dateAdded;
    }

    /**
     * Mirrors writeToParcel field for field. A Parcel has no field names, so reading an int where
     * a long was written shifts every later value.
     */
    protected MediaImage(Parcel in) {
        this.id = in.readLong();
        this.size = in.readLong();
        this.mimeType = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.name = in.readString();
        this.dateAdded = in.readLong();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(size);
        dest.writeString(mimeType);
        // Width and height go out as ints and the other numbers as longs. The readers in the
        // Parcel constructor must use the matching readInt and readLong.
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(name);
        dest.writeLong(dateAdded);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * Must be a public static field named CREATOR for Parcel to rebuild MediaImage objects and
     * arrays.
     */
    public static final Parcelable.Creator<MediaImage> CREATOR = new Parcelable.Creator<MediaImage>() {
        @Override
        public MediaImage createFromParcel(Parcel in) {
            return new MediaImage(in);
        }

        @Override
        public MediaImage[] newArray(int size) {
            return new MediaImage[size];
        }
    };
}
