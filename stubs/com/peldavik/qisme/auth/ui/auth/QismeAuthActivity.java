// TEMPORARY copy for uib's compile (needs src/main/java/com/peldavik/qisme/auth/ui/auth/QismeAuthActivity.kt, owner core): the class uib names only; drop at merge for the owner's file.
package com.peldavik.qisme.auth.ui.auth;

import androidx.appcompat.app.AppCompatActivity;

public class QismeAuthActivity extends AppCompatActivity {
}
