/*
 * Names a group of supported document kinds, built either from a single extension string or from a
 * labelled list of SupportedDocuments, while itself being a SupportedDocuments.
 */
package com.peldavik.kiwari.peldavik.api.android.entity;

import java.util.ArrayList;
import java.util.List;

public class SupportedDocumentVariant extends SupportedDocuments{


    String name;
    List<SupportedDocuments> documents =  new ArrayList<SupportedDocuments>();

    /**
     * Stores the extension string in the inherited field and reuses it as the name.
     */
    public SupportedDocumentVariant(String extensions){
        super(null,null);
        this.extensions = extensions;
        name = extensions;
    }
    public SupportedDocumentVariant(String name,List<SupportedDocuments> documents){
        super(null,null);
        this.name = name;
        this.documents = documents;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SupportedDocuments> getDocuments() {
        return documents;
    }

    public void setDocuments(List<SupportedDocuments> documents) {
        this.documents = documents;
    }
}
