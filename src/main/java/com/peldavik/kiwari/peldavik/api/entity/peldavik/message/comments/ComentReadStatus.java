package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One row per reader of a comment, keyed by commentId and peldavikMail. There is no unique
 * constraint, so the same pair can be stored twice.
 */
@DatabaseTable
public class ComentReadStatus {
    /**
     * With allowGeneratedIdInsert, a nonzero id set before insert is kept. An id of zero lets the
     * database assign one.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, columnName = "id")
    private long id;
    @DatabaseField(columnName = "commentId")
    private long commentId;

    public ComentReadStatus(long commentId, String peldavikMail) {
        this.commentId = commentId;
        this.peldavikMail = peldavikMail;
    }

    @DatabaseField(columnName = "peldavikMail")
    private String peldavikMail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getPeldavikMail() {
        return peldavikMail;
    }

    public void setPeldavikMail(String peldavikMail) {
        this.peldavikMail = peldavikMail;
    }

    /**
     * ORMLite needs this no-arg constructor to build objects from rows it reads.
     */
    public ComentReadStatus() {
    }
}
