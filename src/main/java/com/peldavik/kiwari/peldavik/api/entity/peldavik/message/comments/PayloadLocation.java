/*
 * Binds a location payload's name, address, coordinates and "map_url" into plain strings; other
 * keys are kept by Payload.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Payload of a comment of this type.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayloadLocation extends Payload {

    @JsonProperty("name")
    private String name;
    @JsonProperty("address")
    private String address;
    /**
     * Latitude and longitude stay as text with no numeric parsing here; a coordinate sent as a
     * JSON number is coerced to its string form, so callers must parse it before using it as a
     * number.
     */
    @JsonProperty("latitude")
    private String latitude;
    @JsonProperty("longitude")
    private String longitude;
    /**
     * The JSON key "map_url" maps onto mapUrl.
     */
    @JsonProperty("map_url")
    private String mapUrl;

    public PayloadLocation() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

}
