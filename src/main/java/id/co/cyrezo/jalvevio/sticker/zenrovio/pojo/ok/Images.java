/*
 * Maps an images JSON object for Jackson and a table for ORMLite. The keys w300, w408 and w618
 * bind to typed fields, and every other key is kept in additionalProperties so it is written back
 * out on serialization. Each typed field is stored as its own column, converted by
 * OriginPersister.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.persister.OriginPersister;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL omits null fields when serializing, e.g. an Images with only w300 set writes just that
 * key plus any additional properties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "w300",
        "w408",
        "origin"
})
@DatabaseTable
public class Images {

    @JsonProperty("w300")
    @DatabaseField(persisterClass = OriginPersister.class)
    private W300 w300;
    @JsonProperty("w408")
    @DatabaseField(persisterClass = OriginPersister.class)
    private W408 w408;
    // The JSON key w618 binds to the field named origin, so JSON uses w618 while the ORMLite
    // column takes the field name origin.
    @JsonProperty("w618")
    @DatabaseField(persisterClass = OriginPersister.class)
    private Origin origin;
    // Has no DatabaseField, so unknown keys survive a JSON round trip but are not saved to the
    // database.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The w300
     */
    @JsonProperty("w300")
    public W300 getW300() {
        return w300;
    }

    /**
     * @param w300 The w300
     */
    @JsonProperty("w300")
    public void setW300(W300 w300) {
        this.w300 = w300;
    }

    /**
     * @return The w408
     */
    @JsonProperty("w408")
    public W408 getW408() {
        return w408;
    }

    /**
     * @param w408 The w408
     */
    @JsonProperty("w408")
    public void setW408(W408 w408) {
        this.w408 = w408;
    }

    /**
     * @return The origin
     */
    @JsonProperty("w618")
    public Origin getOrigin() {
        return origin;
    }

    /**
     * @param origin The origin
     */
    @JsonProperty("w618")
    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites its earlier value, since this is a plain map put.
        this.additionalProperties.put(name, value);
    }

}
