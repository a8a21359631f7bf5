/*
 * Carries one sticker's fields, both as an ORMLite table row and as a JSON object read by Jackson.
 * id is the table's primary key, so two stickers with the same id stand for one row. images is
 * stored through ImagesPersister rather than as a plain column. Unknown JSON keys are skipped.
 */
package id.co.cyrezo.jalvevio.sticker.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Images;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.persister.ImagesPersister;

/**
 * A sticker as the pickers, the chat room and the recent-sticker table use it (written from the
 * callers: new Sticker(url, id, name, description, thumbnail[, images]) and the getters/setters).
 */
@DatabaseTable
@JsonIgnoreProperties(ignoreUnknown = true)
public class Sticker {
    @DatabaseField
    private String url;
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String description;
    @DatabaseField
    private String thumbnail;
    /**
     * creator has no constructor argument; it is filled only through setCreator or when read from
     * JSON or the table.
     */
    @DatabaseField
    private String creator;
    @DatabaseField(persisterClass = ImagesPersister.class)
    private Images images;

    /**
     * The empty constructor lets ORMLite and Jackson create an instance before filling its fields.
     */
    public Sticker() {
    }

    public Sticker(String url, String id, String name, String description, String thumbnail) {
        this.url = url;
        this.id = id;
        this.name = name;
        this.description = description;
        this.thumbnail = thumbnail;
    }

    public Sticker(String url, String id, String name, String description, String thumbnail, Images images) {
        // Reuses the five-argument constructor; creator stays null in both.
        this(url, id, name, description, thumbnail);
        this.images = images;
    }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public String getCreator() { return creator; }
    public void setCreator(String creator) { this.creator = creator; }
    public Images getImages() { return images; }
    public void setImages(Images images) { this.images = images; }
}
