/*
 * ORMLite row in table remotedrawable that records, for each id, an image's kind, saved file path
 * and status. It has plain getters and setters, and nothing is computed.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.drawable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An image downloaded for a resource (kind + id) and where it was saved.
 * Missing from the tree; written from its callers in this package tree.
 */
@DatabaseTable(tableName = "remotedrawable")
public class RemoteDrawable {

    /**
     * Primary key, so storing a second drawable with the same id targets the same row rather than
     * adding one.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String kind;
    @DatabaseField
    private String path;
    /**
     * Left null by the three-argument constructor; only the four-argument one or setStatus sets
     * it.
     */
    @DatabaseField
    private String status;

    /**
     * No-arg constructor that ORMLite needs in order to build rows when reading.
     */
    public RemoteDrawable() {
    }

    public RemoteDrawable(String id, String kind, String path) {
        this.id = id;
        this.kind = kind;
        this.path = path;
    }

    public RemoteDrawable(String id, String kind, String path, String status) {
        this(id, kind, path);
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
