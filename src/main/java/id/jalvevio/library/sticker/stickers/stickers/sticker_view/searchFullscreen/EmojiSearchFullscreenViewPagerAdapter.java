/*
 * Pager adapter with two fixed tabs, sticker search and package search, both sharing the sticker
 * click listener. The two fragments are built once in the constructor and the same instances are
 * returned on every getItem call.
 */
package id.jalvevio.library.sticker.stickers.stickers.sticker_view.searchFullscreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerGridViewHolder;

public class EmojiSearchFullscreenViewPagerAdapter extends FragmentPagerAdapter {
    private SearchStickerFullscreen searchStickerFullscreen;
    private SearchPackageFullscreen searchPackageFullscreen;

    public EmojiSearchFullscreenViewPagerAdapter(FragmentManager fragmentManager, EmojiFragmentStickerGridViewHolder.StickerClickListener stickerClickListener) {
        // Only the visible page is moved to the resumed state; the other fragment stays started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Both fragments are created up front and reused, so any state they hold lives as long as
        // the adapter.
        searchStickerFullscreen = new SearchStickerFullscreen(stickerClickListener);
        searchPackageFullscreen = new SearchPackageFullscreen(stickerClickListener);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return searchStickerFullscreen;
            case 1:
                return searchPackageFullscreen;
            default:
                // Unreachable while getCount stays at 2; a larger count would hand the pager null.
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Sticker";
            case 1:
                return "Package";
            default:
                return "";
        }
    }
}
