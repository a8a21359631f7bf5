package id.jalvevio.android.analytic;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The install campaign read from the Play install referrer (its utm_* values), one row in the
 * "campaign" database, and whether the campaign's redirect has been done.
 */
@DatabaseTable(tableName = "campaign_data")
public class CampaignData {
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField
    private String source;
    @DatabaseField
    private String medium;
    @DatabaseField
    private String term;
    @DatabaseField
    private String content;
    @DatabaseField
    private String campaign;
    @DatabaseField(columnName = "accomplished")
    private boolean accomplished;

    /** ORMLite builds rows through this constructor. */
    public CampaignData() {
    }

    public CampaignData(String source, String medium, String term, String content, String campaign) {
        this.source = source;
        this.medium = medium;
        this.term = term;
        this.content = content;
        this.campaign = campaign;
    }

    public String getMedium() {
        return medium;
    }

    public String getCampaign() {
        return campaign;
    }

    public boolean isAccomplished() {
        return accomplished;
    }
}
