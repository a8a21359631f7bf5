/*
 * Shows a web page in a WebView with a toolbar title, a loading progress bar, and a menu to
 * refresh the page or open it in an external browser. Callers build the launching Intent with
 * generateIntent, which packs the title, URL and client flag into extras. onCreate reads these
 * back through resolveIntent before initWebView loads the page. Back presses step through the
 * WebView history first and leave the activity only when there is none.
 */
package id.jalvevio.android.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityWebviewBinding

import org.jetbrains.anko.browse

class JalveVioWebviewActivity : JalveVioActivity<ActivityWebviewBinding>() {
    private var title: String? = null
    /**
     * This stays empty unless resolveIntent runs, and that happens only when the title extra is
     * present.
     */
    private var url = ""
    /**
     * When true, a plain WebViewClient is installed before loading; when false, no client is set.
     */
    private var withThisClient = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // A null title extra skips both intent parsing and toolbar setup, so url and
        // withThisClient keep their defaults.
        if (intent.getStringExtra(EXTRA_TITLE) != null) {
            resolveIntent(savedInstanceState)
            initToolbar(this@JalveVioWebviewActivity.title)
        }
        initWebView(url, withThisClient)
    }

    private fun initToolbar(title: String?) {
        supportActionBar?.apply {
            this.title = title
            setDisplayHomeAsUpEnabled(true)
        }

        // Changing the color of Status Bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // This applies only on API 21 and 22; the flag is required for statusBarColor to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorAccent)
        }
    }

    private fun resolveIntent(savedInstanceState: Bundle?) {
        title = intent.getStringExtra(EXTRA_TITLE)
        url = intent.getStringExtra(EXTRA_URL)!!
        withThisClient = intent.getBooleanExtra(EXTRA_THIS_CLIENT, true)
        // Saved state is read only when the title extra is an empty string, so a non-empty title
        // always wins over saved values.
        if (title == "" && savedInstanceState != null) {
            title = savedInstanceState.getString(EXTRA_TITLE, "")
            url = savedInstanceState.getString(EXTRA_URL)!!
            withThisClient = savedInstanceState.getBoolean(EXTRA_THIS_CLIENT, true)
        }
        // If the title or URL is still empty after both sources are checked, the screen closes.
        if (title == "" || url == "") {
            this.finish()
        }
    }

    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_webview

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_web_view, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_refresh -> binding.webview.reload()
            R.id.menu_open_browser -> {
                browse(url)
            }
        }
        // Returns true for every item, including ids not matched above.
        return true
    }

    private fun initWebView(url: String, withThisClient: Boolean = true) {
        binding.webview.apply {
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            // Compatibility mode lets an HTTPS page load some insecure subresources, as the
            // WebView platform decides.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webChromeClient = WebChromeClient()

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    binding.progressBar.apply {
                        progress = newProgress
                        // The bar hides once progress reaches 100 and shows again as soon as a new
                        // load reports lower progress.
                        visibility = if (newProgress == 100) View.GONE else View.VISIBLE
                    }
                }
            }

            if (withThisClient) {
                webViewClient = WebViewClient()
            }
            loadUrl(url)
        }
    }

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_THIS_CLIENT = "extra_this_client"

        /**
         * A null title or url is stored as a null extra, and a null title makes onCreate skip
         * resolveIntent.
         */
        fun generateIntent(context: Context?, title: String?, url: String?, withThisClient: Boolean = true): Intent {
            val webviewIntent = Intent(context, JalveVioWebviewActivity::class.java)
            webviewIntent.putExtra(EXTRA_TITLE, title)
            webviewIntent.putExtra(EXTRA_URL, url)
            webviewIntent.putExtra(EXTRA_THIS_CLIENT, withThisClient)
            return webviewIntent
        }
    }
}
