/*
 * Fades and shrinks ViewPager pages by their offset from the centre, and hides any page more than
 * one page width away.
 */
package id.jalvevio.android.ui.media.gallery.utils;

import android.view.View;

import android.support.v4.view.ViewPager;

public final class EmojiPageTransformer implements ViewPager.PageTransformer {
  private static final float MIN_SCALE = 0.9f;
  private static final float MIN_ALPHA = 0.1f;

  @Override
  public void transformPage(View page, float position) {
    if (position < -1) {
      page.setAlpha(0);
    } else if (position <= 1) {
      // At position 0.05 the scale is 0.95; from 0.1 outward it stays at MIN_SCALE 0.9, while
      // alpha keeps falling until 0.1.
      page.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(position)));
      page.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
      page.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
    } else {
      page.setAlpha(0);
    }
  }
}
