/*
 * Pairs a file extension string with a MIME type and makes the pair Parcelable, so it can be
 * passed between Android components. The Parcel constructor reads the two strings in the order
 * writeToParcel writes them, extensions then mime, and CREATOR rebuilds instances from that
 * stream.
 */
package com.peldavik.kiwari.peldavik.api.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A document type the picker offers: file extension and MIME type.
 * Missing from the tree; written from its callers in this package tree.
 */
public class SupportedDocuments implements Parcelable {

    /**
     * Protected, unlike mime, so subclasses and the package can read it directly.
     */
    protected String extensions;
    private String mime;

    public SupportedDocuments() {
    }

    public SupportedDocuments(String extensions, String mime) {
        this.extensions = extensions;
        this.mime = mime;
    }

    /**
     * Reads extensions before mime, matching writeToParcel. Swapping either side alone would
     * exchange the two values.
     */
    protected SupportedDocuments(Parcel in) {
        this.extensions = in.readString();
        this.mime = in.readString();
    }

    public String getExtensions() {
        return extensions;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(extensions);
        dest.writeString(mime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must be a public static field named CREATOR for Parcel to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<SupportedDocuments> CREATOR = new Parcelable.Creator<SupportedDocuments>() {
        @Override
        public SupportedDocuments createFromParcel(Parcel in) {
            return new SupportedDocuments(in);
        }

        @Override
        public SupportedDocuments[] newArray(int size) {
            return new SupportedDocuments[size];
        }
    };
}
