/*
 * Pages two fixed fragments in a ViewPager: position 0 shows the recent-stickers fragment and
 * position 1 the recommended one. Both are created once with the adapter, and getItem hands back
 * those same instances on every call.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class EmojiFragmentStickerViewPagerAdapter extends FragmentPagerAdapter {

    private EmojiFragmentRecentSticker mEmojiFragmentRecentSticker;
    private EmojiFragmentRecommendSticker mEmojiFragmentRecommendSticker;


    public EmojiFragmentStickerViewPagerAdapter(@NonNull FragmentManager fm) {
        // With this behaviour only the page on screen is moved to RESUMED, and the other fragment
        // stays at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mEmojiFragmentRecentSticker = new EmojiFragmentRecentSticker();
        this.mEmojiFragmentRecommendSticker = new EmojiFragmentRecommendSticker();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return mEmojiFragmentRecentSticker;
            case 1:
                return mEmojiFragmentRecommendSticker;
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets the same title, whatever its position.
        return "123";
    }
}
