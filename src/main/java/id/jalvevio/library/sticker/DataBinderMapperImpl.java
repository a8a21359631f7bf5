/*
 * Connects sixteen layout resources to their generated binding classes so the androidx
 * data-binding runtime can turn an inflated view into a typed binding object. getDataBinder first
 * translates a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small local number. It
 * then checks that the root view carries the tag string expected for that layout and constructs
 * the matching binding implementation. getLayoutId runs the other way, from a tag string back to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString reads property names from
 * InnerBrLookup. All three tables are static, filled once in static initializers, and only read
 * afterwards.
 */
package id.jalvevio.library.sticker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.library.sticker.databinding.EmojiBottomContainerBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerChattaBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerPackageItemBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerRecentBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerRecommendBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerSearchBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerSingleItemBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerSingleItemLoadingBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerTagsItemBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerTrendingBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiFailedLoadBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiFullscreenPackageBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiFullscreenStickerBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiLoaderBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiStickerSearchFullscreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 16 and are all positive on purpose: SparseIntArray.get returns 0
   * for a missing key, so 0 can only mean a layout this mapper does not know.
   */
  private static final int LAYOUT_EMOJIBOTTOMCONTAINER = 1;

  private static final int LAYOUT_EMOJIBOTTOMSTICKER = 2;

  private static final int LAYOUT_EMOJIBOTTOMSTICKERCHATTA = 3;

  private static final int LAYOUT_EMOJIBOTTOMSTICKERPACKAGEITEM = 4;

  private static final int LAYOUT_EMOJIBOTTOMSTICKERRECENT = 5;

  private static final int LAYOUT_EMOJIBOTTOMSTICKERRECOMMEND = 6;

  private static final int LAYOUT_EMOJIBOTTOMSTICKERSEARCH = 7;

  private static final int LAYOUT_EMOJIBOTTOMSTICKERSINGLEITEM = 8;

  private static final int LAYOUT_EMOJIBOTTOMSTICKERSINGLEITEMLOADING = 9;

  private static final int LAYOUT_EMOJIBOTTOMSTICKERTAGSITEM = 10;

  private static final int LAYOUT_EMOJIBOTTOMSTICKERTRENDING = 11;

  private static final int LAYOUT_EMOJIFAILEDLOAD = 12;

  private static final int LAYOUT_EMOJIFULLSCREENPACKAGE = 13;

  private static final int LAYOUT_EMOJIFULLSCREENSTICKER = 14;

  private static final int LAYOUT_EMOJILOADER = 15;

  private static final int LAYOUT_EMOJISTICKERSEARCHFULLSCREEN = 16;

  /**
   * Maps an R.layout resource id to one of the local numbers above. The initial capacity of 16
   * equals the number of entries, so filling it does not grow the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout needs three matching pieces: a put here, a case in the single-view getDataBinder
    // switch, and a tag entry in InnerLayoutIdLookup. Without the put, getDataBinder returns null
    // for that layout, and without the tag entry, getLayoutId returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_container, LAYOUT_EMOJIBOTTOMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker, LAYOUT_EMOJIBOTTOMSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_chatta, LAYOUT_EMOJIBOTTOMSTICKERCHATTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_package_item, LAYOUT_EMOJIBOTTOMSTICKERPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_recent, LAYOUT_EMOJIBOTTOMSTICKERRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_recommend, LAYOUT_EMOJIBOTTOMSTICKERRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_search, LAYOUT_EMOJIBOTTOMSTICKERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_single_item, LAYOUT_EMOJIBOTTOMSTICKERSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_single_item_loading, LAYOUT_EMOJIBOTTOMSTICKERSINGLEITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_tags_item, LAYOUT_EMOJIBOTTOMSTICKERTAGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_trending, LAYOUT_EMOJIBOTTOMSTICKERTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_failed_load, LAYOUT_EMOJIFAILEDLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_fullscreen_package, LAYOUT_EMOJIFULLSCREENPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_fullscreen_sticker, LAYOUT_EMOJIFULLSCREENSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_loader, LAYOUT_EMOJILOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_sticker_search_fullscreen, LAYOUT_EMOJISTICKERSEARCHFULLSCREEN);
  }

  /**
   * Builds a binding for one root view. Choosing the class takes two lookups: resource id to local
   * number, then local number to the case whose tag must match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module is not in the table, so this yields 0. The whole branch is
    // skipped and the method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the id is known to belong here. A known layout with a null
      // tag fails hard with a RuntimeException rather than quietly returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name wrapped as "layout/<name>_0". For
      // example, LAYOUT_EMOJILOADER with the tag "layout/emoji_loader_1" fails the equals check
      // and throws an IllegalArgumentException that includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_EMOJIBOTTOMCONTAINER: {
          // The constant string goes first in equals, so a non-String tag object simply compares
          // false and ends in the exception below, not a ClassCastException.
          if ("layout/emoji_bottom_container_0".equals(tag)) {
            return new EmojiBottomContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_container is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKER: {
          if ("layout/emoji_bottom_sticker_0".equals(tag)) {
            return new EmojiBottomStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERCHATTA: {
          if ("layout/emoji_bottom_sticker_chatta_0".equals(tag)) {
            return new EmojiBottomStickerChattaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_chatta is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERPACKAGEITEM: {
          if ("layout/emoji_bottom_sticker_package_item_0".equals(tag)) {
            return new EmojiBottomStickerPackageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_package_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERRECENT: {
          if ("layout/emoji_bottom_sticker_recent_0".equals(tag)) {
            return new EmojiBottomStickerRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERRECOMMEND: {
          if ("layout/emoji_bottom_sticker_recommend_0".equals(tag)) {
            return new EmojiBottomStickerRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERSEARCH: {
          if ("layout/emoji_bottom_sticker_search_0".equals(tag)) {
            return new EmojiBottomStickerSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_search is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERSINGLEITEM: {
          if ("layout/emoji_bottom_sticker_single_item_0".equals(tag)) {
            return new EmojiBottomStickerSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERSINGLEITEMLOADING: {
          if ("layout/emoji_bottom_sticker_single_item_loading_0".equals(tag)) {
            return new EmojiBottomStickerSingleItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_single_item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERTAGSITEM: {
          if ("layout/emoji_bottom_sticker_tags_item_0".equals(tag)) {
            return new EmojiBottomStickerTagsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_tags_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERTRENDING: {
          if ("layout/emoji_bottom_sticker_trending_0".equals(tag)) {
            return new EmojiBottomStickerTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIFAILEDLOAD: {
          if ("layout/emoji_failed_load_0".equals(tag)) {
            return new EmojiFailedLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_failed_load is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIFULLSCREENPACKAGE: {
          if ("layout/emoji_fullscreen_package_0".equals(tag)) {
            return new EmojiFullscreenPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_fullscreen_package is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIFULLSCREENSTICKER: {
          if ("layout/emoji_fullscreen_sticker_0".equals(tag)) {
            return new EmojiFullscreenStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_fullscreen_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJILOADER: {
          if ("layout/emoji_loader_0".equals(tag)) {
            return new EmojiLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJISTICKERSEARCHFULLSCREEN: {
          if ("layout/emoji_sticker_search_fullscreen_0".equals(tag)) {
            return new EmojiStickerSearchFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_sticker_search_fullscreen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Every local number from 1 to 16
    // has a case that either returns or throws, so a known id never falls through to here.
    return null;
  }

  /**
   * Variant that takes several root views. A null or empty array returns null before any lookup.
   * For a known id, only views[0] is checked for a non-null tag, and the method returns null on
   * every path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into a layout resource id. For example, "layout/emoji_loader_0" gives
   * R.layout.emoji_loader, while a null tag or any unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. This null is tested before unboxing, because
    // unboxing null would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding property id in InnerBrLookup: 0 gives "_all" and 1 gives
   * "progress". Any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call, holding a fresh instance of the base-adapters
   * mapper. The runtime can then also use the mappings of that library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the Java runtime first initializes it when sKeys is read, which here
   * is inside convertBrIdToString. The two entries use keys 0 and 1, which matches the capacity of
   * 2.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "progress");
    }
  }

  /**
   * Must list exactly the tag strings that getDataBinder compares against, each paired with its
   * own resource id. If a tag differs by one character between the two places, the layout's tag
   * passes getDataBinder but getLayoutId returns 0 for it, or the other way round.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the sixteen tags below, one per layout. It is built on the first call to
     * getLayoutId with a non-null tag, because only that path reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/emoji_bottom_container_0", R.layout.emoji_bottom_container);
      sKeys.put("layout/emoji_bottom_sticker_0", R.layout.emoji_bottom_sticker);
      sKeys.put("layout/emoji_bottom_sticker_chatta_0", R.layout.emoji_bottom_sticker_chatta);
      sKeys.put("layout/emoji_bottom_sticker_package_item_0", R.layout.emoji_bottom_sticker_package_item);
      sKeys.put("layout/emoji_bottom_sticker_recent_0", R.layout.emoji_bottom_sticker_recent);
      sKeys.put("layout/emoji_bottom_sticker_recommend_0", R.layout.emoji_bottom_sticker_recommend);
      sKeys.put("layout/emoji_bottom_sticker_search_0", R.layout.emoji_bottom_sticker_search);
      sKeys.put("layout/emoji_bottom_sticker_single_item_0", R.layout.emoji_bottom_sticker_single_item);
      sKeys.put("layout/emoji_bottom_sticker_single_item_loading_0", R.layout.emoji_bottom_sticker_single_item_loading);
      sKeys.put("layout/emoji_bottom_sticker_tags_item_0", R.layout.emoji_bottom_sticker_tags_item);
      sKeys.put("layout/emoji_bottom_sticker_trending_0", R.layout.emoji_bottom_sticker_trending);
      sKeys.put("layout/emoji_failed_load_0", R.layout.emoji_failed_load);
      sKeys.put("layout/emoji_fullscreen_package_0", R.layout.emoji_fullscreen_package);
      sKeys.put("layout/emoji_fullscreen_sticker_0", R.layout.emoji_fullscreen_sticker);
      sKeys.put("layout/emoji_loader_0", R.layout.emoji_loader);
      sKeys.put("layout/emoji_sticker_search_fullscreen_0", R.layout.emoji_sticker_search_fullscreen);
    }
  }
}
