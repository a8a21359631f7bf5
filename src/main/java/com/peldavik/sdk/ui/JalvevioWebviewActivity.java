/*
 * Shows a URL in a WebView under an action bar titled with the given text. generateIntent packs
 * the title and URL as extras. onCreate reads them back through resolveIntent, which closes the
 * activity when either is empty, and sets up the up button and title. The page loads in onStart,
 * with JavaScript on and a progress bar that tracks loading and hides when done.
 */
package com.peldavik.sdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.peldavik.sdk.R;

public class JalvevioWebviewActivity extends AppCompatActivity {

    /**
     * Keys for both the intent extras and the saved-state lookups.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";

    ProgressBar progressBar;
    WebView webView;

    private String title;
    private String url;

    /**
     * Either value may be null; a null title makes onCreate skip resolving, leaving url null too.
     */
    public static Intent generateIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, JalvevioWebviewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalvevio_webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.web_view);
        // Without a title extra, title and url stay null and the action bar keeps its defaults.
        if (getIntent().getStringExtra(EXTRA_TITLE) != null) {
            resolveIntent(savedInstanceState);
            initToolbar(title);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the activity loads the page from url again.
        initWebView(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
                                       @Override
                                       public void onProgressChanged(WebView view, int newProgress) {
                                           super.onProgressChanged(view, newProgress);
                                           if (progressBar != null) {
                                               progressBar.setProgress(newProgress);
                                               // Progress runs 0 to 100; the bar hides only at 100
                                               // and shows again for any later load below it.
                                               progressBar.setVisibility(newProgress == 100 ?
                                                       View.GONE : View.VISIBLE);
                                           }
                                       }
                                   }
        );
        webView.loadUrl(url);
    }

    private void initToolbar(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }
        // Only API 21 and 22 get the status bar colour set here; other versions keep the theme's
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.camat_black_10));
        }
    }

    private void resolveIntent(Bundle savedInstanceState) {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);

        // An empty title extra falls back to the title and URL stored under the same keys in
        // savedInstanceState, with the title defaulting to empty.
        if (title.equals("") && savedInstanceState != null) {
            title = savedInstanceState.getString(EXTRA_TITLE, "");
            url = savedInstanceState.getString(EXTRA_URL);
        }

        // An empty title or URL at this point closes the activity.
        if (title.equals("") || url.equals("")) {
            finish();
        }
    }
}
