/*
 * Plain carrier for a document's path, name, size, id and MIME type, which can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel is read back sequentially. CREATOR is the static hook
 * the platform uses to rebuild single instances and arrays.
 */
package com.peldavik.kiwari.peldavik.api.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One document file of the device media store.
 * Missing from the tree; written from its callers in this package tree.
 */
public class JalveVioDocument implements Parcelable {

    private String path;
    private String name;
    private long size;
    private long id;
    private String mime;

    /**
     * Leaves the strings null and the numbers 0 until the setters fill them.
     */
    public JalveVioDocument() {
    }

    public JalveVioDocument(String path, String name, long size, long id, String mime) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.id = id;
        this.mime = mime;
    }

    /**
     * Reads in exactly the order writeToParcel writes: path, name, size, id, mime. Swapping size
     * and id on one side only would silently exchange their values.
     */
    protected JalveVioDocument(Parcel in) {
        this.path = in.readString();
        this.name = in.readString();
        this.size = in.readLong();
        this.id = in.readLong();
        this.mime = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeLong(id);
        dest.writeString(mime);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * Must be a public static field named CREATOR so Parcel can find it when rebuilding instances.
     */
    public static final Parcelable.Creator<JalveVioDocument> CREATOR = new Parcelable.Creator<JalveVioDocument>() {
        @Override
        public JalveVioDocument createFromParcel(Parcel in) {
            return new JalveVioDocument(in);
        }

        @Override
        public JalveVioDocument[] newArray(int size) {
            return new JalveVioDocument[size];
        }
    };
}
