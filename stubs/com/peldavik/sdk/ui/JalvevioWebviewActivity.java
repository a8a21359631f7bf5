// TEMPORARY (uia; needs owner chatui): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when chatui's class is in the build.
package com.peldavik.sdk.ui;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.content.Intent;

public class JalvevioWebviewActivity extends AppCompatActivity {
    public static Intent generateIntent(Context context, String title, String url) {
        return new Intent(context, JalvevioWebviewActivity.class).putExtra("extra_title", title).putExtra("extra_url", url);
    }
}
