/*
 * Adds Android-specific chat storage on top of the base ORMLite chat database. It returns a raw
 * Android Cursor for contact search, records local file and thumbnail URIs for comments that may
 * still lack a server id, and saves payload data. Payload saving runs the base save, lets a
 * processor chain replace the result, applies the forwarded flags and then writes the result back.
 * Most SQL and JSON failures are logged and turn into null or no change.
 */
package com.peldavik.kiwari.peldavik.api.db.spi;

import android.database.Cursor;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.peldavik.kiwari.peldavik.api.android.payloaddata_processor.PayloadDataProcessorChain;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.db.PeldavikChatDatabaseAndroid;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

import java.sql.SQLException;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public class PeldavikChatDatabaseOrmLiteAndroidImpl extends PeldavikChatDatabaseOrmLiteImpl implements PeldavikChatDatabaseAndroid {

    MimeTypeMap mMap = MimeTypeMap.getSingleton();
    /**
     * Root of the processor chain that savePayloadData consults after the base class has built its
     * PayloadData.
     */
    PayloadDataProcessorChain rootChains = PayloadDataProcessorChain.getChains();

    public PeldavikChatDatabaseOrmLiteAndroidImpl(AppConfig appConfig) {
        super(appConfig);
    }

    @SuppressWarnings("deprecation")
    @Override
    public Cursor getSynchorinizedContactAndroid(String query) {
        try {
            // The contact query is read from the bundled SQL resource
            Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("sync_contact_get.sql"));
            StringBuilder builder = new StringBuilder();
            while (scanner.hasNextLine()) {
                builder.append(scanner.nextLine());
                builder.append("\n");
            }
            daoSynchronizedContacts.iterator().closeQuietly();
            // The single argument is the search text wrapped in % wildcards, so a query of "ab"
            // becomes "%ab%" and a null query becomes "%%". The Android cursor is taken from the
            // raw results and returned directly.
            AndroidDatabaseResults results = (AndroidDatabaseResults) (daoSynchronizedContacts
                    .queryRaw(builder.toString(), daoSynchronizedContacts.getRawRowMapper(), query == null ? "%%" : "%" + query + "%")
                    .closeableIterator()).getRawResults();
            return results.getRawCursor();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    @Override
    public void saveBlurUriToComment(Comment comment, String blurLocalUri) {
        try {
            UpdateBuilder<Comment, ?> updateBuilder = daoComments.updateBuilder();
            // A comment without a server id can only be matched by its temporary id. Once it has
            // an id, rows matching either id are updated.
            if (comment.getId() == null) {
                updateBuilder.where().eq("uniqueTempId", comment.getUniqueTempId());
            } else {
                updateBuilder.where().eq("id", comment.getId()).or().eq("uniqueTempId", comment.getUniqueTempId());
            }
            updateBuilder.updateColumnValue("thumbUri", blurLocalUri);
            updateBuilder.update();
        } catch (SQLException e) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteAndroidImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    @Override
    public void saveLocalPathUriToComment(Comment comment, String localPath) {
        try {
            // Without a server id, the local path goes into a new PayloadData row keyed by the
            // temporary id, not into the comment. With an id, the localPath column of the matching
            // comments is updated.
            if (comment.getId() == null) {
                PayloadData payloadData = new PayloadData();
                payloadData.setUniqueId(comment.getUniqueTempId());
                payloadData.setLocalUri(localPath);
                daoPayloadDatas.create(payloadData);
            } else {
                UpdateBuilder<Comment, ?> updateBuilder = daoComments.updateBuilder();
                updateBuilder.where().eq("id", comment.getId()).or().eq("uniqueTempId", comment.getUniqueTempId());
                updateBuilder.updateColumnValue("localPath", localPath);
                updateBuilder.update();
            }
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteAndroidImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public PayloadData savePayloadData(String payload, Comment comment) {
        try {
            if (payload == null) {
                // A null payload is treated as an empty JSON object, so the base save still runs.
                // Malformed JSON is logged and yields null.
                payload = "{}";
            }
            return savePayloadData(new JSONObject(payload), comment);
        } catch (JSONException e) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteAndroidImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return null;
    }

    @Override
    public PayloadData savePayloadData(JSONObject payloadJson, Comment comment) {
        PayloadData ret = super.savePayloadData(payloadJson, comment);
        try {
            // The chain runs before the forwarded flags are applied, so those flags also land on a
            // replacement object it returns.
            PayloadData otherPayloadData = rootChains.process(comment, ret, payloadJson);
            if (otherPayloadData != null) {
                ret = otherPayloadData;
            }
            if (payloadJson.has("extras")) {
                if (payloadJson.getJSONObject("extras").has("is_forwarded")) {
                    ret.setForwarded(payloadJson.getJSONObject("extras").getBoolean("is_forwarded"));
                }
            }

            // The comment's own flag can only force forwarded to true. It never clears a true
            // value taken from extras.is_forwarded.
            if (comment.getForwarded()) {
                ret.setForwarded(true);
            }

            if (ret != null) {
                try {
                    daoPayloadDatas.update(ret);
                } catch (SQLException e) {
                    Logger.getLogger(PeldavikChatDatabaseOrmLiteAndroidImpl.class.getName()).log(Level.SEVERE, null, e);
                }
            }
        } catch (Exception e) {
            // Any other exception is logged to the Android log, and ret is returned as it stands
            // at that point.
            Log.e("ANDROIDSYNCERR", "", e);
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public void savePayloadData(Comment comment) {
        super.savePayloadData(comment);
    }

}
