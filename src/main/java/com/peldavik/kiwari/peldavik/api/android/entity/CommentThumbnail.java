/*
 * Stores one row per comment, linking the comment id to the URI of its thumbnail, as an ORMLite
 * table.
 */
package com.peldavik.kiwari.peldavik.api.android.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class CommentThumbnail {

    /**
     * ORMLite creates rows through this no-argument constructor before filling the fields.
     */
    public CommentThumbnail(){

    }

    public CommentThumbnail(long commentId,String thumbUri){
        this.commentId = commentId;
        this.thumbUri = thumbUri;
    }

    /**
     * The comment id is the primary key, so saving a second thumbnail for one comment targets the
     * same row.
     */
    @DatabaseField(id = true, indexName = "thumb_comment", index = true)
    long commentId;

    @DatabaseField
    String thumbUri;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(String thumbUri) {
        this.thumbUri = thumbUri;
    }
}
