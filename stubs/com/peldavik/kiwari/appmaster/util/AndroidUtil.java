// TEMPORARY copy for uib's compile (needs src/main/java/com/peldavik/kiwari/appmaster/util/AndroidUtil.java, owner core): members uib calls only; drop at merge for the owner's file.
package com.peldavik.kiwari.appmaster.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public class AndroidUtil {

    public static String normalizePhoneNumber(String raw, String phonePrefixRaw) {
        String normalizePhone = raw.replaceAll("[^+0-9]", "");
        if (normalizePhone.length() > 1 && normalizePhone.charAt(0) == '0' && normalizePhone.charAt(1) != '0') {
            normalizePhone = "+" + phonePrefixRaw + normalizePhone.substring(1);
        }
        return normalizePhone.replaceAll("^[0]{1,4}", "+");
    }

    public static String normalizePhoneNumber(String raw) {
        return normalizePhoneNumber(raw, "62");
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void setSpannableHighlightText(String fullName, String query, TextView tvName) {
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setNirmanaAvatar(ImageView target, String url) {
    }

    public static AlertDialog setLoading(Context context) {
        return new AlertDialog.Builder(context).setCancelable(false).create();
    }
}
