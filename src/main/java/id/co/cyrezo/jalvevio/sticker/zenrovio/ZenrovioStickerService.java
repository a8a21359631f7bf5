/*
 * Calls Zenrovio endpoints and turns each JSON reply into Sticker objects or tag titles delivered
 * through the caller's callback. Every public fetch follows one pattern: build the URL from the
 * config set by initialize, send the config headers plus name/value query pairs to the
 * NetworkService, and handle the reply in an anonymous callback. Replies are unpacked with
 * org.json, then mapped to Sticker with a per-request Jackson ObjectMapper; pagination only goes
 * through translateSticker. Parse failures inside the success or failure handlers are caught and
 * rerouted to onFailureClient, so each request ends in one outcome.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import id.co.cyrezo.jalvevio.sticker.EmojiStickerConfig;
import id.co.cyrezo.jalvevio.sticker.StickerService;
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
 * StickerService backed by the Zenrovio API. Each request builds its URL from the config, sends the
 * config headers, and converts the JSON reply into Sticker objects. If a failure body cannot be
 * parsed, the caller gets onFailureClient instead of onFailureGetSticker.
 */
public class ZenrovioStickerService implements StickerService {
    /**
     * Stored by initialize alongside the config.
     */
    private float density;
    private id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig mEmojiStickerConfig;
    /**
     * Set once by the constructor; every fetch goes through it.
     */
    NetworkService mNetworkService;

    public ZenrovioStickerService(NetworkService networkService) {
        mNetworkService = networkService;
    }

    @Override
    public void initialize(float density, id.co.cyrezo.jalvevio.sticker.EmojiStickerConfig emojiStickerConfig) {
        // Every fetch dereferences mEmojiStickerConfig, so this must run first. A config that is
        // not a ZenrovioConfig makes the cast throw ClassCastException.
        this.density = density;
        mEmojiStickerConfig = (ZenrovioConfig) emojiStickerConfig;
    }

    /**
     * Builds a Sticker from the W300 image URL alone: that URL fills both URL arguments of the
     * constructor, and fresh Origin, W300 and W408 objects all point at it. The result's own
     * images are replaced with the same object, so both share one Images instance. A Result with
     * no images or no W300 throws NullPointerException, which the calling handler turns into
     * onFailureClient.
     */
    private Sticker translateSticker(Result result) {
        Sticker sticker;
        String stickerId = result.getId();
        try {
            // Serializing the result only feeds the console print; a failure here is printed and
            // the conversion continues.
            String jsonInString = new ObjectMapper().writeValueAsString(result);
            System.out.println(jsonInString);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        String goodImg = result.getImages().getW300().getUrl();
        sticker = new Sticker(goodImg, stickerId, "", "desc", goodImg);
        Images images = new Images();
        images.setOrigin(new Origin(goodImg));
        images.setW300(new W300(goodImg));
        images.setW408(new W408(goodImg));
        result.setImages(images);
        sticker.setImages(images);
        return sticker;
    }

    @Override
    public void getStickersPagination(String query, String lang, int page, int limit, StickerFetchCallback fetchCallback) {
        // Only the recommend endpoint; the query, language and paging travel as query parameters
        // below.
        String url = mEmojiStickerConfig.buildUrl("/stickers/recommend");
        System.out.println(url);
        // One mapper per request, captured by the success and failure handlers below.
        ObjectMapper objectMapper = new ObjectMapper();
        // The strings after the callback are read in name/value pairs.
        mNetworkService.httpGetWithParams(url,
                mEmojiStickerConfig.getHeaders(),
                new NetworkService.NetworkCallback() {
                    @Override
                    public void onGetResponse(String content) {
                        System.out.println(">>" + content);
                        try {
                            StickerResult stickerResult =
                                    objectMapper.readValue(content, StickerResult.class);
                            // A null callback skips conversion entirely, so no Sticker is built
                            // when nobody listens.
                            if (fetchCallback != null) {
                                List<Sticker> stickerList = new ArrayList<>();
                                // A reply without a result list leaves this null and the loop
                                // throws, ending in onFailureClient.
                                List<Result> resultList = stickerResult.getResult();
                                for (Result result : resultList) {
                                    stickerList.add(translateSticker(result));
                                }
                                fetchCallback.onGetListStickers(stickerList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Calls this anonymous callback's own onFailureClient, which forwards
                            // to the caller if there is one.
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onGetFailureResponse(String content, int errCode) {
                        // Same failure handling in every fetch: the error body must parse as
                        // NetworkErrorResponse with an info part, otherwise the caller gets
                        // onFailureClient instead of the code.
                        try {
                            System.out.println(content);
                            NetworkErrorResponse err = objectMapper.readValue(content,
                                    NetworkErrorResponse.class);
                            if (fetchCallback != null) {
                                fetchCallback.onFailureGetSticker(err.getInfo().getMessage(),
                                        errCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onFailureClient(Exception e) {
                        if (fetchCallback != null) {
                            fetchCallback.onFailureClient(e);
                        }
                    }
                },
                "q", query, "q_lang", lang, "skip", String.valueOf(page * limit), "limit",
                String.valueOf(limit)
        );

    }

    @Override
    public void getStickersTrending(StickerFetchCallback fetchCallback) {
        // No query parameters, so the server decides how many trending groups come back.
        String url = mEmojiStickerConfig.buildUrl("/trending");
        System.out.println(url);
        ObjectMapper objectMapper = new ObjectMapper();
        mNetworkService.httpGetWithParams(url,
                mEmojiStickerConfig.getHeaders(),
                new NetworkService.NetworkCallback() {
                    @Override
                    public void onGetResponse(String content) {
                        try {
                            JSONObject jsonContent = new JSONObject(content);
                            // The reply is a list of groups, each holding its own stickers array.
                            JSONArray result = jsonContent.getJSONArray("result");

                            // Collects stickers from every group into one flat array for a single
                            // Jackson pass.
                            JSONArray targetJson = new JSONArray();

                            for (int i = 0; i < result.length(); i++) {
                                // A group without a stickers array is printed and skipped, so the
                                // remaining groups still load.
                                try {
                                    JSONArray stickers =
                                            result.getJSONObject(i).getJSONArray("stickers");
                                    for (int x = 0; x < stickers.length(); x++) {
                                        targetJson.put(stickers.getJSONObject(x));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            System.out.println(targetJson.length());
                            // Here Sticker is mapped straight from the Zenrovio JSON, not through
                            // translateSticker.
                            List<Sticker> stickerList = objectMapper.readValue(
                                    targetJson.toString(),
                                    new TypeReference<List<Sticker>>() {
                                    });

                            // Unlike pagination, conversion runs even with no callback; only the
                            // delivery is skipped.
                            if (fetchCallback != null) {
                                fetchCallback.onGetListStickers(stickerList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onGetFailureResponse(String content, int errCode) {
                        try {
                            System.out.println(content);
                            NetworkErrorResponse err = objectMapper.readValue(content,
                                    NetworkErrorResponse.class);
                            if (fetchCallback != null) {
                                fetchCallback.onFailureGetSticker(err.getInfo().getMessage(),
                                        errCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onFailureClient(Exception e) {
                        if (fetchCallback != null) {
                            fetchCallback.onFailureClient(e);
                        }
                    }
                }
        );
    }

    @Override
    public void getStickersByTagPagination(int page, String tag, StickerFetchCallback fetchCallback) {
        // The tag goes into the path as given, with no encoding.
        String url = mEmojiStickerConfig.buildUrl("/tags/" + tag);
        System.out.println(url);
        ObjectMapper objectMapper = new ObjectMapper();
        mNetworkService.httpGetWithParams(url,
                mEmojiStickerConfig.getHeaders(),
                new NetworkService.NetworkCallback() {
                    @Override
                    public void onGetResponse(String content) {
                        System.out.println(content);
                        try {
                            JSONObject jsonContent = new JSONObject(content);
                            // Here result is a single object, not an array; a missing result or
                            // stickers field throws and ends in onFailureClient.
                            JSONObject result = jsonContent.getJSONObject("result");
                            JSONArray stickers = result.getJSONArray("stickers");

                            List<Sticker> stickerList = objectMapper.readValue(stickers.toString(),
                                    new TypeReference<List<Sticker>>() {
                                    });
                            if (fetchCallback != null) {
                                fetchCallback.onGetListStickers(stickerList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onGetFailureResponse(String content, int errCode) {
                        try {
                            System.out.println(content);
                            NetworkErrorResponse err = objectMapper.readValue(content,
                                    NetworkErrorResponse.class);
                            if (fetchCallback != null) {
                                fetchCallback.onFailureGetSticker(err.getInfo().getMessage(),
                                        errCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onFailureClient(Exception e) {
                        if (fetchCallback != null) {
                            fetchCallback.onFailureClient(e);
                        }
                    }
                }, "include", "stickers", "skip", String.valueOf(page * 20),
                "limit", String.valueOf(20)
        );
    }

    @Override
    public void getStickersByCollectionsPagination(int page, String query, String id,
                                                   StickerFetchCallback fetchCallback) {
        // Lists collections, then keeps only the one whose id matches.
        String url = mEmojiStickerConfig.buildUrl("/collections");
        System.out.println(url);
        ObjectMapper objectMapper = new ObjectMapper();
        mNetworkService.httpGetWithParams(url, mEmojiStickerConfig.getHeaders(),
                new NetworkService.NetworkCallback() {
                    @Override
                    public void onGetResponse(String content) {
                        try {
                            JSONObject jsonContent = new JSONObject(content);
                            JSONArray result = jsonContent.getJSONArray("result");
                            for (int i = 0; i < result.length(); i++) {
                                // The match is searched only in the page of 20 that came back, so
                                // a collection outside that page gives an empty list. An element
                                // without an id throws and fails the whole reply.
                                if (result.getJSONObject(i).getString("id").equals(id)) {
                                    JSONArray stickers = result.getJSONObject(i).getJSONArray(
                                            "stickers");
                                    List<Sticker> stickerList =
                                            objectMapper.readValue(stickers.toString(),
                                                    new TypeReference<List<Sticker>>() {
                                                    });
                                    // No null check on the callback here; a null one throws, and
                                    // the catch's onFailureClient then drops the result.
                                    fetchCallback.onGetListStickers(stickerList);
                                    // Stops at the first matching id.
                                    return;
                                }
                            }
                            System.out.println(content);
                            // No collection on this page matched, so an empty list is delivered
                            // rather than an error.
                            fetchCallback.onGetListStickers(new ArrayList<>());
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onGetFailureResponse(String content, int errCode) {
                        try {
                            System.out.println(content);
                            NetworkErrorResponse err = objectMapper.readValue(content,
                                    NetworkErrorResponse.class);
                            if (fetchCallback != null) {
                                fetchCallback.onFailureGetSticker(err.getInfo().getMessage(),
                                        errCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onFailureClient(Exception e) {
                        if (fetchCallback != null) {
                            fetchCallback.onFailureClient(e);
                        }
                    }
                }, "include", "stickers", "skip", String.valueOf(page * 20),
                "limit", String.valueOf(20), "q", query);
    }

    @Override
    public void getStickersCollections(String query, int page, StickerFetchCallback fetchCallback) {
        String url = mEmojiStickerConfig.buildUrl("/collections");
        System.out.println(url);
        ObjectMapper objectMapper = new ObjectMapper();
        mNetworkService.httpGetWithParams(url, mEmojiStickerConfig.getHeaders(),
                new NetworkService.NetworkCallback() {
                    @Override
                    public void onGetResponse(String content) {
                        try {
                            List<Sticker> stickerList = new ArrayList<>();
                            JSONObject jsonContent = new JSONObject(content);
                            JSONArray result = jsonContent.getJSONArray("result");
                            // The collection objects themselves are mapped as Sticker, not their
                            // inner stickers; the empty list built above is replaced.
                            stickerList = objectMapper.readValue(result.toString(),
                                    new TypeReference<List<Sticker>>() {

                                    });

                            System.out.println(content);
                            fetchCallback.onGetListStickers(stickerList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onGetFailureResponse(String content, int errCode) {
                        try {
                            System.out.println(content);
                            NetworkErrorResponse err = objectMapper.readValue(content,
                                    NetworkErrorResponse.class);
                            if (fetchCallback != null) {
                                fetchCallback.onFailureGetSticker(err.getInfo().getMessage(),
                                        errCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onFailureClient(Exception e) {
                        if (fetchCallback != null) {
                            fetchCallback.onFailureClient(e);
                        }
                    }
                }, "q", query, "skip", String.valueOf(page * 9), "limit", String.valueOf(9));
    }

    @Override
    public void getStickersCollectionsById(String id, StickerFetchCallback fetchCallback) {
        // Collection id goes into the path unencoded.
        String url = mEmojiStickerConfig.buildUrl("/collections/" + id);
        System.out.println(url);
        ObjectMapper objectMapper = new ObjectMapper();
        mNetworkService.httpGetWithParams(url, mEmojiStickerConfig.getHeaders(),
                new NetworkService.NetworkCallback() {
                    @Override
                    public void onGetResponse(String content) {
                        try {
                            List<Sticker> stickerList = new ArrayList<>();
                            JSONObject jsonContent = new JSONObject(content);
                            JSONObject result = jsonContent.getJSONObject("result");
                            // Starts empty, so a collection without stickers still produces an
                            // empty list.
                            JSONArray emptyListStickers = new JSONArray();
                            JSONArray stickers;
                            // A missing stickers array is printed and ignored, giving an empty
                            // list instead of onFailureClient.
                            try {
                                stickers = result.getJSONArray("stickers");
                                // Copies element by element; an entry that is not an object
                                // throws, is caught here, and the copy so far is kept.
                                for (int i = 0; i < stickers.length(); i++) {
                                    emptyListStickers.put(stickers.getJSONObject(i));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            System.out.println(emptyListStickers.length());
                            stickerList = objectMapper.readValue(emptyListStickers.toString(),
                                    new TypeReference<List<Sticker>>() {

                                    });
                            System.out.println(content);
                            // Callback is used without a null check, same as the other collection
                            // fetches.
                            fetchCallback.onGetListStickers(stickerList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onGetFailureResponse(String content, int errCode) {
                        try {
                            System.out.println(content);
                            NetworkErrorResponse err = objectMapper.readValue(content,
                                    NetworkErrorResponse.class);
                            if (fetchCallback != null) {
                                fetchCallback.onFailureGetSticker(err.getInfo().getMessage(),
                                        errCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onFailureClient(Exception e) {
                        if (fetchCallback != null) {
                            fetchCallback.onFailureClient(e);
                        }
                    }
                }, "include", "stickers");
    }

    @Override
    public void getStickersTags(StickerTagFetchCallback zenrovioTagCallback) {
        // Fetches every tag in one request; no paging or query parameters are sent.
        String url = mEmojiStickerConfig.buildUrl("/tags");
        System.out.println(url);
        ObjectMapper objectMapper = new ObjectMapper();
        mNetworkService.httpGetWithParams(url, mEmojiStickerConfig.getHeaders(),
                new NetworkService.NetworkCallback() {
                    @Override
                    public void onGetResponse(String content) {
                        try {
                            List<String> tagList = new ArrayList<>();
                            JSONObject jsonContent = new JSONObject(content);
                            JSONArray result = jsonContent.getJSONArray("result");
                            // Only each tag's title is kept; an element without a title throws and
                            // the whole list fails.
                            for (int i = 0; i < result.length(); i++) {
                                tagList.add(result.getJSONObject(i).getString("title"));
                            }

                            System.out.println(content);
                            // A null tag callback throws here, and the catch's onFailureClient
                            // then drops it.
                            zenrovioTagCallback.onTagGetListStickers(tagList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onGetFailureResponse(String content, int errCode) {
                        try {
                            System.out.println(content);
                            NetworkErrorResponse err = objectMapper.readValue(content,
                                    NetworkErrorResponse.class);
                            if (zenrovioTagCallback != null) {
                                // Tag failures go to the tag callback's own methods, not
                                // StickerFetchCallback.
                                zenrovioTagCallback.onTagFailureGetSticker(
                                        err.getInfo().getMessage(), errCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onFailureClient(Exception e) {
                        if (zenrovioTagCallback != null) {
                            zenrovioTagCallback.onTagFailureClient(e);
                        }
                    }
                });
    }

    @Override
    public void getStickersByTags(String query, int page, StickerFetchCallback fetchCallback) {
        // Same endpoint as getStickersByTagPagination, but with 24 per page and tolerant handling
        // of a missing stickers array.
        String url = mEmojiStickerConfig.buildUrl("/tags/" + query);
        System.out.println(url);
        ObjectMapper objectMapper = new ObjectMapper();
        mNetworkService.httpGetWithParams(url, mEmojiStickerConfig.getHeaders(),
                new NetworkService.NetworkCallback() {
                    @Override
                    public void onGetResponse(String content) {
                        try {
                            List<Sticker> stickerList = new ArrayList<>();
                            JSONObject jsonContent = new JSONObject(content);
                            JSONObject result = jsonContent.getJSONObject("result");
                            JSONArray emptyListStickers = new JSONArray();
                            JSONArray stickers;
                            // A tag with no stickers array leaves the copy empty, so an empty list
                            // is delivered instead of a failure.
                            try {
                                stickers = result.getJSONArray("stickers");
                                for (int i = 0; i < stickers.length(); i++) {
                                    emptyListStickers.put(stickers.getJSONObject(i));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            System.out.println(emptyListStickers.length());
                            stickerList = objectMapper.readValue(emptyListStickers.toString(),
                                    new TypeReference<List<Sticker>>() {

                                    });
                            System.out.println(content);
                            fetchCallback.onGetListStickers(stickerList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onGetFailureResponse(String content, int errCode) {
                        try {
                            System.out.println(content);
                            NetworkErrorResponse err = objectMapper.readValue(content,
                                    NetworkErrorResponse.class);
                            if (fetchCallback != null) {
                                fetchCallback.onFailureGetSticker(err.getInfo().getMessage(),
                                        errCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailureClient(e);
                        }
                    }

                    @Override
                    public void onFailureClient(Exception e) {
                        if (fetchCallback != null) {
                            fetchCallback.onFailureClient(e);
                        }
                    }
                }, "include", "stickers", "skip", String.valueOf(page * 24),
                "limit", String.valueOf(24));
    }

    public static void main(String[] args) {
    }
}
