/*
 * Wraps the Play Billing client in one app-wide object that connects to the store, loads product
 * details, starts purchases, validates them with the server, consumes them and reports each
 * outcome as a PurchaseResult code on purchaseResultEvent. initBillingClient must run first,
 * because it assigns the lateinit client and starts the connection. When setup succeeds,
 * onBillingSetupFinished loads SKU details and replays any purchases the store still holds. A
 * purchase flows through launchPurchaseFlow, which writes a shopping order row, then
 * onPurchasesUpdated, processPurchases, validateShoppingOrder and consumption. The shopping order
 * table links these steps and lets retryPurchaseAndValidate resume one that was cut short.
 */
package com.zenrovio.mojitokuikit.data.repository

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.hadilq.liveevent.LiveEvent
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.MJTManager
import com.zenrovio.mojitokcore.internal.MJTAuth
import com.zenrovio.mojitokcore.schema.error.MJTException
import com.zenrovio.mojitokcore.schema.request.param.ShoppingOrderIdentifier
import com.zenrovio.mojitokcore.schema.response.data.MJTShoppingResult
import com.zenrovio.mojitokcore.schema.room.MJTCoreDatabase
import com.zenrovio.mojitokcore.schema.room.dao.MJTShoppingOrder
import com.zenrovio.mojitokcore.schema.room.dao.MJTShoppingOrderDao
import com.zenrovio.mojitokcore.service.RetrofitClient
import com.zenrovio.mojitokcore.service.iMJTShopping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As a Kotlin object it holds one client and one SKU map for the whole process. It is passed to
 * the client both as the purchase listener and as the connection listener, so every store callback
 * arrives here.
 */
object BillingRepository : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Within this object only logBillingResponse reads TAG; the other log calls spell the same
     * prefix out literally.
     */
    const val TAG = "PlayStoreRepository"

    /**
     * lateinit, so any method that touches the client before initBillingClient has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playStoreBillingClient: BillingClient
    /**
     * Keyed by SKU id, filled by SkuDetailsListener and read by launchPurchaseFlow, so a SKU can
     * be bought only after its details have arrived. Entries are added or overwritten but never
     * removed.
     */
    private val skuDetailsMap = HashMap<String, SkuDetails>()

    /**
     * Resolved when the object is first accessed, so the database must already be obtainable at
     * that point.
     */
    private val shoppingOrderDao: MJTShoppingOrderDao =
        MJTCoreDatabase.getInstance().mjtShoppingOrderDao()
    private val shoppingService: iMJTShopping =
        RetrofitClient.instance.create(iMJTShopping::class.java)

    /**
     * Every stage reports here, and all writers use postValue because most callers run in IO
     * coroutines or billing callbacks rather than on the main thread.
     */
    val purchaseResultEvent = LiveEvent<PurchaseResult>()
    /**
     * Starts as null so observers can tell "not loaded yet" apart from an empty list returned by
     * the store.
     */
    private val _skuDetails = MutableLiveData<List<SkuDetails>?>(null)
    /**
     * Exposes the same mutable instance, so outside code can also write to it.
     */
    val skuDetails: MutableLiveData<List<SkuDetails>?> = _skuDetails

    /**
     * Passed to querySkuDetailsAsync. On OK it merges the returned details into skuDetailsMap and
     * publishes the raw list. On any other code it posts nothing, so skuDetails keeps its previous
     * value.
     */
    object SkuDetailsListener : SkuDetailsResponseListener {
        override fun onSkuDetailsResponse(
            billingResult: BillingResult,
            skuDetailsList: MutableList<SkuDetails>?
        ) {
            logBillingResponse(billingResult)
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                DLog.d("PlayStoreRepository: playstore sku error=$billingResult.debugMessage")
            } else {
                // The sku list is not empty
                if (skuDetailsList.orEmpty().isNotEmpty()) {
                    skuDetailsList?.forEach {
                        skuDetailsMap[it.sku] = it
                    }
                    DLog.d("PlayStoreRepository: playstore sku=[$skuDetailsList]")
                }
                // Posted on every OK, even when the list is null or empty, so it replaces whatever
                // list was shown before.
                _skuDetails.postValue(skuDetailsList)
            }
        }
    }

    /**
     * Requests in-app details for the SKUs registered with MJTManager; the answer arrives later in
     * SkuDetailsListener. onBillingSetupFinished is its only caller, so this runs again after
     * every successful reconnect.
     */
    private fun querySkuDetails() {
        DLog.d("PlayStoreRepository: querySkuDetailsAsync called")
        val skuListFromCustomer = MJTManager.getRegisteredSkuList()
        DLog.d("PlayStoreRepository: Customers SKUs=$skuListFromCustomer")

        val playStoreSkuList = SkuDetailsParams
            .newBuilder()
            .setSkusList(skuListFromCustomer)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        playStoreBillingClient.querySkuDetailsAsync(playStoreSkuList, SkuDetailsListener)
    }


    /**
     * Reads the store's INAPP purchases and hands them to processPurchases, and does nothing when
     * there are none. It runs after setup, on ITEM_ALREADY_OWNED and from
     * retryPurchaseAndValidate, so purchases the store still holds get another pass through
     * validation and consumption.
     */
    private fun restorePendingPurchases() {
        val purchases = mutableSetOf<Purchase>()
        // queryPurchases returns its PurchasesResult synchronously; apply lets purchasesList be
        // read from it directly.
        playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP).apply {
            DLog.d("PlayStoreRepository: playstore purchasesList=[$purchasesList]")
            purchasesList?.let { purchases.addAll(it) }
            if (purchases.size > 0) {
                processPurchases(purchases)
            }
        }
    }

    /**
     * purchased -> need retry ShoppingOrder validate ?
     *
     * */
    fun retryPurchaseAndValidate() {
        // Runs in a new, unretained IO scope because the DAO calls and validateShoppingOrder block
        // or suspend. Nothing outside can cancel the job, and any exception is only logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // If the client is not connected nothing is retried, and observers receive no
                // event, only a log line.
                if (playStoreBillingClient.isReady) {
                    DLog.d("PlayStoreRepository: retryPurchaseAndValidate called")
                    // 진행중인 ShoppingOrder가 있는지 확인 (purchaseToken이 저장된 ShoppingOrder를 우선 순위에 둠)
                    val lastShoppingOrderWithPurchaseToken =
                        shoppingOrderDao.getLastShoppingOrderWithPurchaseToken()
                    // Cases: a stored token plus purchases held by the store leads to a replay
                    // through restorePendingPurchases. A stored token with no store purchases and
                    // a nonzero purchasedAt leads to revalidation with that token. A stored token
                    // with purchasedAt 0 leads to nothing. No stored token but store purchases
                    // again leads to a replay.
                    if (lastShoppingOrderWithPurchaseToken != null) {
                        DLog.d("PlayStoreRepository: lastShoppingOrderPurchased  found\n$lastShoppingOrderWithPurchaseToken")
                        // getLastShoppingOrderPurchaserToken이 있는 상황에서 혹시 Pending 상태인 Purcahse가 있을 수 있어서 먼저 부터 확인한다.
                        val purchasePairs = queryPurchases()
                        if (purchasePairs.isNotEmpty()) {
                            // Pending 상태인 Purcahse 가 있다면 토큰을 업데이트하고 삭제한다.
                            DLog.e("PlayStoreRepository: Pending Purchase found retry queryPurchasesAsync")
                            this@BillingRepository.restorePendingPurchases()
                            // 여기서 진행프로세스 종료
                        } else {
                            // getLastShoppingOrderPurchaseToken이 있으면서 Pending Purchase가 없는 경우는 validate에 문제가 있거나, 네트워크 에러가 있었던 경우다.
                            DLog.e("PlayStoreRepository: invalid shopping order found")
                            // 이때는 purchasedAt 값을 확인해서 updated 된 상태인지 확인
                            if (lastShoppingOrderWithPurchaseToken.purchasedAt != 0L && lastShoppingOrderWithPurchaseToken.purchaseToken != null) {
                                DLog.e("PlayStoreRepository: shopping order validating  failed found retry ")
                                // Its Boolean is ignored and nothing is consumed on this path.
                                // Observers learn the outcome only from the events
                                // validateShoppingOrder posts itself.
                                validateShoppingOrder(
                                    lastShoppingOrderWithPurchaseToken,
                                    lastShoppingOrderWithPurchaseToken.purchaseToken!!
                                )
                                // 여기서 진행 프로세스 종료
                            }
                        }
                    } else {
                        DLog.d("PlayStoreRepository: getLastShoppingOrderPending not found")
                        // getLastShoppingOrderPurchaseToken이 떄문에 못들어왔다면 인앱결제가 Pending 상태인 경우가 있었을 수 있다. (ITEM_ALREADY_OWNED이 있었을 수 있다.)
                        val queryPurchases = queryPurchases()
                        if (queryPurchases.isNotEmpty()) {
                            DLog.d("PlayStoreRepository: Pending Purchase found start queryPurchasesAsync")
                            this@BillingRepository.restorePendingPurchases()
                        }
                    }
                } else {
                    DLog.e("PlayStoreRepository: playStoreBillingClient is not ready")
                }
            } catch (e: Exception) {
                DLog.e("PlayStoreRepository: error=${e.message}")
            }
        }
    }

    // Billing Client Lifecycle
    // region init google play service billing
    override fun onBillingServiceDisconnected() {
        // Reconnects at once on every disconnect; startBillingConnection skips the attempt if the
        // client already reports ready.
        DLog.d("PlayStoreRepository: BillingClient is disconnected, start connection")
        startBillingConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        DLog.d("PlayStoreRepository: onBillingSetupFinished called")
        logBillingResponse(billingResult)
        // Both calls below return immediately. The purchase replay does not depend on
        // skuDetailsMap, so it can safely finish before the detail query answers.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            querySkuDetails()
            restorePendingPurchases()
        } else {
            // 실패 또는 재시도가 필요한 경우
            purchaseResultEvent.postValue(
                PurchaseResult(
                    "8000",
                    billingResult.debugMessage
                )
            )
        }
    }


    /**
     * Besides routing by response code, it always posts an 8000 result at the end, including on
     * OK. The results of validation and consumption come later as separate posts from the
     * coroutine that processPurchases starts.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        DLog.d("PlayStoreRepository: onPurchasesUpdated called")
        logBillingResponse(billingResult)
        // Response codes other than the three handled here only produce the final 8000 event.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null list on OK is ignored. processPurchases only launches a coroutine, so
                // this try catches just the errors thrown before that launch.
                if (purchases != null) {
                    try {
                        processPurchases(purchases.toSet())
                    } catch (e: Exception) {
                        DLog.e("PlayStoreRepository: processPurchase error : ${e.message}")
                    }
                }
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                startBillingConnection()
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Replays the purchases the store holds, so an owned item that was never consumed
                // goes back through processPurchases.
                restorePendingPurchases()
            }
        }
        purchaseResultEvent.postValue(
            PurchaseResult(
                "8000",
                billingResult.debugMessage
            )
        )
    }


    /**
     * Does the same synchronous read as restorePendingPurchases but returns the set without
     * processing it. It gives an empty set when purchasesList is null. retryPurchaseAndValidate
     * uses it only to test whether any purchase remains.
     */
    private fun queryPurchases(): MutableSet<Purchase> {
        val purchases = mutableSetOf<Purchase>()
        playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP).apply {
            DLog.d("PlayStoreRepository: queryPurchases=[$purchasesList]")
            purchasesList?.let { purchases.addAll(it) }
        }
        return purchases
    }

    /**
     * Leaves skuDetailsMap and the LiveData untouched; a later initBillingClient builds a new
     * client and refreshes them after setup.
     */
    fun endBillingConnection() {
        DLog.d("PlayStoreRepository: endBillingConnection called")
        playStoreBillingClient.endConnection()
    }

    /**
     * Builds a new client on every call, registers this object for purchase updates and starts
     * connecting. enablePendingPurchases is what allows PENDING purchases to reach
     * processPurchases.
     */
    fun initBillingClient() {
        DLog.d("PlayStoreRepository: initAndConnectToPlayBillingService called")
        playStoreBillingClient = BillingClient
            .newBuilder(MJTManager.applicationContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        startBillingConnection()
    }

    /**
     * Returns true when it started a connection attempt and false when the client was already
     * ready; callers here ignore the value. The setup outcome arrives later in
     * onBillingSetupFinished.
     */
    private fun startBillingConnection(): Boolean {
        return if (!playStoreBillingClient.isReady) {
            DLog.d("PlayStoreRepository: start connection")
            playStoreBillingClient.startConnection(this)
            true
        } else {
            DLog.d("PlayStoreRepository: BillingClient is not Ready, cannot start connection")
            false
        }
    }

    // Purchase

    @Throws(Exception::class)
    fun launchPurchaseFlow(
        activity: Activity,
        sku: String,
        identifier: ShoppingOrderIdentifier
    ) {
        // expired: older than 5 minutes, invalid: older than 14 days
        shoppingOrderDao.deleteExpiredAndInvalid(
            System.currentTimeMillis() - 300000L,
            System.currentTimeMillis() - 1209600000L
        )
        // The cleanup above runs first so that stale rows cannot trigger this check. An order that
        // still carries a token after cleanup blocks any new purchase with code 7000 and throws
        // nothing.
        val lastShoppingOrderWithPurchaseToken =
            shoppingOrderDao.getLastShoppingOrderWithPurchaseToken()
        if (lastShoppingOrderWithPurchaseToken != null) {
            DLog.e(
                "PlayStoreRepository: ShoppingOrderPurchased found\n" +
                        "shopping order=[$lastShoppingOrderWithPurchaseToken]"
            )
            purchaseResultEvent.postValue(
                PurchaseResult(
                    "7000",
                    "Shopping could not start because previous shopping was not completed."
                )
            )
        } else {
            // Inserted before the SKU lookup. processPurchases later pairs incoming purchases with
            // whatever getLastShoppingOrder returns.
            shoppingOrderDao.insertNew(
                identifier
            )
            DLog.d("PlayStoreRepository: New ShoppingOrder start")
            // Throws when the details for this SKU have not been loaded, for example before
            // SkuDetailsListener has answered or for a SKU that is not in MJTManager's registered
            // list.
            val skuDetails = skuDetailsMap[sku]
                ?: kotlin.run {
                    DLog.e("PlayStoreRepository: Unable to get the details for that sku.")
                    throw Exception("Unable to get the details for that sku.")
                }
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            // The flow is started on the UI thread and its BillingResult is not checked; the
            // outcome arrives in onPurchasesUpdated.
            activity.runOnUiThread { playStoreBillingClient.launchBillingFlow(activity, billingFlowParams) }
        }
    }


    /**
     * Returns at once and does the work in an IO coroutine. With no shopping order, every purchase
     * whose first SKU is registered is consumed without server validation. With an order, each
     * PURCHASED item is written to that order and validated, and only validated items are
     * consumed, while PENDING items just store their token. Example: one PURCHASED and one PENDING
     * purchase both write to the same order row, and only the first can be consumed.
     */
    private fun processPurchases(purchases: Set<Purchase>) {
        CoroutineScope(Dispatchers.IO).launch {
            DLog.d("PlayStoreRepository: processPurchases called")
            val validPurchases = HashSet<Purchase>(purchases.size)
            // Without a shopping order there is nothing to validate against, so the purchases are consumed directly.
            val lastShoppingOrder = shoppingOrderDao.getLastShoppingOrder()
            if (lastShoppingOrder == null) {
                DLog.d("PlayStoreRepository:  lastShoppingOrder not found. need to consume purchases")
                validPurchases.addAll(purchases)
                // Splits on whether the first SKU is in MJTManager's registered list. Purchases
                // with no SKU or an unregistered one land in the second list and are not consumed.
                val (consumables, nonConsumables) =
                    validPurchases.partition { purchase ->
                        MJTManager.getRegisteredSkuList()
                            .contains(purchase.skus.firstOrNull())
                    }
                DLog.d("PlayStoreRepository: consumables=[$consumables]")
                if (consumables.isNotEmpty()) {
                    handleConsumablePurchases(consumables)
                }
            } else {
                DLog.d("PlayStoreRepository:  last ShoppingOrer=$lastShoppingOrder")
                for (purchase in purchases) {
                    when (purchase.purchaseState) {
                        Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                            DLog.e("PlayStoreRepository: Purchase.PurchaseState.UNSPECIFIED_STATE")
                        }
                        Purchase.PurchaseState.PURCHASED -> {
                            DLog.d("PlayStoreRepository: Purchase.PurchaseState.PURCHASED")
                            // 구매 했을때 구입한 사용자
                            shoppingOrderDao.updateWithPurchased(
                                lastShoppingOrder,
                                purchase.purchaseToken
                            )
                            // validateShoppingOrder also returns true for a 400 or 409 after
                            // deleting the order, so a purchase the server rejected is still
                            // consumed.
                            if (validateShoppingOrder(
                                    lastShoppingOrder,
                                    purchase.purchaseToken
                                )
                            ) {
                                validPurchases.add(purchase)
                            }
                        }
                        Purchase.PurchaseState.PENDING -> {
                            DLog.d("PlayStoreRepository: Purchase.PurchaseState.PENDING")
                            shoppingOrderDao.updateWithPurchaseTokenOnly(
                                lastShoppingOrder,
                                purchase.purchaseToken
                            )
                        }
                    }
                }

                DLog.d("PlayStoreRepository: \nvalidPurchaseResluts=[$validPurchases]")
                val (consumables, nonConsumables) =
                    validPurchases.partition { purchase ->
                        MJTManager.getRegisteredSkuList()
                            .contains(purchase.skus.firstOrNull())
                    }
                DLog.d("PlayStoreRepository: consumables=[$consumables]")
                if (consumables.isNotEmpty()) {
                    handleConsumablePurchases(consumables)
                }
            }
        }
    }

    /**
     * Each consume call is asynchronous. On OK the entitlement is disbursed; otherwise 8000 is
     * posted and the purchase stays owned. A successful consume lets the same in-app SKU be bought
     * again.
     */
    private fun handleConsumablePurchases(consumables: List<Purchase>) {
        DLog.d("PlayStoreRepository: handleConsumablePurchasesAsync called")
        consumables.forEach {
            DLog.d("PlayStoreRepository: \nconsumeAsync purchase=[$it]")
            val params =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                    .build()
            playStoreBillingClient.consumeAsync(params) { billingResult, _ ->
                logBillingResponse(billingResult)
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    purchaseResultEvent.postValue(
                        PurchaseResult(
                            "8000",
                            billingResult.debugMessage
                        )
                    )
                } else {
                    disburseConsumableEntitlement(it)
                }
            }
        }
    }

    private fun disburseConsumableEntitlement(purchase: Purchase) {
        DLog.d("PlayStoreRepository: disburseConsumableEntitlement called")
        // Only a purchase whose first SKU equals stickerPackSku produces the 0000 success event,
        // and any other consumed SKU posts nothing. If inAppProductSkuHolder is null, this branch
        // matches only a purchase with no SKU.
        when (purchase.skus.firstOrNull()) {
            MJTManager.inAppProductSkuHolder?.stickerPackSku -> {
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        DLog.d("PlayStoreRepository: billing success !!!")
                        purchaseResultEvent.postValue(
                            PurchaseResult(
                                "0000",
                                "success"
                            )
                        )
                    } catch (e: MJTException) {
                        DLog.e("PlayStoreRepository: error [${e.code}], [${e.message}]")
                    }
                }
            }
        }
    }

    /**
     * Sends the order's identifier with the purchase token to the server and maps the HTTP result.
     * A 200 marks the order delivered and returns true, and any other 2xx code posts 8000 and
     * returns false. A 400 or 409 deletes the order, posts 8001 or 8002 and returns true. Other
     * error codes post 8003 and exceptions post 8001, and both return false. A true result is what
     * lets processPurchases consume the purchase.
     */
    suspend fun validateShoppingOrder(
        shoppingOrder: MJTShoppingOrder,
        purchaseToken: String
    ): Boolean {
        DLog.d("PlayStoreRepository: validateShoppingOrderIdentifier called")
        try {
            val mjtUserToken2 = MJTAuth.instance.getValidMjtUserToken2()
            // The access token itself is not written to the log
            DLog.d("PlayStoreRepository: \nshopping order with\nUserAccessToken=[***]")
            // copy leaves the stored order's identifier unchanged; only the request carries the
            // new token.
            val shoppingOrderIdentifier = shoppingOrder.identifier.copy(
                purchaseToken = purchaseToken
            )
            DLog.d(
                "PlayStoreRepository: ShoppingOrderIdentifier\n" +
                        " productId=[${shoppingOrderIdentifier.productId}]\n" +
                        "purchaseToken=[${shoppingOrderIdentifier.purchaseToken}]"
            )
            val response = shoppingService.validate(
                mjtUserToken2.zenrovioUserAccessToken,
                shoppingOrderIdentifier
            )

            DLog.d("PlayStoreRepository: \nresponse.isSucessful=${response.isSuccessful}\nresponse.code=[${response.code()}] \n response=[${response}]")
            if (response.isSuccessful) {
                when (response.code()) {
                    200 -> {
                        shoppingOrderDao.updateDeliveredAt(shoppingOrder)
                        return true
                    }
                    else -> {
                        purchaseResultEvent.postValue(
                            PurchaseResult(
                                "8000",
                                response.message() ?: "response code ${response.code()}"
                            )
                        )
                    }
                }
            } else {
                // 쇼핑이 성공 되었지만 validate 과정에서 오류가 있는 상황
                when (response.code()) {
                    400 -> {
                        DLog.e("PlayStoreRepository: is canceled shopping order=[$shoppingOrder]")
                        shoppingOrderDao.delete(shoppingOrder)
                        purchaseResultEvent.postValue(
                            PurchaseResult(
                                "8001",
                                response.message() ?: "Failed to connect server"
                            )
                        )
                        // return true if the user canceled the shopping flow
                        return true
                    }
                    // The message comes from the body's data cast to MJTShoppingResult, with fixed
                    // text used when the body or data is null.
                    409 -> {
                        shoppingOrderDao.delete(shoppingOrder)
                        purchaseResultEvent.postValue(
                            PurchaseResult(
                                "8002",
                                response.body()
                                    ?.data
                                    ?.let { (it as MJTShoppingResult).message }
                                    ?: "Failed to shop because of duplication"
                            )
                        )
                        return true
                    }
                    else -> {
                        purchaseResultEvent.postValue(
                            PurchaseResult(
                                "8003",
                                response.body()
                                    ?.data
                                    ?.let { (it as MJTShoppingResult).message }
                                    ?: "Failed to shop because of server error"
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Catches token, network and cast failures. The order row is kept here, so
            // retryPurchaseAndValidate can revalidate it later.
            DLog.e(e.message.toString())
            purchaseResultEvent.postValue(
                PurchaseResult(
                    "8001",
                    e.message.toString()
                )
            )
        }
        return false
    }

    /**
     * Turns the store's numeric response codes into log lines. Only OK is logged at debug level
     * and all other codes at error level; an unknown code prints both the number and the message.
     * It changes no state.
     */
    private fun logBillingResponse(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            -3 /*SERVICE_TIMEOUT*/ -> {
                DLog.e("${TAG}: BillingResponseCode SERVICE_TIMEOUT\n${billingResult.debugMessage}")
            }
            -1 /*SERVICE_DISCONNECTED*/ -> {
                DLog.e("${TAG}: BillingResponseCode SERVICE_DISCONNECTED\n${billingResult.debugMessage}")
            }
            0 /*OK*/ -> {
                DLog.d("${TAG}: BillingResponseCode OK ")
            }
            1 /*USER_CANCELED*/ -> {
                DLog.e("${TAG}: BillingResponseCode USER_CANCELED\n${billingResult.debugMessage}")
            }
            2 /*SERVICE_UNAVAILABLE*/ -> {
                DLog.e("${TAG}: BillingResponseCode SERVICE_UNAVAILABLE\n${billingResult.debugMessage}")
            }
            3 /*BILLING_UNAVAILABLE*/ -> {
                DLog.e("${TAG}: BillingResponseCode BILLING_UNAVAILABLE\n${billingResult.debugMessage}")
            }
            4 /*ITEM_UNAVAILABLE*/ -> {
                DLog.e("${TAG}: BillingResponseCode ITEM_UNAVAILABLE\n${billingResult.debugMessage}")
            }
            5 /*DEVELOPER_ERROR*/ -> {
                DLog.e("${TAG}: BillingResponseCode DEVELOPER_ERROR\n${billingResult.debugMessage}")
            }
            6 /*ERROR*/ -> {
                DLog.e("${TAG}: BillingResponseCode ERROR  \n${billingResult.debugMessage}")
            }
            7 /*ITEM_ALREADY_OWNED*/ -> {
                DLog.e("${TAG}: BillingResponseCode ITEM_ALREADY_OWNED\n${billingResult.debugMessage}")
            }
            8 /*ITEM_NOT_OWNED*/ -> {
                DLog.e("${TAG}: BillingResponseCode ITEM_NOT_OWNED\n${billingResult.debugMessage}")
            }
            else -> {
                DLog.e("${TAG}: BillingResponseCode Unknown !\nresponseCode=${billingResult.responseCode}\ndebugMessage=${billingResult.debugMessage}")
            }
        }
    }
}
