/*
 * Unwraps API responses. Every reader takes the whole response object and parses one member of it,
 * "data" or "meta", with Gson. Bodies go through the gsonTag instance so that tags inside them use
 * the registered deserializer, while meta uses the plain instance.
 */
package com.peldavik.kiwari.appmaster.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peldavik.kiwari.appmaster.model.pojo.AdditionalInfos;
import com.peldavik.kiwari.appmaster.model.pojo.Channel;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.Tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the REST API's envelope {"data": ..., "meta": ...} into the model classes.
 */
public class DataUtil {
    private static final Gson gson = new Gson();
    /**
     * Registering the adapter for Tag sends every Tag value, whether nested or in lists, through
     * AdditionalInfos.TagDeserializer.
     */
    private static final Gson gsonTag = new GsonBuilder()
            .registerTypeAdapter(Tag.class, new AdditionalInfos.TagDeserializer()).create();

    public static Gson getGson() { return gson; }

    /** Reads tags given either as a string or as an object. */
    public static Gson getGsonTag() { return gsonTag; }

    public static <T> T getData(JsonObject wrapper, Class<T> type) {
        // Gson returns null when "data" is missing or is JSON null.
        return gsonTag.fromJson(wrapper.get("data"), type);
    }

    public static <T> List<T> getDataList(JsonObject wrapper, Class<T[]> type) {
        T[] array = gsonTag.fromJson(wrapper.get("data"), type);
        // A missing data array yields an empty, modifiable list instead of null, so callers can
        // add to it without a check.
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    public static <T> T getDataMeta(JsonObject wrapper, Class<T> type) {
        return gson.fromJson(wrapper.get("meta"), type);
    }

    /** The rooms of a conversation page: data as a list, or data.chat_rooms. */
    public static List<Chatroom> getDataChatroomList(JsonObject wrapper) {
        JsonElement data = wrapper.get("data");
        // When data is an object, the rooms sit under its chat_rooms key.
        if (data != null && data.isJsonObject()) data = data.getAsJsonObject().get("chat_rooms");
        // A missing key or a non-array value gives an empty list rather than an error.
        if (data == null || !data.isJsonArray()) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(gsonTag.fromJson((JsonArray) data, Chatroom[].class)));
    }

    /** One room: data, or data.chat_room. */
    public static Chatroom getDataChatroom(JsonObject wrapper) {
        JsonElement data = wrapper.get("data");
        // Unwraps only when chat_room is present, so a data object that is itself the room is
        // parsed as it is.
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("chat_room")) {
            data = data.getAsJsonObject().get("chat_room");
        }
        // Null data gives a null room.
        return gsonTag.fromJson(data, Chatroom.class);
    }

    public static Channel getDataChannel(JsonObject wrapper) {
        return getData(wrapper, Channel.class);
    }
}
