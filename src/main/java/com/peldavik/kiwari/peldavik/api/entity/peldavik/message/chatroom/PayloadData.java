/*
 * ORMLite row in table payloaddata that ties a comment id to its payload. It holds the type, the
 * raw JSON text, and columns for values taken out of that JSON: caption, file name and type, MIME,
 * URL, blur and local URIs, a forwarded flag, and eight generic data slots. Callers create it with
 * the comment id, type and JSON, then set the extracted fields. Only getUrlAttachmentFromJson
 * reads the JSON itself, parsing it on every call rather than using the url column.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import org.json.JSONObject;

/**
 * The payload of one comment as the chat database keeps it: the raw JSON plus the fields read out of it.
 * Missing from the tree; written from its callers in this package tree.
 */
@DatabaseTable(tableName = "payloaddata")
public class PayloadData {

    /**
     * Assigned by the database on insert; constructors leave it 0 until the row is created.
     */
    @DatabaseField(generatedId = true)
    private long id;
    /**
     * A plain column, not unique, so several payload rows can carry the same comment id.
     */
    @DatabaseField
    private long commentId;
    /**
     * Null unless the four-argument constructor or setUniqueId sets it.
     */
    @DatabaseField
    private String uniqueId;
    @DatabaseField
    private String type;
    /**
     * setJson changes only this column; the extracted fields keep whatever values they had.
     */
    @DatabaseField
    private String json;
    @DatabaseField
    private String caption;
    @DatabaseField
    private String fileName;
    @DatabaseField
    private String fileType;
    @DatabaseField
    private String mime;
    @DatabaseField
    private String url;
    @DatabaseField
    private String blurUri;
    @DatabaseField
    private String localUri;
    /**
     * Boxed and defaults to false, but setForwarded(null) stores null, so getForwarded can return
     * null.
     */
    @DatabaseField
    private Boolean forwarded = false;
    /**
     * data1 to data8 are generic string columns with no fixed meaning in this class; whatever a
     * caller stores is kept as is.
     */
    @DatabaseField
    private String data1;
    @DatabaseField
    private String data2;
    @DatabaseField
    private String data3;
    @DatabaseField
    private String data4;
    @DatabaseField
    private String data5;
    @DatabaseField
    private String data6;
    @DatabaseField
    private String data7;
    @DatabaseField
    private String data8;

    public PayloadData() {
    }

    /**
     * Leaves uniqueId and every extracted field null, and forwarded false.
     */
    public PayloadData(long commentId, String type, String json) {
        this.commentId = commentId;
        this.type = type;
        this.json = json;
    }

    public PayloadData(long commentId, String type, String json, String uniqueId) {
        this(commentId, type, json);
        this.uniqueId = uniqueId;
    }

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

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBlurUri() {
        return blurUri;
    }

    public void setBlurUri(String blurUri) {
        this.blurUri = blurUri;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public Boolean getForwarded() {
        return forwarded;
    }

    public void setForwarded(Boolean forwarded) {
        this.forwarded = forwarded;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getData3() {
        return data3;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }

    public String getData5() {
        return data5;
    }

    public void setData5(String data5) {
        this.data5 = data5;
    }

    public String getData6() {
        return data6;
    }

    public void setData6(String data6) {
        this.data6 = data6;
    }

    public String getData7() {
        return data7;
    }

    public void setData7(String data7) {
        this.data7 = data7;
    }

    public String getData8() {
        return data8;
    }

    public void setData8(String data8) {
        this.data8 = data8;
    }

    /**
     * The attachment URL ("url") of the JSON payload, or null when there is none.
     */
    public String getUrlAttachmentFromJson() {
        // A null JSON gives null without parsing.
        if (json == null) {
            return null;
        }
        try {
            // Parses anew on each call; the url column set by setUrl is not consulted.
            JSONObject object = new JSONObject(json);
            // has() guards the lookup, so a payload without "url" gives null rather than an
            // exception.
            return object.has("url") ? object.getString("url") : null;
        } catch (Exception e) {
            // Malformed JSON also gives null instead of throwing.
            return null;
        }
    }

}
