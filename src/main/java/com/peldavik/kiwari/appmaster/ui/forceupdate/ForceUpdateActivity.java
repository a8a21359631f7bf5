/*
 * Sends the user to this app's store listing, built from its own package name, when the update
 * button is tapped.
 */
package com.peldavik.kiwari.appmaster.ui.forceupdate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.peldavik.qisme.appmaster.R;

/**
 * Shown while the stored must-update flag is set: the only way on is the store page of this app.
 */
public class ForceUpdateActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_force_update);
    findViewById(R.id.btn_update).setOnClickListener(v -> openStore());
  }

  private void openStore() {
    try {
      // The market scheme opens an installed store app. If no activity handles it,
      // ActivityNotFoundException falls back to the web address of the same listing, which opens
      // in whatever handles https links.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    } catch (ActivityNotFoundException e) {
      startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }
  }
}
