/*
 * Static helpers for screens: action bar setup, turning a failed request into a message to show,
 * and a long snackbar.
 */
package com.peldavik.kiwari.appmaster.util;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.HttpException;

/**
 * Small screen helpers shared by the screens.
 */
public class JalvevioCommonUtil {

    /** Shows the back arrow and the title on the activity's action bar. */
    public static void setToolbar(AppCompatActivity activity, String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
    }

    /** The "message" (or "errors") of an HTTP error body, else the throwable's message. */
    public static String findErrorMessageFromResponse(Throwable throwable) {
        if (throwable instanceof HttpException) {
            try {
                // Any failure while reading or parsing the body, including a body that is not a
                // JSON object, is swallowed and falls back to the throwable's own message.
                String body = ((HttpException) throwable).response().errorBody().string();
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                if (json.has("message")) return json.get("message").getAsString();
                // errors is returned as its JSON text, since it may be an object or an array.
                if (json.has("errors")) return json.get("errors").toString();
            } catch (Exception ignored) {
            }
        }
        // Errors that are not HTTP errors, such as having no connection, use their own message,
        // which may be null.
        return throwable.getMessage();
    }

    public static void showSnackbarToast(String message, View anchor, Context context) {
        // Nothing is shown when there is no anchor view.
        if (anchor != null) Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).show();
    }
}
