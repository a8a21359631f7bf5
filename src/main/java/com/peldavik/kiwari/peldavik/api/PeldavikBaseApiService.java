/*
 * Shared helpers for OkHttp-based API services. They turn response bodies into org.json objects,
 * pull values out by dotted paths, map JSON to model classes with Jackson and add the SDK headers
 * to requests. Parse and mapping failures become IOException and go to an OkHttp Callback's
 * onFailure when one is given; otherwise the helper only returns null. parseHttpGet sends a
 * request on the calling thread and returns mapped results, while parseHttpGetAsync enqueues it
 * and delivers results only through its callback. tambalPeldavikBackendChatType sets a RoomInfo's
 * room type from its chat type, public flag and members.
 */
package com.peldavik.kiwari.peldavik.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.RoomInfo;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.Contact;
import com.peldavik.kiwari.peldavik.api.spi.PeldavikApiPullerServiceImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class PeldavikBaseApiService<T> {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");


    public boolean isFieldExists(String field, JSONObject jsonObject) {
        return jsonObject.has(field);
    }

    /**
     * Reports a missing field as an IOException that names the key. callback is used without a
     * null check, so it must be non-null whenever the field can be absent.
     */
    public boolean assertFieldExists(String fieldKey, JSONObject object, Callback callback, Call call) {
        if (!isFieldExists(fieldKey, object)) {
            callback.onFailure(call, new IOException("field " + fieldKey + " is not exists "));
            return false;
        }
        return true;
    }

    /**
     * Any exception from the JSON constructor is wrapped in IOException. A null callback is
     * allowed, and the caller then sees only the null return.
     */
    public JSONObject parse(String jsonTopic, Callback callback, Call call) {
        try {
            JSONObject jsonObject = new JSONObject(jsonTopic);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(call, new IOException(e));
            }
            return null;
        }
    }

    /**
     * Reads in 1024-byte chunks until read returns -1, closes the stream, and decodes the bytes
     * with the platform default charset through ByteArrayOutputStream.toString().
     */
    protected static String toString(InputStream is) {
        byte[] bytes = new byte[1024];
        ByteArrayOutputStream builder = new ByteArrayOutputStream();
        int numRead = 0;
        while (numRead != -1) {
            try {
                numRead = is.read(bytes);
                if (numRead != -1) {
                    builder.write(bytes, 0, numRead);
                }
            } catch (IOException ex) {
                Logger.getLogger(PeldavikBaseApiService.class.getName()).log(Level.SEVERE, null, ex);
                // stop reading; a failing stream would otherwise be retried forever
                numRead = -1;
            }
        }
        try {
            is.close();
        } catch (IOException ex) {
            Logger.getLogger(PeldavikBaseApiService.class.getName()).log(Level.SEVERE, null, ex);
        }
        return builder.toString();
    }

    /**
     * Reads the body and closes both the body and the response before parsing, so the response
     * cannot be read again afterwards. A missing body or invalid JSON lands in the catch, which
     * reports through callback when present and returns null.
     */
    public JSONObject parse(Response response, Callback callback, Call call) {
        try {
            String topic = toString(response.body().byteStream());
            response.body().close();
            response.close();
            JSONObject jsonObject = new JSONObject(topic);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(call, new IOException(e));
            }
            return null;
        }
    }

    /**
     * Walks a dotted path: for "data.room.id" it descends into "data" and "room" with
     * getJSONObject and returns get("id"). A missing intermediate key returns null directly. A
     * missing last key, or an intermediate value that is not an object, makes org.json throw,
     * which is caught and also gives null. The cast to T is unchecked, so a wrong type shows up as
     * ClassCastException at the caller, not here.
     */
    public T getData(JSONObject root, String nestedPath) {
        try {
            if (nestedPath.contains(".")) {
                String[] path = nestedPath.split("\\.");
                JSONObject nestedJSON = root;
                int length = path.length;
                for (int i = 0; i < length; i++) {
                    String attr = path[i];
                    if (i + 1 == path.length) {
                        T data = (T) nestedJSON.get(attr);
                        return data;
                    } else {
                        if (nestedJSON.has(attr)) {
                            nestedJSON = nestedJSON.getJSONObject(attr);
                        } else {
                            return null;
                        }
                    }
                }
                // Reached only when splitting yields no segments, as for the path ".".
                return null;
            } else {
                T data = (T) root.get(nestedPath);
                return data;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Compares with Object.equals, so the boxed type must match as well as the value. A missing
     * field is reported through callback, but an unequal value just returns false without calling
     * it.
     */
    public boolean parseAndAssertFieldEqual(String fieldName, Object value, Response response, Callback callback, Call call) {
        JSONObject jsonObject = parse(response, callback, call);
        if (jsonObject != null) {
            if (assertFieldExists(fieldName, jsonObject, callback, call)) {
                if (jsonObject.get(fieldName).equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does the same read-and-close as parse(Response) but returns the raw text.
     */
    private static String getResponseBody(Response response) {
        String result = toString(response.body().byteStream());
        response.body().close();
        response.close();
        return result;
    }

    /**
     * Reads the text first so that it can go into the error message. callback must be non-null
     * here. When the text is not JSON, parse has already passed the exception to onFailure, and
     * this adds a second onFailure carrying the raw text.
     */
    public boolean parseAndAssertField(String field, Response response, Callback callback, Call call) {
        String topic = getResponseBody(response);
        JSONObject jsonObject = parse(topic, callback, call);
        if (jsonObject != null) {
            if (assertFieldExists(field, jsonObject, callback, call)) {
                return true;
            }
        } else {
            callback.onFailure(call, new IOException("invalid response " + topic));
        }
        return false;
    }

    /**
     * Serializes the JSONObject to a string and reads it with a new ObjectMapper on each call.
     * With FAIL_ON_MISSING_CREATOR_PROPERTIES enabled, JSON that lacks a property declared by the
     * model's creator fails to map. Jackson's mapping errors are IOExceptions, so they are logged,
     * passed to callback if present, and give null.
     */
    public static <E> E parseTo(JSONObject jsonObject, Class<E> clazz, Callback callback, Call call) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES, true);
            E value = mapper.readValue(jsonObject.toString(), clazz);
            if (value == null && callback != null) {
                callback.onFailure(call, new IOException("invalid respone " + jsonObject.toString()));
            }
            return value;
        } catch (IOException ex) {
            Logger.getLogger(PeldavikBaseApiService.class.getName()).log(Level.SEVERE, null, ex);
            if (callback != null) {
                callback.onFailure(call, ex);
            }
        }
        return null;
    }

    /**
     * Adds the Peldavik SDK headers. The version header is "ANDROID_" plus the version name, so a
     * version name "x" becomes "ANDROID_x".
     */
    public Request.Builder applyPeldavikHeaders(Request.Builder builder, String userAccessToken, String userEmail, AppConfig appConfig) {
        // OkHttp rejects null header values, so the token, email and config values must be
        // non-null. The brand, model and OS version headers all carry getOsVersion().
        return builder.addHeader("PELDAVIK_SDK_APP_ID", appConfig.getAppId())
                .addHeader("PELDAVIK_SDK_TOKEN", userAccessToken)
                .addHeader("PELDAVIK_SDK_USER_EMAIL", userEmail)
                .addHeader("PELDAVIK_SDK_VERSION", "ANDROID_" + appConfig.getVersionName())
                .addHeader("PELDAVIK_SDK_PLATFORM", "ANDROID")
                .addHeader("PELDAVIK_SDK_DEVICE_BRAND", appConfig.getOsVersion())
                .addHeader("PELDAVIK_SDK_DEVICE_MODEL", appConfig.getOsVersion())
                .addHeader("PELDAVIK_SDK_DEVICE_OS_VERSION", appConfig.getOsVersion());
    }

    /**
     * A null callback returns null before any request is sent. The call runs synchronously on the
     * calling thread. parse and parseTo get null callbacks, so a bad body or a mapping failure
     * yields an empty list, while an IOException from execute is logged and rethrown.
     */
    protected <RawModel, ResultModel> List<ResultModel> parseHttpGet(AppConfig appConfig, OkHttpClient okHttpClient, Class<RawModel> clazz, Request.Builder builder, HttpGetParserCallback<RawModel, ResultModel> callback) throws IOException {
        if (callback == null) {
            return null;
        }
        List<ResultModel> result = new ArrayList<>();
        // addHeader appends rather than replaces, so a builder that already carries
        // PELDAVIK_SDK_APP_ID sends it twice.
        builder.addHeader("PELDAVIK_SDK_APP_ID", appConfig.getAppId());
        try {
            Request request = builder.build();
            Call call = okHttpClient.newCall(request);
            Response response = call.execute();
            JSONObject jsonObject = parse(response, null, null);
            if (jsonObject != null) {
                RawModel rawModel = PeldavikBaseApiService.parseTo(jsonObject, clazz, null, null);
                if (callback != null && rawModel != null && !callback.isEmpty(rawModel)) {
                    result.addAll(callback.getResult(rawModel));
                }
            }
            return result;
        } catch (IOException ex) {
            Logger.getLogger(PeldavikApiPullerServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
    }

    /**
     * The returned list is always empty because nothing is added to it; results and failures reach
     * mCallback later, from OkHttp's callback thread.
     */
    protected <ResultModel> List<ResultModel> parseHttpGetAsync(AppConfig appConfig, OkHttpClient okHttpClient, Class<ResultModel> clazz, Request.Builder builder, HttpGetParserAsyncCallback<ResultModel> mCallback) throws IOException {
        if (mCallback == null) {
            return null;
        }
        List<ResultModel> result = new ArrayList<>();
        builder.addHeader("PELDAVIK_SDK_APP_ID", appConfig.getAppId());
        try {
            Request request = builder.build();
            Call call = okHttpClient.newCall(request);
            // Clearing the call's timeout and deadline leaves this call with no overall time
            // limit.
            call.timeout().clearTimeout();
            call.timeout().clearDeadline();
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (mCallback != null) {
                        mCallback.onFailureGetResult(e);
                    }
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Passing this anonymous Callback to parse and parseTo sends their failures
                    // into onFailure above, so they also reach mCallback.onFailureGetResult.
                    JSONObject jsonObject = parse(response, this, call);
                    if (jsonObject != null) {
                        ResultModel resultModel = PeldavikBaseApiService.parseTo(jsonObject, clazz, this, call);
                        if (mCallback != null && resultModel != null) {
                            mCallback.onGetResult(resultModel);
                        }
                    }
                }
            });
            return result;
        } catch (Exception ex) {
            Logger.getLogger(PeldavikApiPullerServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
    }

    /**
     * A non-single chat becomes chatroom_channel when public and chatroom_group otherwise; for
     * example, chat type "group" with isPublicChannel false gives chatroom_group. For a single
     * chat, the bot check comes before the official check, so a member flagged as both becomes
     * chatroom_bot. If every member matches myPeldavikEmail, the room type and owner stay
     * unchanged. getChatType must be non-null, since equals is called on it.
     */
    protected RoomInfo tambalPeldavikBackendChatType(RoomInfo roomInfo, String myPeldavikEmail, List<Contact> peldavikRoomMember) throws Exception {
        boolean notSingleRoom = !roomInfo.getChatType().equals("single");
        boolean isPublicRoom = roomInfo.getIsPublicChannel();
        if (isPublicRoom && notSingleRoom) {
            roomInfo.setRoom_type("chatroom_channel");
        } else if (!isPublicRoom && notSingleRoom) {
            roomInfo.setRoom_type("chatroom_group");
        } else {
            // the first member that is not the current user decides the room type
            for (Contact room : peldavikRoomMember) {
                if (!myPeldavikEmail.trim().equalsIgnoreCase(room.getPeldavikEmail())) {
                    roomInfo.setOwnerContactId(room.getId());
                    if (room.getIsBot()) {
                        roomInfo.setRoom_type("chatroom_bot");
                    } else if (room.getIsOfficial()) {
                        roomInfo.setRoom_type("chatroom_official");
                    } else {
                        roomInfo.setRoom_type("chatroom_normal");
                    }
                    break;
                }
            }
        }
        return roomInfo;
    }

    /**
     * isEmpty is checked first, and getResult runs only for a non-null raw model that it accepts;
     * the list it returns is appended to parseHttpGet's result.
     */
    public interface HttpGetParserCallback<RawModel, ResultModel> {
        boolean isEmpty(RawModel rawModel);
        List<ResultModel> getResult(RawModel rawModel);
    }
    public interface HttpGetParserAsyncCallback<RawModel> {
        void onFailureGetResult(Exception e);
        void onGetResult(RawModel rawModel);
    }
}
