/*
 * Models a named group of document types that also counts as a document type: it adds a name and a
 * member list to SupportedDocuments, and parcels the base fields first, then the name, then the
 * list.
 */
package id.jalvevio.domain.models.attachment;

import android.os.Parcel;

import java.util.ArrayList;

public class SupportedDocumentVariant extends SupportedDocuments {

    String name;
    ArrayList<SupportedDocuments> documents = new ArrayList<>();

    /**
     * Called through CREATOR; super reads extensions and mime first, so the name and list reads
     * here must follow them in the order writeToParcel uses.
     */
    protected SupportedDocumentVariant(Parcel in) {
        super(in);
        name = in.readString();
        documents = in.createTypedArrayList(SupportedDocuments.CREATOR);
    }

    /**
     * Single-entry form: the value fills both extensions and name, mime stays null and documents
     * keeps its empty list.
     */
    public SupportedDocumentVariant(String value) {
        super(null, null);
        this.extensions = value;
        this.name = value;
    }

    /**
     * Group form: extensions and mime are null, and the list passed in is stored by reference.
     */
    public SupportedDocumentVariant(String name, ArrayList<SupportedDocuments> documents) {
        super(null, null);
        this.name = name;
        this.documents = documents;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<SupportedDocuments> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<SupportedDocuments> documents) {
        this.documents = documents;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeTypedList(documents);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SupportedDocumentVariant> CREATOR = new Creator<SupportedDocumentVariant>() {
        @Override
        public SupportedDocumentVariant createFromParcel(Parcel in) {
            return new SupportedDocumentVariant(in);
        }

        @Override
        public SupportedDocumentVariant[] newArray(int size) {
            return new SupportedDocumentVariant[size];
        }
    };
}
