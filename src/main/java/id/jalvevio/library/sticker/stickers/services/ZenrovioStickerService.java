/*
 * Fetches sticker lists and tag titles from a remote sticker API through the injected
 * NetworkService and passes them to the caller's callback. Each fetch method builds its URL and
 * headers from the config stored by initialize and returns at once. The anonymous NetworkCallback
 * then parses the JSON body with org.json and Gson, runs each sticker through translateSticker,
 * and hands the list on. Exceptions thrown while handling either a success or a failure body are
 * sent to onFailureClient. Error bodies are read as NetworkErrorResponse so that info.message
 * reaches the caller.
 */
package id.jalvevio.library.sticker.stickers.services;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import id.jalvevio.library.sticker.stickers.ExtendedSticker;
import id.co.cyrezo.jalvevio.sticker.EmojiStickerConfig;
import id.co.cyrezo.jalvevio.sticker.StickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.network.NetworkService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.err.NetworkErrorResponse;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Images;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Origin;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Result;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.StickerResult;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W300;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W408;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * StickerService backed by the Zenrovio endpoints through the injected NetworkService. Every
 * successful fetch wraps each sticker in an ExtendedSticker that carries the meta.requestId of the
 * whole response.
 */
public class ZenrovioStickerService implements StickerService {


    private float density;
    /**
     * Set only by initialize. Every fetch dereferences it, so a fetch made before initialize
     * throws NullPointerException.
     */
    private ZenrovioConfig mEmojiStickerConfig;
    /**
     * Transport for every request; all results come back through a NetworkCallback.
     */
    NetworkService mNetworkService;

    public ZenrovioStickerService(NetworkService networkService) {
        mNetworkService = networkService;
    }

    /**
     * initialize must run before any fetch, since every fetch builds its URL and headers from
     * mEmojiStickerConfig. Passing a config that is not a ZenrovioConfig throws ClassCastException
     * here.
     */
    @Override
    public void initialize(float density, EmojiStickerConfig emojiStickerConfig) {
        this.density = density;
        mEmojiStickerConfig = (ZenrovioConfig) emojiStickerConfig;
    }


    /**
     * Builds a Sticker from a typed result using only its w300 URL. That URL fills both URL slots
     * of the Sticker and a fresh Images whose origin, w300 and w408 all point to it. The new
     * Images also replaces the result's own images, so the Result object is changed too.
     */
    private Sticker translateSticker(Result result, String response){
        // A result without images or without w300 throws NullPointerException here, and the
        // calling onGetResponse turns that into onFailureClient.
        Sticker sticker = new Sticker(result.getImages().getW300().getUrl(), result.getId(), "", "desc", result.getImages().getW300().getUrl());
        Images image = new Images();
        Origin origin = new Origin(result.getImages().getW300().getUrl());
        image.setOrigin(origin);
        W300 w300 = new W300(result.getImages().getW300().getUrl());
        image.setW300(w300);
        W408 w408 = new W408(result.getImages().getW300().getUrl());
        image.setW408(w408);
        result.setImages(image);
        sticker.setImages(image);
        String requestId = getRequestId(response);
        return new ExtendedSticker(sticker, requestId);
    }

    /**
     * Fills in a missing origin, first from w300 and otherwise from w408, and leaves an existing
     * origin untouched. Stickers with no images pass through unchanged. Each sticker is wrapped in
     * an ExtendedSticker.
     */
    private List<Sticker> translateSticker(List<Sticker> stickers, String response){
        List<Sticker> listStickerResult = new ArrayList<Sticker>();
        for (Sticker sticker : stickers) {
            if(sticker.getImages()!=null){
                if(sticker.getImages().getOrigin() == null && sticker.getImages().getW300()!=null){
                    Origin origin = new Origin(sticker.getImages().getW300().getUrl());
                    sticker.getImages().setOrigin(origin);
                }else if(sticker.getImages().getOrigin() == null && sticker.getImages().getW408()!=null){
                    Origin origin = new Origin(sticker.getImages().getW408().getUrl());
                    sticker.getImages().setOrigin(origin);
                }
            }
            // Parses the whole response again for each sticker, so n stickers mean n parses, and
            // all of them get the same id.
            String requestId = getRequestId(response);
            listStickerResult.add(new ExtendedSticker(sticker, requestId));
        }
        return listStickerResult;
    }

    /**
     * Returns meta.requestId from the response JSON. It returns null when the body is not JSON,
     * has no meta object, or meta has no requestId; in those cases the exception is only printed.
     */
    private String getRequestId(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The cast throws ClassCastException when meta is not an object, and the catch below
            // turns that into null as well.
            JSONObject object = (JSONObject) jsonObject.get("meta");
            return object.getString("requestId");
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void getStickersPagination(String query, String sticker, int pageNumber, int pageSize, final StickerFetchCallback fetchCallback) {
        System.out.println(mEmojiStickerConfig.buildUrl("/stickers/recommend"));
        // Query parameters are q, q_lang (taken from the sticker argument), skip and limit. skip
        // is pageNumber * pageSize, so page 2 with pageSize 10 sends skip=20 and limit=10.
        mNetworkService.httpGetWithParams(mEmojiStickerConfig.buildUrl("/stickers/recommend"), mEmojiStickerConfig.getHeaders(), new NetworkService.NetworkCallback() {

            @Override
            public void onGetResponse(String response) {
                System.out.println(">>"+response);
                try {
                    // Fields named additionalProperties are left out of deserialization, so such
                    // members of the result types keep their defaults.
                    Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                        public boolean shouldSkipClass(Class<?> arg0) {
                            return false;
                        }

                        public boolean shouldSkipField(FieldAttributes f) {
                            if (f.getName().equals("additionalProperties")) {
                                return true;
                            }
                            return false;
                        }
                    }).create();
                    // Maps the body directly to StickerResult. Each entry is then translated from
                    // the typed Result objects rather than from a Sticker list.
                    StickerResult zenrovioStickerResult = gson.fromJson(response, StickerResult.class);
                    if (fetchCallback != null) {
                        List<Sticker> listStickerResult = new ArrayList<Sticker>();
                        // A null result list throws here, and the exception is reported through
                        // onFailureClient.
                        for (Result result : zenrovioStickerResult.getResult()) {
                            Sticker sticker = translateSticker(result, response);
                            listStickerResult.add(sticker);
                        }
                        fetchCallback.onGetListStickers(listStickerResult);
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                    // this is the anonymous callback, so parsing errors reach the caller's
                    // onFailureClient through the null check below.
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onGetFailureResponse(String response, int statusCode) {
                try {
                    System.out.println(response);
                    Gson gson = new Gson();
                    // The error body must parse as NetworkErrorResponse with an info object. A
                    // body that is not JSON, or that lacks info, throws, and the exception goes to
                    // onFailureClient instead of onFailureGetSticker.
                    NetworkErrorResponse zenrovioStickerResult = gson.fromJson(response, NetworkErrorResponse.class);
                    if (fetchCallback != null) {
                        fetchCallback.onFailureGetSticker(zenrovioStickerResult.getInfo().getMessage(), statusCode);
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onFailureClient(Exception exception) {
                if (fetchCallback != null) {
                    fetchCallback.onFailureClient(exception);
                }
            }
        }, "q", query, "q_lang", sticker, "skip", String.valueOf(pageNumber * pageSize), "limit", String.valueOf(pageSize));
    }


    @Override
    public void getStickersTrending(final StickerFetchCallback fetchCallback) {
        System.out.println(mEmojiStickerConfig.buildUrl("/trending"));
        // Trending is requested without any query parameters.
        mNetworkService.httpGetWithParams(mEmojiStickerConfig.buildUrl("/trending"), mEmojiStickerConfig.getHeaders(), new NetworkService.NetworkCallback() {
            @Override
            public void onGetResponse(String response) {
                try {
                    JSONObject jo = new JSONObject(response);
                    // result is an array of groups, each with its own stickers array. They are
                    // flattened into stickersIn in group order, so groups with 3 and 2 stickers
                    // give 5 entries.
                    JSONArray stickerResult = jo.getJSONArray("result");
                    JSONArray stickersIn = new JSONArray();
                    for(int i=0;i<stickerResult.length();i++){
                        try {
                            JSONArray stickers = stickerResult.getJSONObject(i).getJSONArray("stickers");
                            for(int j=0;j<stickers.length();j++){
                                stickersIn.put(stickers.getJSONObject(j));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    System.out.println(stickersIn.length());
                    Gson gson = new Gson();
                    // Gson reads the flattened array as Sticker objects; an empty array gives an
                    // empty list.
                    List<Sticker> jsonOutput = gson.fromJson(stickersIn.toString(), new TypeToken<List<Sticker>>(){}.getType());
                    jsonOutput = translateSticker(jsonOutput, response);
                    if (fetchCallback != null) {
                        fetchCallback.onGetListStickers(jsonOutput);
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onGetFailureResponse(String response, int statusCode) {
                try {
                    System.out.println(response);
                    Gson gson = new Gson();
                    NetworkErrorResponse zenrovioStickerResult = gson.fromJson(response, NetworkErrorResponse.class);
                    if (fetchCallback != null) {
                        fetchCallback.onFailureGetSticker(zenrovioStickerResult.getInfo().getMessage(), statusCode);
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onFailureClient(Exception exception) {
                if (fetchCallback != null) {
                    fetchCallback.onFailureClient(exception);
                }
            }
        });
    }

    @Override
    public void getStickersByTagPagination(int pageNumber, String sticker, final StickerFetchCallback fetchCallback) {
        System.out.println(mEmojiStickerConfig.buildUrl("/tags/"+sticker));
        // Uses a fixed page size of 20: page 3 sends skip=60 and limit=20, plus include=stickers.
        mNetworkService.httpGetWithParams(mEmojiStickerConfig.buildUrl("/tags/"+sticker), mEmojiStickerConfig.getHeaders(), new NetworkService.NetworkCallback() {
            @Override
            public void onGetResponse(String response) {
                System.out.println(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Here result is a single object whose stickers array is read directly. A
                    // missing key throws and goes to onFailureClient.
                    JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("stickers");
                    Gson gson = new Gson();
                    List<Sticker> jsonOutput = gson.fromJson(jsonArray.toString(), new TypeToken<List<Sticker>>(){}.getType());
                    jsonOutput = translateSticker(jsonOutput, response);
                    if (fetchCallback != null) {
                        fetchCallback.onGetListStickers(jsonOutput);
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onGetFailureResponse(String response, int statusCode) {
                try {
                    System.out.println(response);
                    Gson gson = new Gson();
                    NetworkErrorResponse zenrovioStickerResult = gson.fromJson(response, NetworkErrorResponse.class);
                    if (fetchCallback != null) {
                        fetchCallback.onFailureGetSticker(zenrovioStickerResult.getInfo().getMessage(), statusCode);
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onFailureClient(Exception exception) {
                if (fetchCallback != null) {
                    fetchCallback.onFailureClient(exception);
                }
            }
        }, "include", "stickers", "skip", String.valueOf(pageNumber * 20), "limit", String.valueOf(20));
    }

    @Override
    public void getStickersByCollectionsPagination(int pageNumber, String query, String id, final StickerFetchCallback fetchCallback) {
        System.out.println(mEmojiStickerConfig.buildUrl("/collections"));
        // Pages collections 20 at a time with the query as q. Only the returned collection whose
        // id equals the id argument is used.
        mNetworkService.httpGetWithParams(mEmojiStickerConfig.buildUrl("/collections"), mEmojiStickerConfig.getHeaders(), new NetworkService.NetworkCallback() {
            @Override
            public void onGetResponse(String response) {
                try {
                    List<Sticker> jsonOutput = null;
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    for(int i=0;i<jsonArray.length();i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Compares the collection's id string with equals. The first match
                        // delivers its stickers and returns, so later entries are not examined.
                        if(object.getString("id").equals(id)){
                            JSONArray holder = object.getJSONArray("stickers");
                            Gson gson = new Gson();
                            jsonOutput = gson.fromJson(holder.toString(), new TypeToken<List<Sticker>>(){}.getType());
                            jsonOutput = translateSticker(jsonOutput, response);
                            fetchCallback.onGetListStickers(jsonOutput);
                            return;
                        }
                    }
                    System.out.println(response);
                    // When no collection on this page has the id, an empty list is delivered
                    // rather than an error.
                    fetchCallback.onGetListStickers(new ArrayList<Sticker>());
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onGetFailureResponse(String response, int statusCode) {
                try {
                    System.out.println(response);
                    Gson gson = new Gson();
                    NetworkErrorResponse zenrovioStickerResult = gson.fromJson(response, NetworkErrorResponse.class);
                    if (fetchCallback != null) {
                        fetchCallback.onFailureGetSticker(zenrovioStickerResult.getInfo().getMessage(), statusCode);
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onFailureClient(Exception exception) {
                if (fetchCallback != null) {
                    fetchCallback.onFailureClient(exception);
                }
            }
        }, "include", "stickers", "skip", String.valueOf(pageNumber * 20), "limit", String.valueOf(20), "q", query);
    }

    @Override
    public void getStickersCollections(String query, int pageNumber, final StickerFetchCallback fetchCallback) {
        System.out.println(mEmojiStickerConfig.buildUrl("/collections"));
        // Pages collections 9 at a time: page 2 sends skip=18 and limit=9 along with q.
        mNetworkService.httpGetWithParams(mEmojiStickerConfig.buildUrl("/collections"), mEmojiStickerConfig.getHeaders(), new NetworkService.NetworkCallback() {
            @Override
            public void onGetResponse(String response) {
                try {
                    List<Sticker> jsonOutput = new ArrayList<Sticker>();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    Gson gson = new Gson();
                    // Each collection object in result is read as a Sticker itself, not as its
                    // inner stickers. translateSticker then fills origin from w300 or w408 where
                    // present.
                    jsonOutput = gson.fromJson(jsonArray.toString(), new TypeToken<List<Sticker>>(){}.getType());
                    System.out.println(response);
                    jsonOutput = translateSticker(jsonOutput, response);
                    fetchCallback.onGetListStickers(jsonOutput);
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onGetFailureResponse(String response, int statusCode) {
                try {
                    System.out.println(response);
                    Gson gson = new Gson();
                    NetworkErrorResponse zenrovioStickerResult = gson.fromJson(response, NetworkErrorResponse.class);
                    if (fetchCallback != null) {
                        fetchCallback.onFailureGetSticker(zenrovioStickerResult.getInfo().getMessage(), statusCode);
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onFailureClient(Exception exception) {
                if (fetchCallback != null) {
                    fetchCallback.onFailureClient(exception);
                }
            }
        }, "q", query, "skip", String.valueOf(pageNumber * 9), "limit", String.valueOf(9));
    }

    @Override
    public void getStickersCollectionsById(String sticker, final StickerFetchCallback fetchCallback) {
        System.out.println(mEmojiStickerConfig.buildUrl("/collections/"+sticker));
        // Sends only include=stickers, so there is no paging.
        mNetworkService.httpGetWithParams(mEmojiStickerConfig.buildUrl("/collections/"+sticker), mEmojiStickerConfig.getHeaders(), new NetworkService.NetworkCallback() {
            @Override
            public void onGetResponse(String response) {
                try {
                    List<Sticker> jsonOutput = new ArrayList<Sticker>();
                    JSONObject jsonObject = new JSONObject(response);
                    // result is one collection object. A missing stickers array is only printed
                    // and leaves stickersIn empty, so the callback gets an empty list.
                    JSONObject jsonArray = jsonObject.getJSONObject("result");
                    JSONArray stickersIn = new JSONArray();
                    try {
                        JSONArray stickers = jsonArray.getJSONArray("stickers");
                        for(int j=0;j<stickers.length();j++){
                            stickersIn.put(stickers.getJSONObject(j));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println(stickersIn.length());
                    Gson gson = new Gson();
                    jsonOutput = gson.fromJson(stickersIn.toString(), new TypeToken<List<Sticker>>(){}.getType());
                    jsonOutput = translateSticker(jsonOutput, response);
                    System.out.println(response);
                    fetchCallback.onGetListStickers(jsonOutput);
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onGetFailureResponse(String response, int statusCode) {
                try {
                    System.out.println(response);
                    Gson gson = new Gson();
                    NetworkErrorResponse zenrovioStickerResult = gson.fromJson(response, NetworkErrorResponse.class);
                    if (fetchCallback != null) {
                        fetchCallback.onFailureGetSticker(zenrovioStickerResult.getInfo().getMessage(), statusCode);
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onFailureClient(Exception exception) {
                if (fetchCallback != null) {
                    fetchCallback.onFailureClient(exception);
                }
            }
        }, "include", "stickers");
    }

    @Override
    public void getStickersTags(final StickerTagFetchCallback fetchCallback) {
        System.out.println(mEmojiStickerConfig.buildUrl("/tags"));
        // Requests tags without parameters. Only the title of each result entry is kept, in
        // response order.
        mNetworkService.httpGetWithParams(mEmojiStickerConfig.buildUrl("/tags"), mEmojiStickerConfig.getHeaders(), new NetworkService.NetworkCallback() {
            @Override
            public void onGetResponse(String response) {
                try {
                    List<String> jsonOutput = new ArrayList<String>();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    for(int j=0;j<jsonArray.length();j++){
                        // An entry without a title throws JSONException, which drops the whole
                        // list and goes to onTagFailureClient.
                        jsonOutput.add(jsonArray.getJSONObject(j).getString("title"));
                    }
                    System.out.println(response);
                    fetchCallback.onTagGetListStickers(jsonOutput);
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onGetFailureResponse(String response, int statusCode) {
                try {
                    System.out.println(response);
                    Gson gson = new Gson();
                    NetworkErrorResponse zenrovioStickerResult = gson.fromJson(response, NetworkErrorResponse.class);
                    if (fetchCallback != null) {
                        // Tag fetches report through the StickerTagFetchCallback methods,
                        // including for parse errors.
                        fetchCallback.onTagFailureGetSticker(zenrovioStickerResult.getInfo().getMessage(), statusCode);
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onFailureClient(Exception exception) {
                if (fetchCallback != null) {
                    fetchCallback.onTagFailureClient(exception);
                }
            }
        });
    }

    @Override
    public void getStickersByTags(String sticker, int pageNumber, final StickerFetchCallback fetchCallback) {
        System.out.println(mEmojiStickerConfig.buildUrl("/tags/"+sticker));
        // Follows the same path as getStickersByTagPagination but with a page size of 24: page 1
        // sends skip=24 and limit=24.
        mNetworkService.httpGetWithParams(mEmojiStickerConfig.buildUrl("/tags/"+sticker), mEmojiStickerConfig.getHeaders(), new NetworkService.NetworkCallback() {
            @Override
            public void onGetResponse(String response) {
                try {
                    List<Sticker> jsonOutput = new ArrayList<Sticker>();
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing stickers array is only printed and leaves stickersIn empty, so an
                    // empty list is delivered.
                    JSONObject jsonArray = jsonObject.getJSONObject("result");
                    JSONArray stickersIn = new JSONArray();
                    try {
                        JSONArray stickers = jsonArray.getJSONArray("stickers");
                        for(int j=0;j<stickers.length();j++){
                            stickersIn.put(stickers.getJSONObject(j));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println(stickersIn.length());
                    Gson gson = new Gson();
                    jsonOutput = gson.fromJson(stickersIn.toString(), new TypeToken<List<Sticker>>(){}.getType());
                    System.out.println(response);
                    jsonOutput = translateSticker(jsonOutput, response);
                    fetchCallback.onGetListStickers(jsonOutput);
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onGetFailureResponse(String response, int statusCode) {
                try {
                    System.out.println(response);
                    Gson gson = new Gson();
                    NetworkErrorResponse zenrovioStickerResult = gson.fromJson(response, NetworkErrorResponse.class);
                    if (fetchCallback != null) {
                        fetchCallback.onFailureGetSticker(zenrovioStickerResult.getInfo().getMessage(), statusCode);
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                    this.onFailureClient(ex);
                }
            }

            @Override
            public void onFailureClient(Exception exception) {
                if (fetchCallback != null) {
                    fetchCallback.onFailureClient(exception);
                }
            }
        }, "include", "stickers", "skip", String.valueOf(pageNumber * 24), "limit", String.valueOf(24));
    }

    public static void main(String[] args){

    }
}
