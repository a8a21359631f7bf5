package com.peldavik.kiwari.appmaster.ui.fullscreenimage;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one picture full screen, titled with its owner's name.
 */
public class FullscreenActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    public static Intent generateIntent(Context context, String imageUrl, String title) {
        Intent intent = new Intent(context, FullscreenActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }
}
