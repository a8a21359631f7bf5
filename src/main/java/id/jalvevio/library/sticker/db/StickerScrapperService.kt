/*
 * Runs as a started Android service that fetches sticker lists for a fixed set of collection ids,
 * then preloads each sticker's w300 image with Glide and broadcasts progress and completion
 * through StickerScrapperBroadcastReceiver. The work runs on one background thread that blocks on
 * semaphores, waiting for a fetch callback after each collection request and for the Glide
 * listener after each image. A collection is requested again until its id is recorded as fetched.
 * Once every image has been tried, the local db marks scraping done, so later starts only
 * broadcast done.
 */
package id.jalvevio.library.sticker.db

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import id.jalvevio.library.sticker.stickers.services.ZenrovioStickerService
import id.co.cyrezo.jalvevio.sticker.EmojiStickerConfig
import id.co.cyrezo.jalvevio.sticker.StickerService
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.getKoin

class StickerScrapperService : Service(), StickerService.StickerFetchCallback {
    /**
     * Stickers from every fetched collection, in callback order; loadAll walks this list.
     */
    private val stickers = mutableListOf<Sticker>()
    var running = false
    var successFetch = false
    var serviceProgres = 0
    /**
     * Counts successful collection callbacks and drives the collection-phase progress.
     */
    var wholePRogressSticker = 0

    /**
     * Resolved from Koin while the service object is constructed, so Koin must already be started
     * by then.
     */
    var stickerService : ZenrovioStickerService = getKoin().get(ZenrovioStickerService::class, null, null)

    var localDbService : ZenrovioLocalDbService = getKoin().get(ZenrovioLocalDbService::class, null, null)

    var mZenrovioConfig : ZenrovioConfig = getKoin().get(ZenrovioConfig::class, null, null)

    private val wholeCollectionsSemaphore = Semaphore(0)
    private var singleCollectionsSemaphore = Semaphore(0)
    var successColections = mutableListOf<String>()
    private var currentCollecitons = ""

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The cast throws ClassCastException unless the injected config is also an
        // EmojiStickerConfig.
        stickerService.initialize(1f, mZenrovioConfig as EmojiStickerConfig)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The system passes a null intent when it restarts a sticky service, and no work starts
        // then.
        if (intent == null) return START_STICKY

        // Progress queries are answered before the running check, so they work mid-run; only a
        // stored value of exactly 100 is reported as done.
        if (intent.hasExtra(EXTRA_ACTION) &&
                intent.getStringExtra(EXTRA_ACTION) == ACTION_GET_PROGRESS
        ) {
            if (serviceProgres == 100) {
                StickerScrapperBroadcastReceiver.sendDone(this)
            } else {
                StickerScrapperBroadcastReceiver.sendProgress(this, serviceProgres, 100)
            }
            return START_STICKY
        }
        if (running) return START_STICKY

        if (localDbService.isScrappingDone()) {
            StickerScrapperBroadcastReceiver.sendDone(this)
            return START_STICKY
        }

        running = true

        // Each run gets its own single-thread executor, which keeps the blocking waits off the
        // main thread that calls onStartCommand.
        Executors.newSingleThreadExecutor().execute {
            collections.forEach { collection ->
                while (!successColections.contains(collection)) {
                    // Set before the request because onGetListStickers records this field, not an
                    // id taken from the callback.
                    currentCollecitons = collection
                    stickerService.getStickersCollectionsById(collection, this)
                    try {
                        // The semaphore starts with zero permits, so this waits for exactly one
                        // callback; after an interrupt the loop re-checks the list and requests
                        // again.
                        wholeCollectionsSemaphore.acquire()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                }
            }
            loadAll()

            running = false
        }

        return START_STICKY
    }

    private fun loadAll() {
        // Counts the stickers tried
        var index = 0
        stickers.forEach { sticker ->
            successFetch = false
            // One try per sticker: an image that fails to load is left for the sticker page to load.
            run {
                // Replaced for each sticker so every wait starts from zero permits.
                singleCollectionsSemaphore = Semaphore(0)
                Glide.with(this)
                    .load(sticker.images.w300.url)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            successFetch = true
                            singleCollectionsSemaphore.release()

                            // Returning false lets Glide finish its normal handling of the load.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            singleCollectionsSemaphore.release()
                            successFetch = false
                            return false
                        }
                    })
                    .preload()
                try {
                    // Both listener paths release, so a failed image does not stall the loop.
                    singleCollectionsSemaphore.acquire()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                // Example: index 3 of 10 stickers gives 3 / 10 = 0.3, which toInt truncates to 0.
                serviceProgres = ((index.toFloat() / stickers.size).toInt())

                StickerScrapperBroadcastReceiver.sendProgress(this, serviceProgres, 100)
                index++
            }
        }

        // Marked done once every sticker image has been tried, so an interrupted run starts over.
        localDbService.markScrappingDone()
        StickerScrapperBroadcastReceiver.sendDone(this)
    }

    override fun onGetListStickers(stickers: List<Sticker>) {
        this.stickers.addAll(stickers)
        // Uses the count from before the increment. With 7 collections, the first success gives 0
        // / 7 * 10 = 0 and the seventh gives 6 / 7 * 10 ≈ 8.57, which is sent as 8.
        val eachCollecitonProgres = wholePRogressSticker.toFloat() / collections.size.toFloat() * MAX_COLLECTION_PROGRESS.toFloat()

        wholePRogressSticker++

        serviceProgres = eachCollecitonProgres.toInt()

        StickerScrapperBroadcastReceiver.sendProgress(this, serviceProgres, 100)

        // Recording the id ends the retry loop for this collection, and the release lets the
        // worker continue.
        successColections.add(currentCollecitons)
        wholeCollectionsSemaphore.release()
    }

    override fun onFailureGetSticker(message: String, code: Int) {
        try {
            // Waits five seconds before releasing, which spaces out the retries of a failing
            // collection.
            Thread.sleep(5000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        wholeCollectionsSemaphore.release()
    }

    /**
     * Uses the same five-second back-off for client exceptions; the exception itself is not
     * inspected.
     */
    override fun onFailureClient(e: Exception) {
        try {
            Thread.sleep(5000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        wholeCollectionsSemaphore.release()
    }

    companion object {
        private const val EXTRA_ACTION = "EXTRA_ACTION"
        private const val ACTION_GET_PROGRESS = "ACTION_GET_PROGRESS"

        private const val MAX_COLLECTION_PROGRESS = 10

        /**
         * Fetched in this order, and each one must succeed before the next is requested.
         */
        private val collections = arrayOf(
            "W31o0VgPrg",
            "9pKwKlY3kd",
            "EfoyZ0AL4c",
            "QbkU1IJL63",
            "m40RnKvDSQ",
            "M8ClRUvSNy",
            "ikZjCI2U0Y")

        @JvmStatic
        fun start(context: Context?) {
            Log.e("StickerScrapper", "Service start")
            val intent = Intent(context, StickerScrapperService::class.java)
            context?.startService(intent)
        }

        @JvmStatic
        fun stop(context: Context?) {
            val intent = Intent(context, StickerScrapperService::class.java)
            context?.stopService(intent)
        }

        @JvmStatic
        fun getProgress(context: Context?) {
            // If the service is not running, this creates it, but onStartCommand only broadcasts
            // the progress.
            val intent = Intent(context, StickerScrapperService::class.java)
            intent.putExtra(EXTRA_ACTION, ACTION_GET_PROGRESS)
            context?.startService(intent)
        }
    }
}
