/*
 * Drives the sticker kit end to end under Robolectric against one in-process StubServer that every
 * test of the class shares. Each test first runs signIn, which points the kit at that server
 * through a system property, sets the kit up and logs in. The tests then call repositories, a
 * Retrofit interface, fragments and a service directly and check what comes back. The billing test
 * also writes to the kit's shared database, marking an order purchased before its second purchase
 * attempt.
 */
package com.zenrovio

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.zenrovio.mojitokcore.MJTManager
import com.zenrovio.mojitokcore.Zenrovio
import com.zenrovio.mojitokcore.internal.MJTAuth
import com.zenrovio.mojitokcore.schema.extensions.getValueBlocking
import com.zenrovio.mojitokcore.schema.pay.MJTInAppProductSkuHolder
import com.zenrovio.mojitokcore.schema.request.param.ShoppingOrderIdentifier
import com.zenrovio.mojitokcore.schema.room.MJTCoreDatabase
import com.zenrovio.mojitokcore.service.iMJTContents
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.data.repository.BillingRepository
import com.zenrovio.mojitokuikit.data.repository.DownloadedPacksRepository
import com.zenrovio.mojitokuikit.data.repository.LanguageRepository
import com.zenrovio.mojitokuikit.data.repository.PurchaseResult
import com.zenrovio.mojitokuikit.data.repository.StickerListRepository
import com.zenrovio.mojitokuikit.data.repository.StickerSearchRepository
import com.zenrovio.mojitokuikit.ui.setting.LanguageDummyListFragment
import com.zenrovio.mojitokuikit.ui.setting.MJTSettingsBottomSheetFragment
import com.zenrovio.mojitokuikit.ui.setting.SettingsFragment
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker.fragment.EmojiFragmentRecommendSticker
import id.co.cyrezo.jalvevio.sticker.StickerService
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Images
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W300
import id.jalvevio.android.R
import id.jalvevio.android.ui.media.photo_editor.fragment.StickerFragment
import id.jalvevio.library.sticker.db.StickerScrapperService
import id.jalvevio.library.sticker.di.stickerModule
import id.jalvevio.library.sticker.stickers.services.ZenrovioStickerService
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/**
 * The sticker kit against the stand-in server: search by a word, a pack by its id, the settings
 * sheet across a recreated activity, the recommended-sticker page, the picker's image scrape, and a
 * store that answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerKitTest {
    /**
     * The lazy server starts on its first read, in signIn, and every later test of the class
     * reuses it.
     */
    companion object {
        // The kit's Retrofit clients keep the base URL they first read, so one server serves all.
        val server: StubServer by lazy { StubServer.start(0) }
    }

    @Before fun signIn() {
        // Set before setup and login, so the kit's clients point at this server once they are
        // built.
        System.setProperty("jalvevio.server", server.baseUrl())
        Zenrovio.setup("jalvevio", RuntimeEnvironment.getApplication())
        // Starts non-null, so the assertion fails if login never calls back. A callback with null
        // (success) clears it; a callback with an exception keeps that exception for assertNull to
        // report.
        var error: Exception? = Exception("not called")
        runBlocking { Zenrovio.login("app-token", "user-1", { error = it }) }
        assertNull(error)
    }

    /**
     * For "happy" the server's data gives exactly one sticker, p1s2. A word it has never heard of
     * gives an empty but non-null list, so data!! also checks that a miss is a success rather than
     * null data.
     */
    @Test fun searchFindsStickersByWord() = runBlocking {
        val result = StickerSearchRepository.searchStickers("happy", "en")
        assertEquals(FetchResult.Status.SUCCESS, result.status)
        assertEquals(listOf("p1s2"), result.data!!.map { it.id })
        assertTrue(StickerSearchRepository.searchStickers("zzzz", "en").data!!.isEmpty())
    }

    /**
     * cancel() marks each child job cancelled before its fetch runs, so the fetch's first
     * cancellable suspension throws CancellationException and the += never runs. runBlocking
     * treats that exception as a normal end of the child, not a failure. If a repository caught
     * the cancellation and returned a FetchResult instead, that result would land in the list and
     * the equality check below would fail.
     */
    @Test fun cancelledFetchEndsCancelledNotAsAnError() {
        val results = mutableListOf<FetchResult<*>>()
        runBlocking {
            launch { cancel(); results += LanguageRepository.fetchLanguages("en") }.join()
            launch { cancel(); results += StickerListRepository.fetchAllStickers() }.join()
            launch { cancel(); results += DownloadedPacksRepository.fetchPacksResult() }.join()
        }
        assertEquals(emptyList<FetchResult<*>>(), results)
    }

    @Test fun fetchesAPackWithItsStickers() = runBlocking {
        // The token comes from the login done in signIn and is sent with the pack id to
        // getPackage.
        val token = MJTAuth.instance.getValidMjtUserToken2().zenrovioUserAccessToken
        // Built as the kit builds its own (internal) client, on the stand-in server.
        val api = Retrofit.Builder().baseUrl(server.baseUrl() + "/").addConverterFactory(GsonConverterFactory.create()).build()
        // The base URL gets a trailing slash because Retrofit rejects a base URL without one. Pack
        // p1 on the server carries the name and the four stickers checked below.
        val response = api.create(iMJTContents::class.java).getPackage(token, "p1")
        assertEquals("Daily Cat", response.body()!!.data.name)
        assertEquals(4, response.body()!!.data.stickers!!.size)
    }

    /**
     * getValueBlocking must return the current value and leave no observer behind, both on the
     * main thread and from another thread.
     */
    @Test fun blockingReadTakesTheValueAndLeavesNoObserver() {
        val data = MutableLiveData("first")
        assertEquals("first", data.getValueBlocking())
        assertFalse(data.hasObservers())
        // From a worker thread, while the main looper runs.
        var fromWorker: String? = null
        // Under Robolectric the main looper runs posted work only when it is idled. The loop
        // therefore idles it between 10 ms join slices until the worker ends, so any main-thread
        // step of the worker's read can run. A final idle runs whatever the worker posted last,
        // such as removing an observer.
        val worker = thread { fromWorker = data.getValueBlocking() }
        val mainLooper = shadowOf(android.os.Looper.getMainLooper())
        while (worker.isAlive) { mainLooper.idle(); worker.join(10) }
        mainLooper.idle()
        assertEquals("first", fromWorker)
        assertFalse(data.hasObservers())
    }

    /**
     * DialogFragment.show commits asynchronously, so the first idle in recreatedSheet adds the
     * sheet before recreate. The second idle lets the restored fragments settle before the lookup
     * by tag.
     */
    @Test fun settingsPagesComeBackWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        MJTSettingsBottomSheetFragment().show(controller.get().supportFragmentManager, "settings")
        fun recreatedSheet(): MJTSettingsBottomSheetFragment {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            controller.recreate()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            return controller.get().supportFragmentManager.findFragmentByTag("settings") as MJTSettingsBottomSheetFragment
        }
        var sheet = recreatedSheet()
        // After one recreation the restored SettingsFragment must point at the new sheet instance,
        // not the destroyed one. The same must hold for a page opened with openFragment after a
        // second recreation.
        assertSame(sheet, (sheet.childFragmentManager.fragments.single() as SettingsFragment).holder)
        sheet.openFragment(LanguageDummyListFragment())
        sheet = recreatedSheet()
        assertSame(sheet, (sheet.childFragmentManager.fragments.single() as LanguageDummyListFragment).navigator)
    }

    @Test fun recommendedStickerPageTakesWhatItFetched() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val page = EmojiFragmentRecommendSticker()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Both fetches ("x", tag "haha") find nothing here: the grid holds only its loading row.
        assertEquals(1, page.requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
    }

    /**
     * Passes as long as swipToStickerDetails, called with "sticker_" and 3 on a fragment that was
     * never attached, throws nothing.
     */
    @Test fun photoEditorStickerPageTakesASetsStickers() {
        StickerFragment().swipToStickerDetails("sticker_", 3)
    }

    @Test fun stickerScrapeFinishesWhenAnImageNeverLoads() {
        // Koin is started with stickerModule before the service is built and stopped in finally,
        // since startKoin throws if a Koin application is already running.
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(stickerModule) }
        try {
            val scrapper = Robolectric.buildService(StickerScrapperService::class.java).create().get()
            // Every collection answers; one holds a sticker whose image address refuses connections.
            scrapper.stickerService = object : ZenrovioStickerService(null) {
                // Answers synchronously inside the call. Every collection id except the one named
                // here gets an empty list; that one gets a single sticker whose only image is its
                // w300 address.
                override fun getStickersCollectionsById(id: String, callback: StickerService.StickerFetchCallback) =
                    callback.onGetListStickers(if (id != "W31o0VgPrg") emptyList() else
                        listOf(Sticker("", "s1", "", "", "", Images().apply { w300 = W300("http://127.0.0.1:1/s1.png") })))
            }
            // Called with flags 0 and start id 1. The scrape then goes on outside this call, and
            // running stays true until it ends.
            scrapper.onStartCommand(android.content.Intent(), 0, 1)
            // Each round advances the main looper 50 ms and sleeps 20 ms so other threads can
            // progress. After 15 seconds the test fails instead of hanging on a scrape that never
            // ends.
            val end = System.currentTimeMillis() + 15_000
            while (scrapper.running) {
                if (System.currentTimeMillis() > end) fail("the scrape did not finish")
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                Thread.sleep(20)
            }
            // The scrape must record itself done even though one image never loaded.
            assertTrue(scrapper.localDbService.isScrappingDone())
        } finally { stopKoin() }
    }

    @Test fun storeAnswersUnpaidAndPremiumPackStaysLocked() {
        val events = mutableListOf<PurchaseResult>()
        // observeForever needs no lifecycle owner, so every event posted from here on is
        // collected; the checks read only the latest one, events.last().
        BillingRepository.purchaseResultEvent.observeForever { events += it }
        Zenrovio.registerInAppProducts(MJTInAppProductSkuHolder("sticker_pack"))
        BillingRepository.initBillingClient()
        // Runs the billing callbacks posted to the main looper before the latest event is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("8000", events.last().code) // no Play Store: billing unavailable

        // The order names product p3 under the SKU sticker_pack; its last field is null.
        val order = ShoppingOrderIdentifier("id.jalvevio.android", "sticker_pack", "STICKER_PACK", "p3", null)
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        try {
            // The call is expected to throw, and its message is checked in the catch. fail throws
            // AssertionError, which is an Error and not an Exception, so the catch below does not
            // swallow it.
            runBlocking(Dispatchers.IO) { BillingRepository.launchPurchaseFlow(activity, "sticker_pack", order) }
            fail("the purchase flow started without the store")
        } catch (e: Exception) {
            assertEquals("Unable to get the details for that sku.", e.message)
        }
        // An earlier order that got a token but was never delivered blocks a new one with "7000".
        val dao = MJTCoreDatabase.getInstance().mjtShoppingOrderDao()
        // The DAO calls and the second attempt run on an IO thread while runBlocking holds the
        // test thread. The latest stored order is marked purchased with a token, and the new
        // attempt uses another product id, p3b.
        runBlocking(Dispatchers.IO) {
            dao.updateWithPurchased(dao.getLastShoppingOrder(), "token-1")
            BillingRepository.launchPurchaseFlow(activity, "sticker_pack", order.copy(productId = "p3b"))
        }
        // The result of the blocked attempt reaches the observer through the main looper, so the
        // looper is idled before the last event is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("7000", events.last().code)

        // The pack list must still hold p1 and the other named pack, but not p3, whose purchase
        // never went through.
        val packs = runBlocking { DownloadedPacksRepository.fetchPacksResult() }.data!!.map { it.packageId }
        assertTrue(packs.containsAll(listOf("p1", "9pKwKlY3kd")))
        assertFalse("p3" in packs)
    }
}
