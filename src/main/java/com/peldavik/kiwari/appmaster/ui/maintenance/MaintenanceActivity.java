/*
 * Shows a fixed maintenance screen: the activity only inflates activity_maintenance and has no
 * other state or behaviour.
 */
package com.peldavik.kiwari.appmaster.ui.maintenance;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.peldavik.qisme.appmaster.R;

public class MaintenanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
    }
}
