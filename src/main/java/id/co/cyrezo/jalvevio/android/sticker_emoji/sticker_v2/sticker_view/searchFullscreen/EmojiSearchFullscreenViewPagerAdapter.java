/*
 * Supplies a two-page pager: position 0 is the sticker search page and position 1 the package
 * search page. Both are built once in the constructor with the same click listener, and getItem
 * returns those same instances on every call.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.searchFullscreen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerGridViewHolder;

public class EmojiSearchFullscreenViewPagerAdapter extends FragmentPagerAdapter {

    private SearchStickerFullscreen searchStickerFullscreen;
    private SearchPackageFullscreen searchPackageFullscreen;

    public EmojiSearchFullscreenViewPagerAdapter(@NonNull FragmentManager fm, EmojiFragmentStickerGridViewHolder.StickerClickListener listener) {
        // With this behaviour only the visible page is moved to the resumed state, so
        // SearchPackageFullscreen.onResume, which reloads the host's keywords, runs when that page
        // becomes current.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        searchStickerFullscreen = new SearchStickerFullscreen(listener);
        searchPackageFullscreen = new SearchPackageFullscreen(listener);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:
                return searchStickerFullscreen;

            case 1:
                return searchPackageFullscreen;

            // Positions outside 0 and 1 give null; a getCount of 2 keeps the pager from asking for
            // them.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Sticker";

            case 1:
                return "Package";

            // Titles follow the same position order as getItem.
            default:
                return "";
        }
    }

}
