/*
 * ORMLite table row for a sticker, keyed by id, with a name, a description, a source url and four
 * image variants, each in its own column. ORMLite reads rows back through the no-argument
 * constructor and fills the private fields by reflection. The eight-argument constructor builds a
 * row to save, and the getters only read.
 */
package id.jalvevio.library.sticker.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A recently used sticker stored flat, with its three image urls in their own columns.
 */
@DatabaseTable
public class StickerEntity {

    @DatabaseField
    private String url;
    /**
     * As the primary key, this value must be unique across rows; the other columns have no such
     * rule and may hold null.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String description;
    @DatabaseField
    private String thumbnail;
    @DatabaseField
    private String image_w300;
    @DatabaseField
    private String image_w408;
    @DatabaseField
    private String image_origin;

    /**
     * ORMLite needs this no-argument constructor to create objects when it reads rows.
     */
    public StickerEntity() {
    }

    public StickerEntity(String url, String id, String name, String description, String thumbnail,
                         String image_w300, String image_w408, String image_origin) {
        this.url = url;
        this.id = id;
        this.name = name;
        this.description = description;
        this.thumbnail = thumbnail;
        this.image_w300 = image_w300;
        this.image_w408 = image_w408;
        this.image_origin = image_origin;
    }

    public String getUrl() { return url; }

    public String getId() { return id; }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public String getThumbnail() { return thumbnail; }

    public String getImage_w300() { return image_w300; }

    public String getImage_w408() { return image_w408; }

    public String getImage_origin() { return image_origin; }
}
