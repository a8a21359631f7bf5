/*
 * Activity that inflates activity_profile_info and sets its title view to a fixed text. It reads
 * no intent extras and returns no result.
 */
package com.jalvodex.id.jalvevio.view.profileinfo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvodex.id.jalvevio.R;

/**
 * The screen an upload returns to after the file manager accepted the file.
 */
public class ProfileInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_info);
        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText("Profile Info");
    }
}
