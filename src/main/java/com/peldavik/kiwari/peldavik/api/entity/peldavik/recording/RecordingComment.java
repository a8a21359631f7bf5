/*
 * Records, as a row of the recordingcomment table, where a voice recording was saved, keyed by a
 * unique id string. getValidPath turns the stored path into a File only while that file exists.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.recording;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.File;

/**
 * Where the recording of a voice comment was saved.
 * Missing from the tree; written from its callers in this package tree.
 */
@DatabaseTable(tableName = "recordingcomment")
public class RecordingComment {

    @DatabaseField
    private Long id;
    /**
     * The string uniqueId is the primary key, while id is an ordinary column that may repeat or
     * stay null.
     */
    @DatabaseField(id = true)
    private String uniqueId;
    @DatabaseField
    private String path;

    public RecordingComment() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The recording file, or null when the path is unset or the file is gone.
     */
    public File getValidPath() {
        if (path == null) {
            return null;
        }
        // Creating the File does not touch the disk; only exists() does, so a deleted or moved
        // recording yields null.
        File f = new File(path);
        return f.exists() ? f : null;
    }

}
