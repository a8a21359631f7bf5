/*
 * Turns an Android layout resource id plus an inflated view into the matching data-binding object
 * for the sticker and emoji screens, and answers the reverse lookups the data-binding runtime asks
 * for. Three tables must agree: INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id to a small local
 * number, the switch in getDataBinder maps that number to a binding class after checking the
 * view's tag, and InnerLayoutIdLookup maps the tag string back to the R.layout id. Adding or
 * renaming a layout means changing all three together. Lookups this class cannot answer return
 * null or 0 rather than throwing, and collectDependencies supplies a further mapper to be
 * consulted as well.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.library.sticker.databinding.EmojiBottomContainerBindingImpl;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomEmojiBindingImpl;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerAlimBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerChattaBindingImpl;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerContainerBindingImpl;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerCoronaBindingImpl;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerDroidBindingImpl;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerFajaBindingImpl;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerFragmentContainerBindingImpl;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerHealthyBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerPackageItemBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerRecentBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerRecommendBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerSearchBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerSingleItemBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerSingleItemLoadingBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerTagsItemBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerTrendingBindingImpl;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerZookizBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiFailedLoadBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiFullscreenPackageBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiFullscreenStickerBindingImpl;
import id.jalvevio.library.sticker.databinding.EmojiStickerSearchFullscreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local layout numbers run densely from 1 to 24, one per layout, and are used only as switch
   * labels; 0 is never used because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of ours".
   */
  private static final int LAYOUT_EMOJIBOTTOMCONTAINER = 1;
  
  private static final int LAYOUT_EMOJIBOTTOMEMOJI = 2;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKER = 3;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERALIM = 4;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERCHATTA = 5;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERCONTAINER = 6;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERCORONA = 7;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERDROID = 8;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERFAJA = 9;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERFRAGMENTCONTAINER = 10;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERHEALTHY = 11;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERPACKAGEITEM = 12;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERRECENT = 13;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERRECOMMEND = 14;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERSEARCH = 15;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERSINGLEITEM = 16;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERSINGLEITEMLOADING = 17;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERTAGSITEM = 18;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERTRENDING = 19;
  
  private static final int LAYOUT_EMOJIBOTTOMSTICKERZOOKIZ = 20;
  
  private static final int LAYOUT_EMOJIFAILEDLOAD = 21;
  
  private static final int LAYOUT_EMOJIFULLSCREENPACKAGE = 22;
  
  private static final int LAYOUT_EMOJIFULLSCREENSTICKER = 23;
  
  private static final int LAYOUT_EMOJISTICKERSEARCHFULLSCREEN = 24;
  
  /**
   * Maps R.layout resource ids, which are large values assigned in R, to the local numbers 1 to
   * 24; the initial capacity of 24 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);
  
  static {
    // Each put pairs a layout resource with its local number; a layout missing here makes
    // getDataBinder return null for it even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_container, LAYOUT_EMOJIBOTTOMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_emoji, LAYOUT_EMOJIBOTTOMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker, LAYOUT_EMOJIBOTTOMSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_alim, LAYOUT_EMOJIBOTTOMSTICKERALIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_chatta, LAYOUT_EMOJIBOTTOMSTICKERCHATTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_container, LAYOUT_EMOJIBOTTOMSTICKERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_corona, LAYOUT_EMOJIBOTTOMSTICKERCORONA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_droid, LAYOUT_EMOJIBOTTOMSTICKERDROID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_faja, LAYOUT_EMOJIBOTTOMSTICKERFAJA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_fragment_container, LAYOUT_EMOJIBOTTOMSTICKERFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_healthy, LAYOUT_EMOJIBOTTOMSTICKERHEALTHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_package_item, LAYOUT_EMOJIBOTTOMSTICKERPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_recent, LAYOUT_EMOJIBOTTOMSTICKERRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_recommend, LAYOUT_EMOJIBOTTOMSTICKERRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_search, LAYOUT_EMOJIBOTTOMSTICKERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_single_item, LAYOUT_EMOJIBOTTOMSTICKERSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_single_item_loading, LAYOUT_EMOJIBOTTOMSTICKERSINGLEITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_tags_item, LAYOUT_EMOJIBOTTOMSTICKERTAGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_trending, LAYOUT_EMOJIBOTTOMSTICKERTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_bottom_sticker_zookiz, LAYOUT_EMOJIBOTTOMSTICKERZOOKIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_failed_load, LAYOUT_EMOJIFAILEDLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_fullscreen_package, LAYOUT_EMOJIFULLSCREENPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_fullscreen_sticker, LAYOUT_EMOJIFULLSCREENSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_sticker_search_fullscreen, LAYOUT_EMOJISTICKERSEARCHFULLSCREEN);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout id that is not in the table, such as a layout
    // belonging to another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown layout with an untagged view still
      // falls through to return null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a binding, so this fails
        // hard rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows the same pattern: an exact, case-sensitive equals on the tag, then
        // either a new binding wrapping the view or an IllegalArgumentException naming the layout
        // and the tag actually received.
        case  LAYOUT_EMOJIBOTTOMCONTAINER: {
          if("layout/emoji_bottom_container_0".equals(tag)) {
            // EmojiBottomContainerBindingImpl is imported from the
            // id.jalvevio.library.sticker.databinding package, while several other bindings here
            // come from this app's own databinding package.
            return new EmojiBottomContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_container is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMEMOJI: {
          if("layout/emoji_bottom_emoji_0".equals(tag)) {
            return new EmojiBottomEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKER: {
          if("layout/emoji_bottom_sticker_0".equals(tag)) {
            // The tag carries a "_0" suffix, so a view tagged "layout/emoji_bottom_sticker_1"
            // would reach this case and throw, because only the exact "_0" string is accepted.
            return new EmojiBottomStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERALIM: {
          if("layout/emoji_bottom_sticker_alim_0".equals(tag)) {
            return new EmojiBottomStickerAlimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_alim is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERCHATTA: {
          if("layout/emoji_bottom_sticker_chatta_0".equals(tag)) {
            return new EmojiBottomStickerChattaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_chatta is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERCONTAINER: {
          if("layout/emoji_bottom_sticker_container_0".equals(tag)) {
            // emoji_bottom_sticker_container and emoji_bottom_sticker_fragment_container are
            // separate layouts with separate numbers, 6 and 10, and their tags must not be
            // swapped.
            return new EmojiBottomStickerContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_container is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERCORONA: {
          if("layout/emoji_bottom_sticker_corona_0".equals(tag)) {
            return new EmojiBottomStickerCoronaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_corona is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERDROID: {
          if("layout/emoji_bottom_sticker_droid_0".equals(tag)) {
            return new EmojiBottomStickerDroidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_droid is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERFAJA: {
          if("layout/emoji_bottom_sticker_faja_0".equals(tag)) {
            return new EmojiBottomStickerFajaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_faja is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERFRAGMENTCONTAINER: {
          if("layout/emoji_bottom_sticker_fragment_container_0".equals(tag)) {
            // Constructing the binding ties it to the passed view and component; nothing is
            // cached, so each call creates a fresh binding object.
            return new EmojiBottomStickerFragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERHEALTHY: {
          if("layout/emoji_bottom_sticker_healthy_0".equals(tag)) {
            return new EmojiBottomStickerHealthyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_healthy is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERPACKAGEITEM: {
          if("layout/emoji_bottom_sticker_package_item_0".equals(tag)) {
            return new EmojiBottomStickerPackageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_package_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERRECENT: {
          if("layout/emoji_bottom_sticker_recent_0".equals(tag)) {
            return new EmojiBottomStickerRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERRECOMMEND: {
          if("layout/emoji_bottom_sticker_recommend_0".equals(tag)) {
            return new EmojiBottomStickerRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERSEARCH: {
          if("layout/emoji_bottom_sticker_search_0".equals(tag)) {
            return new EmojiBottomStickerSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_search is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERSINGLEITEM: {
          if("layout/emoji_bottom_sticker_single_item_0".equals(tag)) {
            return new EmojiBottomStickerSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERSINGLEITEMLOADING: {
          if("layout/emoji_bottom_sticker_single_item_loading_0".equals(tag)) {
            // The loading variant of the single item has its own layout number, 17, distinct from
            // the plain single item's 16, so the two cannot share a tag.
            return new EmojiBottomStickerSingleItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_single_item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERTAGSITEM: {
          if("layout/emoji_bottom_sticker_tags_item_0".equals(tag)) {
            return new EmojiBottomStickerTagsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_tags_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERTRENDING: {
          if("layout/emoji_bottom_sticker_trending_0".equals(tag)) {
            return new EmojiBottomStickerTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIBOTTOMSTICKERZOOKIZ: {
          if("layout/emoji_bottom_sticker_zookiz_0".equals(tag)) {
            return new EmojiBottomStickerZookizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_bottom_sticker_zookiz is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIFAILEDLOAD: {
          if("layout/emoji_failed_load_0".equals(tag)) {
            // emoji_failed_load is layout number 21; like every other case, its binding is built
            // only when the tag matches exactly.
            return new EmojiFailedLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_failed_load is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIFULLSCREENPACKAGE: {
          if("layout/emoji_fullscreen_package_0".equals(tag)) {
            return new EmojiFullscreenPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_fullscreen_package is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIFULLSCREENSTICKER: {
          if("layout/emoji_fullscreen_sticker_0".equals(tag)) {
            return new EmojiFullscreenStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_fullscreen_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJISTICKERSEARCHFULLSCREEN: {
          if("layout/emoji_sticker_search_fullscreen_0".equals(tag)) {
            // The last local number, 24; a new layout would take 25 and need a matching put above,
            // a case here and an entry in InnerLayoutIdLookup.
            return new EmojiStickerSearchFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_sticker_search_fullscreen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every local number 1 to
    // 24 has a case that either returns or throws.
    return null;
  }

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

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for "unknown", so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // The nested holder class is initialised only on first access, so the map is built the first
    // time a tag is looked up; an unknown tag gives null, which is turned into 0 instead of being
    // unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, since the only entry in InnerBrLookup is id 0 mapped
    // to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity is 2 but only one key, 0, is stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from a view's tag string to its R.layout id. Each key must be exactly the string
   * compared in getDataBinder, and each value must be a layout present in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/emoji_bottom_container_0", R.layout.emoji_bottom_container);
      sKeys.put("layout/emoji_bottom_emoji_0", R.layout.emoji_bottom_emoji);
      sKeys.put("layout/emoji_bottom_sticker_0", R.layout.emoji_bottom_sticker);
      sKeys.put("layout/emoji_bottom_sticker_alim_0", R.layout.emoji_bottom_sticker_alim);
      sKeys.put("layout/emoji_bottom_sticker_chatta_0", R.layout.emoji_bottom_sticker_chatta);
      sKeys.put("layout/emoji_bottom_sticker_container_0", R.layout.emoji_bottom_sticker_container);
      sKeys.put("layout/emoji_bottom_sticker_corona_0", R.layout.emoji_bottom_sticker_corona);
      sKeys.put("layout/emoji_bottom_sticker_droid_0", R.layout.emoji_bottom_sticker_droid);
      sKeys.put("layout/emoji_bottom_sticker_faja_0", R.layout.emoji_bottom_sticker_faja);
      sKeys.put("layout/emoji_bottom_sticker_fragment_container_0", R.layout.emoji_bottom_sticker_fragment_container);
      sKeys.put("layout/emoji_bottom_sticker_healthy_0", R.layout.emoji_bottom_sticker_healthy);
      sKeys.put("layout/emoji_bottom_sticker_package_item_0", R.layout.emoji_bottom_sticker_package_item);
      sKeys.put("layout/emoji_bottom_sticker_recent_0", R.layout.emoji_bottom_sticker_recent);
      sKeys.put("layout/emoji_bottom_sticker_recommend_0", R.layout.emoji_bottom_sticker_recommend);
      sKeys.put("layout/emoji_bottom_sticker_search_0", R.layout.emoji_bottom_sticker_search);
      sKeys.put("layout/emoji_bottom_sticker_single_item_0", R.layout.emoji_bottom_sticker_single_item);
      sKeys.put("layout/emoji_bottom_sticker_single_item_loading_0", R.layout.emoji_bottom_sticker_single_item_loading);
      sKeys.put("layout/emoji_bottom_sticker_tags_item_0", R.layout.emoji_bottom_sticker_tags_item);
      sKeys.put("layout/emoji_bottom_sticker_trending_0", R.layout.emoji_bottom_sticker_trending);
      sKeys.put("layout/emoji_bottom_sticker_zookiz_0", R.layout.emoji_bottom_sticker_zookiz);
      sKeys.put("layout/emoji_failed_load_0", R.layout.emoji_failed_load);
      sKeys.put("layout/emoji_fullscreen_package_0", R.layout.emoji_fullscreen_package);
      sKeys.put("layout/emoji_fullscreen_sticker_0", R.layout.emoji_fullscreen_sticker);
      sKeys.put("layout/emoji_sticker_search_fullscreen_0", R.layout.emoji_sticker_search_fullscreen);
    }
  }
}
