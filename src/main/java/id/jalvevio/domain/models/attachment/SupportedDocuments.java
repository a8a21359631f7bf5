/*
 * Holds one supported document type as an extensions string and a MIME string, and is Parcelable
 * so it can pass between Android components and be extended by SupportedDocumentVariant.
 */
package id.jalvevio.domain.models.attachment;

import android.os.Parcel;
import android.os.Parcelable;

public class SupportedDocuments implements Parcelable {
    String extensions;
    String mime;

    public SupportedDocuments(String extension, String mime) {
        this.extensions = extension;
        this.mime = mime;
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

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes extensions and then mime; the Parcel constructor reads them in that order and
     * subclasses append their fields after these two, so reordering breaks every reader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(extensions);
        dest.writeString(mime);
    }

    protected SupportedDocuments(Parcel in) {
        extensions = in.readString();
        mime = in.readString();
    }

    public static final Creator<SupportedDocuments> CREATOR = new Creator<SupportedDocuments>() {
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
