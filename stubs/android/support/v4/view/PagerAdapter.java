// Stand-in for the support library's android.support.v4.view.PagerAdapter (not served), the base
// of com.vanniktech:emoji 0.6.0's EmojiPagerAdapter: the androidx PagerAdapter under the old name.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
