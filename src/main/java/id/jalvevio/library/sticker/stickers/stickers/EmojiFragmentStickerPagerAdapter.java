/*
 * Supplies a ViewPager with fifteen pages, using sticker views that are built once in the
 * constructor and reused rather than recreated. Each page view gets the same click listener, and
 * every one except the recent view also gets the shared recent view. loadStickers runs each page's
 * init and then binds the scraper broadcast receiver. Progress and completion callbacks from that
 * receiver go to every entry in progressViewList. stopScrapper removes the binding and stops the
 * scraper service.
 */
package id.jalvevio.library.sticker.stickers.stickers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import id.jalvevio.library.sticker.db.StickerScrapperBroadcastReceiver;
import id.jalvevio.library.sticker.db.StickerScrapperService;
import id.jalvevio.library.sticker.stickers.JalveVioEmojiPopupFix;
import id.jalvevio.library.sticker.stickers.stickers.sticker_view.ProgressView;
import id.jalvevio.library.sticker.stickers.stickers.sticker_view.StickerRecentView;
import id.jalvevio.library.sticker.stickers.stickers.sticker_view.StickerRecommendedView;
import id.jalvevio.library.sticker.stickers.stickers.sticker_view.StickerSearchView;
import id.jalvevio.library.sticker.stickers.stickers.sticker_view.StickerTrendingView;
import id.jalvevio.library.sticker.stickers.stickers.sticker_view.StickerView;

import java.util.ArrayList;
import java.util.List;

public class EmojiFragmentStickerPagerAdapter extends PagerAdapter implements StickerScrapperBroadcastReceiver.Listener {

    public interface reloadListener {
        void getRecentSticker();
    }

    Context mContext;
    EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener;

    JalveVioEmojiPopupFix mEmojiPopupFix;

    /**
     * Null whenever no receiver is bound. initService binds only while it is null, and
     * stopScrapper resets it to null, so a later initService can bind again.
     */
    private BroadcastReceiver broadcastReceiver;
    List<ProgressView> progressViewList = new ArrayList<>();

    StickerSearchView searchView;
    StickerRecentView recentView;
    StickerRecommendedView recommendedView;
    StickerTrendingView trendingView;

    StickerView
            chattaView, droidView, fajaView, healthyView, alimView, zookizView, coronaView,
            zookizWorkLiveView, stickerKikiPuyoView, stickerZookizFallInloveView, stickerRaditView, stickerAnyaView;

    public EmojiFragmentStickerPagerAdapter(Context mContext, EmojiFragmentStickerGridViewHolder.StickerClickListener StickerClickListener, JalveVioEmojiPopupFix EmojiPopupFix, Boolean isService) {
        this.mContext = mContext;
        this.mEmojiPopupFix = EmojiPopupFix;
        this.mEStickerClickListener = StickerClickListener;
        // Built first because each of the other page views takes it as a constructor argument.
        recentView = new StickerRecentView(mContext, mEStickerClickListener);
        recommendedView = new StickerRecommendedView(mContext, mEStickerClickListener, recentView, isService);
        trendingView = new StickerTrendingView(mContext, mEStickerClickListener, recentView, isService);

        searchView = new StickerSearchView(mContext, mEStickerClickListener, recentView, isService);

        // Each plain StickerView differs only in the string key passed here; everything else it
        // receives is shared with the other pages.
        chattaView = new StickerView(mContext, mEStickerClickListener, recentView, "9pKwKlY3kd", isService);
        droidView = new StickerView(mContext, mEStickerClickListener, recentView, "QbkU1IJL63", isService);
        fajaView = new StickerView(mContext, mEStickerClickListener, recentView, "m40RnKvDSQ", isService);
        healthyView = new StickerView(mContext, mEStickerClickListener, recentView, "M8ClRUvSNy", isService);
        alimView = new StickerView(mContext, mEStickerClickListener, recentView, "W31o0VgPrg", isService);
        zookizView = new StickerView(mContext, mEStickerClickListener, recentView, "ikZjCI2U0Y", isService);
        coronaView = new StickerView(mContext, mEStickerClickListener, recentView, "EfoyZ0AL4c", isService);
        zookizWorkLiveView = new StickerView(mContext, mEStickerClickListener, recentView, "ivkG3fD2NR", isService);
        stickerKikiPuyoView = new StickerView(mContext, mEStickerClickListener, recentView, "UhvQkP1FjL", isService);
        stickerZookizFallInloveView = new StickerView(mContext, mEStickerClickListener, recentView, "5r1CSgpT2V", isService);
        stickerRaditView = new StickerView(mContext, mEStickerClickListener, recentView, "KZg3FephAU", isService);
        stickerAnyaView = new StickerView(mContext, mEStickerClickListener, recentView, "X9ZVrb2yCd", isService);

        // In service mode the receiver is bound right away; otherwise binding waits until
        // loadStickers, which calls initService whatever isService was.
        if (isService) {
            initService();
        }

    }

    private void initService() {

        // Guards against binding a second receiver when both the constructor and loadStickers call
        // this method.
        if (broadcastReceiver == null) {
            broadcastReceiver = StickerScrapperBroadcastReceiver.bind(mContext, this);
        }
        // Runs even when the receiver was already bound, so each call asks StickerScrapperService
        // for progress again.
        StickerScrapperService.getProgress(mContext);
    }

    /**
     * Calls init on every page view except recentView, which has no init call here, and then binds
     * the scraper receiver.
     */
    public void loadStickers() {
        recommendedView.init();
        trendingView.init();
        searchView.init();
        chattaView.init();
        droidView.init();
        fajaView.init();
        healthyView.init();
        alimView.init();
        zookizView.init();
        coronaView.init();
        zookizWorkLiveView.init();
        stickerKikiPuyoView.init();
        stickerZookizFallInloveView.init();
        stickerRaditView.init();
        stickerAnyaView.init();

        initService();
    }

    @Override
    public int getCount() {
        // Must match the positions handled in instantiateItem, which are 0 to 14; adding or
        // removing a page means changing both places together.
        return 15;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        LinearLayout layout;

        // Maps a pager position to a prebuilt view, for example position 4 to stickerRaditView.
        // The default branch is reached only for positions outside 0 to 14.
        switch (position) {
            case 0:
                layout = searchView;
                break;
            case 1:
                layout = recentView;
                break;
            case 2:
                layout = recommendedView;
                break;
            case 3:
                layout = trendingView;
                break;
            case 4:
                layout = stickerRaditView;
                break;
            case 5:
                layout = stickerAnyaView;
                break;
            case 6:
                layout = chattaView;
                break;
            case 7:
                layout = healthyView;
                break;
            case 8:
                layout = zookizView;
                break;
            case 9:
                layout = stickerKikiPuyoView;
                break;
            case 10:
                layout = stickerZookizFallInloveView;
                break;
            case 11:
                layout = zookizWorkLiveView;
                break;
            case 12:
                layout = fajaView;
                break;
            case 13:
                layout = alimView;
                break;
            case 14:
                layout = droidView;
                break;
            default:
                layout = chattaView;
                break;
        }

        ((ViewPager) container).addView(layout);

        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the field still holds it, so it is reused when the page is
        // instantiated again.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    public void stopScrapper(Context context) {
        if (broadcastReceiver != null) {
            // The unregister uses mContext, while the service stop below uses the context passed
            // in. Clearing the field lets a later initService bind again.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        StickerScrapperService.stop(context);
    }

    @Override
    public void onGetStickerDone() {
        // Completion sets every progress view to 100 with the done flag true.
        for (ProgressView progressView : progressViewList) {
            progressView.updateProgress(true, 100);
        }
    }

    @Override
    public void onGetProgress(int stickers, int tags) {
        // A sticker count of zero is ignored, and the tags count is never read.
        if (stickers != 0) {

            for (ProgressView view : progressViewList) {
                // The check is true only for counts below 10, and then the raw count is passed on:
                // 5 gives updateProgress(false, 5), while 10 or more gives 100.
                if (stickers * 10 < 100) {
                    view.updateProgress(false, stickers);
                } else {
                    view.updateProgress(false, 100);
                }

            }
        }
    }
}
