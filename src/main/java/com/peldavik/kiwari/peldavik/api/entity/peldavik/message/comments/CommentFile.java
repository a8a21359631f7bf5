/*
 * Extends Comment with attachment details: URL, file type, MIME type, caption, name and length.
 * These fields carry no @DatabaseField, so ORMLite does not store them; they live in memory and in
 * the parcel. In the parcel they follow all of Comment's fields, which is why both parcel methods
 * call super first.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment carrying a file attachment.
 * Missing from the tree; written from its callers in this package tree.
 */
public class CommentFile extends Comment implements Parcelable {

    private String url;
    private String fileType;
    private String mime;
    private String caption;
    private String fileName;
    /**
     * Boxed and written with writeValue so an unknown length stays null across a parcel round trip
     * instead of becoming 0.
     */
    private Long fileLength;

    public CommentFile() {
    }

    /**
     * super(in) must run first to consume the base fields; the six reads then follow the write
     * order in writeToParcel, ending with fileLength via readValue.
     */
    protected CommentFile(Parcel in) {
        super(in);
        this.url = in.readString();
        this.fileType = in.readString();
        this.mime = in.readString();
        this.caption = in.readString();
        this.fileName = in.readString();
        this.fileLength = (Long) in.readValue(Long.class.getClassLoader());
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getFileLength() {
        return fileLength;
    }

    public void setFileLength(Long fileLength) {
        this.fileLength = fileLength;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first so that the Parcel constructor's super(in) consumes exactly
        // them before reading url onward.
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(fileType);
        dest.writeString(mime);
        dest.writeString(caption);
        dest.writeString(fileName);
        dest.writeValue(fileLength);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by CommentFile parcels; the image, audio and video subclasses each supply their own.
     */
    public static final Parcelable.Creator<CommentFile> CREATOR = new Parcelable.Creator<CommentFile>() {
        @Override
        public CommentFile createFromParcel(Parcel in) {
            return new CommentFile(in);
        }

        @Override
        public CommentFile[] newArray(int size) {
            return new CommentFile[size];
        }
    };
}
