/*
 * Maps one row of an ORMLite table that holds a sticker string linked to a meta id, keyed by its
 * own string id. The no-argument constructor lets ORMLite build instances by reflection when it
 * reads rows.
 */
package id.jalvevio.library.sticker.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class LocalSticker {


    @DatabaseField
    private String sticker;
    public LocalSticker() {

    }
    public LocalSticker(String metaId, String sticker, String id) {
        this.sticker = sticker;
        this.metaId = metaId;
        this.id = id;
    }

    public String getSticker() {
        return sticker;
    }

    public void setSticker(String sticker) {
        this.sticker = sticker;
    }

    public String getMetaId() {
        return metaId;
    }

    public void setMetaId(String metaId) {
        this.metaId = metaId;
    }
    @DatabaseField
    private String metaId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Primary key of the table, so lookups and updates go by this value rather than by metaId.
     */
    @DatabaseField(id=true)
    private String id="";

}
