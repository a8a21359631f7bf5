/*
 * Gson-mapped page count from total_page; it is 0 when the key is missing.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Paging meta of the discover (bot search) list.
 */
public class DiscoverMeta {
    @SerializedName("total_page")
    private int totalPage;

    public int getTotalPage() { return totalPage; }
}
