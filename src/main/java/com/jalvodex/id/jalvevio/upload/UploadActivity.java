/*
 * Hosts three upload tabs (media, link and document) in one container. Each tap restyles all three
 * buttons so only the tapped one looks selected, then swaps in a fresh fragment for that tab. The
 * media tab is loaded when the activity is created, before any tap. Back, the app-bar back icon
 * and up navigation all reach onBackPressed, which ends the activity.
 */
package com.jalvodex.id.jalvevio.upload;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvodex.id.jalvevio.R;

public class UploadActivity extends AppCompatActivity {
    private Button btnMedia,btnLink,btnBerkas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        btnMedia = findViewById(R.id.btnMedia);
        btnLink = findViewById(R.id.btnLink);
        btnBerkas = findViewById(R.id.btnBerkas);
        ImageView backAppBar = findViewById(R.id.backAppBar);
        TextView title  = findViewById(R.id.txtTitle);
        title.setText("Upload Media");

        // Each handler restyles all three buttons, not only the tapped one, so the previously
        // selected button is reset; a new fragment instance is built on every tap.
        btnMedia.setOnClickListener(v -> {
            setChange(btnMedia,R.drawable.bg_selected_button,R.color.colorTextBtnSelected);
            setChange(btnLink,R.drawable.bg_unselected_button,R.color.colorTextBtnUnSelected);
            setChange(btnBerkas,R.drawable.bg_unselected_button,R.color.colorTextBtnUnSelected);
            replaceFragment(new FragmentUploadMedia());

        });
        btnLink.setOnClickListener(v -> {
            setChange(btnMedia,R.drawable.bg_unselected_button,R.color.colorTextBtnUnSelected);
            setChange(btnLink,R.drawable.bg_selected_button,R.color.colorTextBtnSelected);
            setChange(btnBerkas,R.drawable.bg_unselected_button,R.color.colorTextBtnUnSelected);
            replaceFragment(new FragmentUploadLink());

        });
        btnBerkas.setOnClickListener(v -> {
            setChange(btnMedia,R.drawable.bg_unselected_button,R.color.colorTextBtnUnSelected);
            setChange(btnLink,R.drawable.bg_unselected_button,R.color.colorTextBtnUnSelected);
            setChange(btnBerkas,R.drawable.bg_selected_button,R.color.colorTextBtnSelected);
            replaceFragment(new FragmentUploadDocument());

        });

        backAppBar.setOnClickListener(v -> onBackPressed());
        // Loads the media tab at start; no button styling is applied here, so the buttons keep
        // whatever look the layout gives them until the first tap.
        replaceFragment(new FragmentUploadMedia());

    }
    /**
     * Resolves the colour resource id through Resources before setting it, and applies the
     * drawable as the button background.
     */
    private void setChange(Button b, int drawable, int textColor){
        b.setBackgroundResource(drawable);
        b.setTextColor(getResources().getColor(textColor));
    }

    /**
     * Replaces the content of fmLayout and commits without adding to the back stack, so back
     * leaves the activity rather than returning to an earlier tab.
     */
    private void replaceFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fmLayout,fragment);
        transaction.commit();
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Runs finish after the default back handling; up navigation and the app-bar icon both route
     * here, so they close the screen too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
