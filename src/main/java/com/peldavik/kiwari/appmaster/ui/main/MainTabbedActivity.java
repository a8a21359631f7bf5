package com.peldavik.kiwari.appmaster.ui.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The other version's main screen (minimal: the class uib's screens name; owner core).
 */
public class MainTabbedActivity extends AppCompatActivity {
}
