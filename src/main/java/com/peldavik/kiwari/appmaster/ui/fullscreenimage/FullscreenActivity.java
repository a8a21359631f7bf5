/*
 * Shows one image across the whole screen under a text label. Callers build the launch Intent with
 * generateIntent, which keeps the extra keys private to this class. Glide loads the URL into the
 * image view, and tapping the label closes the screen.
 */
package com.peldavik.kiwari.appmaster.ui.fullscreenimage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.peldavik.qisme.appmaster.R;

/**
 * Shows one picture (an avatar) over the whole screen, with its label above it.
 */
public class FullscreenActivity extends AppCompatActivity {

  private static final String EXTRA_IMAGE_URL = "extra_image_url";
  private static final String EXTRA_IMAGE_LABEL = "extra_image_label";

  /**
   * Both values travel as string extras; a null URL or label is read back as null in onCreate.
   */
  public static Intent generateIntent(Context context, String imageUrl, String label) {
    Intent intent = new Intent(context, FullscreenActivity.class);
    intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
    intent.putExtra(EXTRA_IMAGE_LABEL, label);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fullscreen_image);
    TextView label = findViewById(R.id.tv_image_label);
    label.setText(getIntent().getStringExtra(EXTRA_IMAGE_LABEL));
    label.setOnClickListener(v -> finish());
    ImageView image = findViewById(R.id.iv_fullscreen_image);
    // Glide ties the load to this activity's lifecycle.
    Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE_URL)).into(image);
  }
}
