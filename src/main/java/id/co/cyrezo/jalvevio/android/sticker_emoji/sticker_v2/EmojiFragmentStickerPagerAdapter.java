/*
 * Supplies a ViewPager with ten sticker pages, each a LinearLayout-based view built once in the
 * constructor and handed back whenever the pager asks for its position. The recent-stickers view
 * is created first and passed to each of the other views it constructs, and every view receives
 * the same sticker click listener. The search view is the only one that also receives the popup
 * object. Pages are added to the container in instantiateItem and removed in destroyItem, and the
 * page key the pager tracks is the view itself.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import id.co.cyrezo.jalvevio.android.sticker_emoji.JalveVioEmojiPopupFix;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerAlimView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerChattaView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerCoronaView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerDroidView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerFajaView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerHealthyView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerRecentView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerRecommendedView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerSearchView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerTrendingView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerZookizView;

public class EmojiFragmentStickerPagerAdapter extends PagerAdapter {

    Context mContext;
    JalveVioEmojiPopupFix mEmojiPopupFix;
    /**
     * Each page is a single long-lived instance, so the pager gets the same object back every time
     * it revisits that position.
     */
    StickerRecentView recentView;
    StickerRecommendedView recommendedView;
    StickerChattaView chattaView;
    StickerTrendingView trendingView;
    StickerDroidView droidView;
    StickerFajaView fajaView;
    StickerCoronaView coronaView;
    StickerSearchView searchView;
    StickerHealthyView healthyView;
    StickerAlimView alimView;
    StickerZookizView zookizView;
    /**
     * Shared by every page view, so a sticker click on any page reaches the same listener.
     */
    EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener;

    public interface reloadListener {
        void getRecentSticker();
    }

    public EmojiFragmentStickerPagerAdapter(Context mContext, EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener, JalveVioEmojiPopupFix mEmojiPopupFix) {
        this.mContext = mContext;
        this.mEmojiPopupFix = mEmojiPopupFix;
        this.mEStickerClickListener = mEStickerClickListener;
        // Must be built before the other views because each of their constructors takes it as an
        // argument.
        recentView = new StickerRecentView(mContext, mEStickerClickListener);
        recommendedView = new StickerRecommendedView(mContext, mEStickerClickListener, recentView);
        chattaView = new StickerChattaView(mContext, mEStickerClickListener, recentView);
        trendingView = new StickerTrendingView(mContext, mEStickerClickListener, recentView);
        droidView = new StickerDroidView(mContext, mEStickerClickListener, recentView);
        fajaView = new StickerFajaView(mContext, mEStickerClickListener, recentView);
        coronaView = new StickerCoronaView(mContext, mEStickerClickListener, recentView);
        // Unlike the other pages, the search view also gets the popup object.
        searchView = new StickerSearchView(mContext, mEStickerClickListener, recentView, mEmojiPopupFix);
        healthyView = new StickerHealthyView(mContext, mEStickerClickListener, recentView);
        alimView = new StickerAlimView(mContext, mEStickerClickListener, recentView);
        zookizView = new StickerZookizView(mContext, mEStickerClickListener, recentView);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout linearLayout;
        // Fixed position-to-page mapping: search first, then recent, then recommended, and so on;
        // any position outside 0 to 9 falls back to the chatta view.
        switch (position) {
            case 0:
                linearLayout = searchView;
                break;
            case 1:
                linearLayout = recentView;
                break;
            case 2:
                linearLayout = recommendedView;
                break;
            case 3:
                linearLayout = trendingView;
                break;
            case 4:
                linearLayout = chattaView;
                break;
            case 5:
                linearLayout = healthyView;
                break;
            case 6:
                linearLayout = zookizView;
                break;
            case 7:
                linearLayout = fajaView;
                break;
            case 8:
                linearLayout = alimView;
                break;
            case 9:
                linearLayout = droidView;
                break;
            default:
                linearLayout = chattaView;
        }
        ((ViewPager) container).addView(linearLayout);
        // Returning the view itself as the page key is what lets isViewFromObject compare by
        // identity.
        return linearLayout;
    }

    @Override
    public int getCount() {
        // Must match the switch cases 0 to 9 in instantiateItem; raising it without adding cases
        // makes the new positions show the chatta view.
        return 10;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // Every page reports an empty title, so any attached tab strip shows no text.
        return "";
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the reused view so a later instantiateItem can add it again without a parent
        // conflict.
        container.removeView((View) object);
    }

}
