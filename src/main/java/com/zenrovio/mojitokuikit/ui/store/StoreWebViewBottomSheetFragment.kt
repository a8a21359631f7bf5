/*
 * Shows a full-height bottom-sheet dialog that hosts the store web page in a WebView and links
 * that page to the activity's billing view model through a JavaScript bridge. onCreateView binds
 * the layout. onViewCreated builds the WebView, registers the bridge and loads the store URL.
 * onCreateDialog expands the sheet and sends back presses into web history. The page calls
 * loadComplete, onPurchase and onClose: loadComplete is answered with window.getAuthData,
 * onPurchase starts viewModel.pay, and every purchaseEvent is passed back through
 * window.onPurchaseResult. onDestroyView and onDismiss take the WebView and the bridge down.
 */
package com.zenrovio.mojitokuikit.ui.store

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.webkit.WebViewClientCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.MJTManager
import com.zenrovio.mojitokcore.internal.MJTAuth
import com.zenrovio.mojitokuikit.R
import com.zenrovio.mojitokuikit.databinding.StoreWebViewBottomSheetBinding
import com.zenrovio.mojitokuikit.util.ViewUtils
import com.zenrovio.mojitokuikit.viewmodel.internal.BillingViewModel
import id.jalvevio.domain.utils.ServerUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoreWebViewBottomSheetFragment: BottomSheetDialogFragment() {

    companion object {
        const val TAG = "MJTStoreWebViewBottomSheetFragment"
    }

    /**
     * Scoped to the activity, so skuDetails, purchaseEvent, pay and retryPurchase act on the
     * activity's view model instance.
     */
    private val viewModel: BillingViewModel by activityViewModels()

    private var _binding: StoreWebViewBottomSheetBinding?=null

    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreateView and later passed to the page as the fourth getAuthData argument.
     */
    private lateinit var uiLanguage:String

    private lateinit var webViewContainer: FrameLayout

    /**
     * Created in onViewCreated and set to null in onDestroyView, so the key listener and bridge
     * callbacks reach it through null checks.
     */
    private var webView: StoreWebView? = null

    private lateinit var webViewProgressBar: ProgressBar

    /**
     * Last vertical scroll offset of the page, which the sheet callback reads to stop a drag while
     * the page is scrolled down.
     */
    private var scrollY = 0

    /**
     * Built once in the show listener and shown when a purchase event carries code "7000".
     */
    private var purchasePendingSnackbar: Snackbar?=null

    private val jsBridgeName:String="android"

    /**
     * Computed when the fragment is constructed; isStorePage checks the current page against its
     * scheme, host and port.
     */
    private val storeUrl:String =
        ServerUrl.of("https://${MJTAuth.instance.getSubdomain()}.sticker-store.zenrovio.com/")

    private val platformType="ANDROID"

    private val storeType="GOOGLE_PLAY_STORE"

    /**
     * Gson serializes the fields by name, so the page receives an array such as
     * [{"productType":"sku1","price":"$1.00"}].
     */
    data class ProductPrice (
        private val productType:String,
        private val price:String
    ){
        fun getProductTypeName(): String{
            return productType
        }
        fun getPriceText():String{
            return price
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DLog.v("MJTStoreWebViewBottomSheetFragment: vc")


        // Built from MJTManager.applicationContext and placed in the bound container, which
        // onDestroyView empties again.
        webView = StoreWebView(MJTManager.applicationContext)

        webViewContainer.addView(webView)

        val webSettings = webView!!.settings

        webSettings.domStorageEnabled=true
        // JavaScript must be on for the bridge calls and for the javascript: URLs that
        // processLoadComplete and onPurchaseResult load.
        webSettings.javaScriptEnabled=true
        webSettings.javaScriptCanOpenWindowsAutomatically=true

        // set scroll event
        webView!!.setOnScrollChangedCallback(object: StoreWebView.ScrollChangedCallback{
            override fun onScrollChanged(l:Int, t:Int, oldL:Int, oldT:Int) {
                // Only the vertical offset t is kept.
                scrollY = t
            }
        })

        webView!!.webViewClient=object: WebViewClientCompat(){
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webViewProgressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                webViewProgressBar.visibility = View.GONE
                // Runs after every finished page load, including later navigations, not only the
                // first store page.
                viewModel.retryPurchase()
            }


        }

        // Registered before loadUrl so the first page load can already reach the bridge as
        // window.android; onDismiss removes it.
        webView!!.addJavascriptInterface(JsBridge(),jsBridgeName)


        webView!!.loadUrl(storeUrl)

        // Bound to the view lifecycle. Every event goes on to onPurchaseResult; "0000" only adds a
        // log line, and "7000" first shows the snackbar, which is skipped if the show listener has
        // not yet created it.
        viewModel.purchaseEvent.observe(this.viewLifecycleOwner, {
            DLog.v("MJTStoreWebViewBottomSheetFragment: billingEvent changed [" + it + "]")
            when(it.code) {
                "0000" -> {
                    DLog.v("MJTStoreWebViewBottomSheetFragment: 0000 received")
                }
                "7000" -> {
                    DLog.v("MJTStoreWebViewBottomSheetFragment: purchase pending received")
                    purchasePendingSnackbar?.show()
                }
            }
            onPurchaseResult(it.code, it.message ?: "")
        })


    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        DLog.v("MJTStoreWebViewBottomSheetFragment: onCreateDialog")
        val bottomDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Back is consumed only on ACTION_UP with a live WebView that has history to go back to;
        // otherwise returning false leaves the key to the dialog.
        bottomDialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action== KeyEvent.ACTION_UP && webView != null) {
                if (webView!!.canGoBack()) {
                    webView!!.goBack()
                    return@setOnKeyListener true
                }
            }
            false
        }
        // The sheet is stretched to MATCH_PARENT, opened expanded with the collapsed state
        // skipped, and made non-draggable.
        bottomDialog.setOnShowListener {
            val bottomSheet = bottomDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)   // bottom sheet 을 넓게
            if (bottomSheet != null) {
                val params = bottomSheet.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = params


                if(purchasePendingSnackbar==null) {
                    purchasePendingSnackbar = Snackbar.make(
                        bottomDialog.window!!.decorView, getString(R.string.shopping_purchase_pending_body),
                        Snackbar.LENGTH_SHORT
                    )
                }


                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.skipCollapsed = true
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.isDraggable = false
                behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(view: View, i: Int) {
                        // A drag that starts while the page is scrolled (scrollY > 0) snaps the
                        // sheet back to expanded; reaching hidden dismisses the fragment.
                        if (i == BottomSheetBehavior.STATE_DRAGGING && scrollY > 0) {
                            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        } else if (i == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss()
                        }
                        // present -> dismiss
                    }

                    override fun onSlide(view: View, v: Float) {
                    }
                })
            }
        }

        return bottomDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        DLog.v("MJTStoreWebViewBottomSheetFragment: cv")
        _binding = StoreWebViewBottomSheetBinding.inflate(inflater, container, false)
        val view = binding.root

        uiLanguage = getString(R.string.ui_language)
        webViewContainer = binding.webViewContainer
        webViewProgressBar = binding.webViewProgressBar
        ViewUtils.initProgressBar(webViewProgressBar)

        return view
    }

    override fun onDestroyView() {
        // The WebView is detached first. Cleanup errors are only logged, so webView and _binding
        // are still reset. clearCache(false) clears the memory cache but not the disk files.
        webViewContainer.removeAllViews()
        super.onDestroyView()
        DLog.v("MJTStoreWebViewBottomSheetFragment: dv")

        try{
            webView?.clearCache(false)
            webView?.clearFormData()
            webView?.clearHistory()
            webView?.destroy()
        } catch ( e : Exception){
            DLog.e("${TAG}: WebView Clear Exception, ${e.message}")
        }
        webView=null
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DLog.v("MJTStoreWebViewBottomSheetFragment: dismiss")
        // Afterwards the page can no longer call the bridge; webView may already be null here.
        webView?.removeJavascriptInterface(jsBridgeName)
    }



    inner class JsBridge {

        @JavascriptInterface
        fun loadComplete(){
            processLoadComplete()
        }

        @JavascriptInterface
        fun onPurchase(productId: String){
            processOnPurchase(productId = productId)
        }

        @JavascriptInterface
        fun onClose(){
            processOnClose()
        }
    }

    private fun processLoadComplete(){
        DLog.v("MJTStoreWebViewBottomSheetFragment: processLoadComplete")
        // Moves to the main thread because WebView access needs it. A detached fragment or a page
        // outside the store origin gets no data.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if(!isAdded){
                    return@launch
                }

                if(!isStorePage(webView?.url)){
                    DLog.e("MJTStoreWebViewBottomSheetFragment: loadComplete from unexpected page")
                    return@launch
                }

                // If skuDetails holds no value, the list stays empty and the page receives "[]".
                val skuList = ArrayList<ProductPrice>()
                viewModel.skuDetails.value?.forEach {
                    skuList.add(ProductPrice(productType = it.sku,price = it.price))
                }

                DLog.v("MJTStoreWebViewBottomSheetFragment: productPrices " + Gson().toJson(skuList))

                // The token is fetched on the IO dispatcher, then the coroutine resumes on the
                // main thread to call the page.
                val jwtToken = withContext(Dispatchers.IO) {
                    MJTManager.getMjtUserAccessToken()
                }

                // Each argument is passed through jsString. A null token becomes the text "null",
                // which is sent as "null" in quotes. The typeof guard turns the call into a no-op
                // when the page defines no getAuthData.
                webView?.loadUrl("javascript:" +
                        "window && typeof window.getAuthData === 'function' && window.getAuthData(${jsString("$jwtToken")}, ${jsString(platformType)}, ${jsString(storeType)}, ${jsString(uiLanguage)}, ${jsString(Gson().toJson(skuList))});")

            } catch(e: java.lang.Exception) {
                DLog.e("MJTStoreWebViewBottomSheetFragment: loadComplete Error: ${e.message}")
            }
        }
    }

    private fun processOnClose(){
        DLog.v("MJTStoreWebViewBottomSheetFragment: processOnClose")
        dismiss()
    }

    private fun onPurchaseResult( code:String, message:String ){
        DLog.d("MJTStoreWebViewBottomSheetFragment: onPurchaseResult " +
                "\ncode=[$code]\nmessage=[$message]")
        // For code "7000" with no message, this loads window.onPurchaseResult("7000", ""), or does
        // nothing if the page lacks that function.
        CoroutineScope(Dispatchers.Main).launch {
            webView?.loadUrl("javascript:window && typeof window.onPurchaseResult === 'function' && window.onPurchaseResult(${jsString(code)}, ${jsString(message)})")
        }
    }

    /**
     * Gson writes the value as a quoted JSON string literal with escapes, for example a"b becomes
     * "a\"b", so it can be placed directly in the script.
     */
    private fun jsString(value: String): String {
        return Gson().toJson(value)
    }

    /**
     * The path is ignored: any page on the store's scheme, host and port passes. When neither URL
     * names a port, both ports are -1 and still match.
     */
    private fun isStorePage(url: String?): Boolean {
        if (url == null) return false
        val current = Uri.parse(url)
        val store = Uri.parse(storeUrl)
        return current.scheme == store.scheme && current.host == store.host && current.port == store.port
    }

    private fun processOnPurchase(productId: String){
        DLog.d("MJTStoreWebViewBottomSheetFragment: processOnPurcase " +
                " productId=[$productId]")
        // Stays on the bridge thread: pay reads and writes the order database before it hands the
        // billing flow to the main thread. The fragment may already be detached.
        val activity = activity ?: return
        viewModel.pay(activity, productId)

    }

}
