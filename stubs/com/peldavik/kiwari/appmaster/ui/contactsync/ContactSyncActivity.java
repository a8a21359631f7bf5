// TEMPORARY (uia; needs owner uib): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when uib's class is in the build.
package com.peldavik.kiwari.appmaster.ui.contactsync;

import androidx.appcompat.app.AppCompatActivity;


public class ContactSyncActivity extends AppCompatActivity {
}
