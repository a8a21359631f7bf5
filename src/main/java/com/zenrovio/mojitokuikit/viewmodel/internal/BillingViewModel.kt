/*
 * Exposes the shared BillingRepository object to the UI and forwards connection, reload and retry
 * requests to it. purchaseEvent and skuDetails are the repository's own objects, so every instance
 * observes the same purchase results and SKU list. pay looks up the SKU registered for sticker
 * packs and starts the purchase flow with an order identifier. That identifier is built from the
 * app package name, the SKU, the product type and the caller's product id.
 */
package com.zenrovio.mojitokuikit.viewmodel.internal

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.SkuDetails
import com.hadilq.liveevent.LiveEvent
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.MJTManager
import com.zenrovio.mojitokcore.schema.request.param.ShoppingOrderIdentifier
import com.zenrovio.mojitokuikit.data.repository.BillingRepository
import com.zenrovio.mojitokuikit.data.repository.PurchaseResult

internal class BillingViewModel() : ViewModel() {

    fun disconnect() {
        BillingRepository.endBillingConnection()
    }

    val purchaseEvent: LiveEvent<PurchaseResult>
    val skuDetails: MutableLiveData<List<SkuDetails>?>

    /**
     * These are references to the repository's fields, so values the repository posts reach
     * observers of this ViewModel directly.
     */
    init {
        val repository= BillingRepository
        purchaseEvent=repository.purchaseResultEvent
        skuDetails=repository.skuDetails
    }

    fun retryPurchase() {
        DLog.d("$TAG:  retryPurchaseAsync called")
        BillingRepository.retryPurchaseAndValidate()
    }

    fun reloadSkus() {
        BillingRepository.initBillingClient()
    }

    fun pay(activity: Activity, productId: String) {
        DLog.d("$TAG:  pay called productId=[$productId]")
        val productType = MJTManager.InAppProduct.STICKER_PACK
        val sku = MJTManager.getRegisteredSku(productType)
        // With no registered SKU, nothing is launched and only an error is logged, so this call
        // produces no purchase event.
        if (null == sku) {
            DLog.e("$TAG: purchase Must register InAppProducts and use proper MJTProductType argument")
            return
        }
        // Exceptions from starting the flow are caught and logged here, so pay does not throw them
        // to the calling screen.
        try {
            BillingRepository
                .launchPurchaseFlow(
                    activity, sku, ShoppingOrderIdentifier(
                        MJTManager.applicationContext.packageName,
                        sku,
                        productType.type,
                        productId,
                        null
                    )
                )
        } catch (exception: Exception) {
            DLog.e(
                "$TAG: purchase pay error ${exception.message}"
            )
        }
    }

    companion object {
        private const val TAG = "MJTBillingViewModel"
    }
}
