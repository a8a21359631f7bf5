/*
 * ORMLite table holding one flag that records whether sticker scrapping has finished.
 */
package id.jalvevio.library.sticker.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ScrappingStatus {
    @DatabaseField
    boolean scrappingDone = false;

    public boolean isScrappingDone() {
        return scrappingDone;
    }

    public void setScrappingDone(boolean scrappingDone) {
        this.scrappingDone = scrappingDone;
    }

    /**
     * Plain column, not marked as the table's id; each default-built row stores 1 here.
     */
    @DatabaseField
    int id = 1;
}
