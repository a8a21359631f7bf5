/*
 * Holds one shared media or file item from a chat, filled by Gson from snake_case JSON keys and
 * passed between Android components as a Parcelable. The same class also stands for a list section
 * header: the one-argument constructor sets only the grouping label, and the header flag marks
 * such rows. The parcel constructor and writeToParcel must keep the same field order, because
 * Parcel values are read back by position.
 */
package com.jalvodex.id.jalvevio.model.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FileManager implements Parcelable {
    @SerializedName("id")
    private Long id;
    @SerializedName("sender_id")
    private String senderId;
    @SerializedName("receiver_id")
    private String receiverId;
    /**
     * Grouping key that Grouping turns into a label such as "Terbaru" or a month name; setGrouping
     * lets a caller replace it.
     */
    @SerializedName("grouping")
    private String grouping;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("original_filename")
    private String originalFilename;
    @SerializedName("stored_filename")
    private String storedFilename;
    @SerializedName("content_type")
    private String contetType;
    @SerializedName("extension")
    private String extension;
    /**
     * Size in bytes kept as a string; SizeFileConverter parses it with Long.parseLong, so it must
     * hold plain digits.
     */
    @SerializedName("byte_size")
    private String byteSize;
    @SerializedName("public_url")
    private String publicUrl;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @SerializedName("media_type")
    private String mediaType;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("chat_id")
    private String chatId;
    @SerializedName("unique_chat_id")
    private String uniqueChatId;
    @SerializedName("caption")
    private String caption;
    /**
     * Nested link preview. It is set by Gson or by the full constructor, but it is not written to
     * or read from the parcel.
     */
    @SerializedName("link_thumbnailer")
    private LinkThumbnailer linkThumbnailer;
    /**
     * Selection state with no JSON key of its own. It starts false and is not written to the
     * parcel.
     */
    private boolean isSelected = false;

    /**
     * Full constructor; the primitive id is boxed into the Long field.
     */
    public FileManager(long id, String senderId, String receiverId, String grouping, String roomId, String originalFilename, String storedFilename, String contetType, String extension, String byteSize, String publicUrl, String thumbnailUrl, String mediaType, String timestamp, String chatId, String uniqueChatId, String caption, LinkThumbnailer linkThumbnailer) {
        this.id = id;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.grouping = grouping;
        this.roomId = roomId;
        this.originalFilename = originalFilename;
        this.storedFilename = storedFilename;
        this.contetType = contetType;
        this.extension = extension;
        this.byteSize = byteSize;
        this.publicUrl = publicUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.mediaType = mediaType;
        this.timestamp = timestamp;
        this.chatId = chatId;
        this.uniqueChatId = uniqueChatId;
        this.caption = caption;
        this.linkThumbnailer = linkThumbnailer;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getId() {
        return id;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getGrouping() {
        return grouping;
    }

    public void setGrouping(String grouping) {
        this.grouping = grouping;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getOriginalFilename() {
        return originalFilename;
    }

    public String getStoredFilename() {
        return storedFilename;
    }

    public String getContetType() {
        return contetType;
    }

    public String getExtension() {
        return extension;
    }

    public String getByteSize() {
        return byteSize;
    }

    public String getPublicUrl() {
        return publicUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUniqueChatId() {
        return uniqueChatId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public LinkThumbnailer getLinkThumbnailer() {
        return linkThumbnailer;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Because linkThumbnailer,
     * isSelected and header are absent from the parcel, they come back as null and false.
     */
    protected FileManager(Parcel in) {
        id = in.readLong();
        senderId = in.readString();
        receiverId = in.readString();
        grouping = in.readString();
        roomId = in.readString();
        originalFilename = in.readString();
        storedFilename = in.readString();
        contetType = in.readString();
        extension = in.readString();
        byteSize = in.readString();
        publicUrl = in.readString();
        thumbnailUrl = in.readString();
        mediaType = in.readString();
        timestamp = in.readString();
        chatId = in.readString();
        uniqueChatId = in.readString();
        caption = in.readString();
    }

    /**
     * Android uses this creator to rebuild single items and arrays. ModelMedia reads its list
     * through it, and ModelMediaResponse reaches it through readParcelable.
     */
    public static final Creator<FileManager> CREATOR = new Creator<FileManager>() {
        @Override
        public FileManager createFromParcel(Parcel in) {
            return new FileManager(in);
        }

        @Override
        public FileManager[] newArray(int size) {
            return new FileManager[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Package-private flag marking a section header row rather than a file. It is not parceled, so
     * it resets to false after unparceling.
     */
    boolean header;

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /**
     * Builds a header-only item. Every other field, including id, stays null, and only grouping
     * carries the label.
     */
    public FileManager(String grouping) {
        this.grouping = grouping;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must line up one for one with a read in the parcel constructor; adding a
        // field means adding it at the same position in both.
        dest.writeLong(id);
        dest.writeString(senderId);
        dest.writeString(receiverId);
        dest.writeString(grouping);
        dest.writeString(roomId);
        dest.writeString(originalFilename);
        dest.writeString(storedFilename);
        dest.writeString(contetType);
        dest.writeString(extension);
        dest.writeString(byteSize);
        dest.writeString(publicUrl);
        dest.writeString(thumbnailUrl);
        dest.writeString(mediaType);
        dest.writeString(timestamp);
        dest.writeString(chatId);
        dest.writeString(uniqueChatId);
        dest.writeString(caption);
    }
}
