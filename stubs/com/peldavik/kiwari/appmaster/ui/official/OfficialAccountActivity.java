// TEMPORARY copy for uib's compile (needs src/main/java/com/peldavik/kiwari/appmaster/ui/official/OfficialAccountActivity.java, owner uia): the class uib names only; drop at merge for the owner's file.
package com.peldavik.kiwari.appmaster.ui.official;

import androidx.appcompat.app.AppCompatActivity;

public class OfficialAccountActivity extends AppCompatActivity {
}
