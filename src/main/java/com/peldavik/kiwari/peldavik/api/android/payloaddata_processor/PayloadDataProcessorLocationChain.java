/*
 * Handles location comments: reads the coordinates, name, address and a map URL from the message
 * JSON and fills PayloadData with a caption, a title, a generated static map image URL and the
 * provided map URL.
 */
package com.peldavik.kiwari.peldavik.api.android.payloaddata_processor;

import android.webkit.MimeTypeMap;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

import org.json.JSONObject;

public class PayloadDataProcessorLocationChain extends PayloadDataProcessorChain {

    MimeTypeMap mMap;
    public PayloadDataProcessorLocationChain(PayloadDataProcessorChain next) {
        super(next);
        mMap = MimeTypeMap.getSingleton();
    }

    @Override
    protected int isMatch(Comment comment,PayloadData payloadData) {
        if (payloadData.getJson()!=null&&comment.getType().equals("location")){
            return PayloadDataProcessorChain.MATCH;
        }
        return PayloadDataProcessorChain.MISMATCH;
    }

    @Override
    protected PayloadData doProcess(Comment comment, PayloadData payloadData,JSONObject rawJson) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject = rawJson;
            if (jsonObject.has("payload")){
                jsonObject = jsonObject.getJSONObject("payload");
            }
            // latitude, longitude and map_url are required; if any is missing the getter throws
            // before a setter runs, and the catch returns payloadData untouched.
            double lat = jsonObject.getDouble("latitude");
            double lon = jsonObject.getDouble("longitude");
            // The name defaults to Unnamed and the address to Unknown when absent.
            String name = "Unnamed";

            if (jsonObject.has("name")&&jsonObject.getString("name")!=null){
                name = jsonObject.getString("name");
            }

            String address = "Unknown";

            if (jsonObject.has("address")&&jsonObject.getString("address")!=null){
                address = jsonObject.getString("address");
            }

            // The static map image is centred on the coordinates written as plain decimals, so lat
            // 1.5 and lon 2.25 give the centre 1.5,2.25, at a fixed zoom and size.
            String staticMapUrl = "http://maps.google.com/maps/api/staticmap?center="+lat+","+lon+"&zoom=17&size=512x300&sensor=false";

            String mapUrl = jsonObject.getString("map_url");
            System.out.println("SENDING COMMENT 2 "+jsonObject.has("url"));

            // This search link is only printed, not stored.
            String mapsUrl = "https://www.google.com/maps/search/?api=1&query="+lat+","+lon;


            payloadData.setMime("kiwari.jalvevio/location");
            payloadData.setCaption(address);
            payloadData.setFileName(name);
            payloadData.setFileType("location");
            payloadData.setUrl(staticMapUrl);
            // The given map_url goes into the blur URI slot, while the url slot holds the
            // generated static map.
            payloadData.setBlurUri(mapUrl);
            payloadData.setJson(jsonObject.toString());

            System.out.println("SENDING COMMENT 2 location kiwari.jalvevio/location "+mapsUrl);
        }catch (Exception e){
            e.printStackTrace();
        }
        return payloadData;
    }
}
