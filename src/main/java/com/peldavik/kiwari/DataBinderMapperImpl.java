/*
 * Maps layout resources to their view binding classes for Android data binding. A static table
 * turns a resource layout id into a small local code, and getDataBinder switches on that code,
 * checking the root view's tag before it builds the binding. getLayoutId goes the other way, from
 * tag text to resource id; convertBrIdToString names binding variable ids, and collectDependencies
 * lists the mappers from other packages to be consulted as well. Both lookup tables are filled
 * once in static initializers and only read afterwards.
 */
package com.peldavik.kiwari;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldavik.kiwari.databinding.JalvevioFragmentChatsBindingImpl;
import com.peldavik.kiwari.databinding.DialogWaitingOtpBindingImpl;
import com.peldavik.kiwari.databinding.ItemPeldavikChatFileLockedBindingImpl;
import com.peldavik.kiwari.databinding.ItemPeldavikChatSftMeBindingImpl;
import com.peldavik.kiwari.databinding.ItemPeldavikChatSftSystemMessageBindingImpl;
import com.peldavik.kiwari.databinding.SftFragmentPeldavikChatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not in this table.
   */
  private static final int LAYOUT_CHATAJAFRAGMENTCHATS = 1;

  private static final int LAYOUT_DIALOGWAITINGOTP = 2;

  private static final int LAYOUT_ITEMQISCUSCHATFILELOCKED = 3;

  private static final int LAYOUT_ITEMQISCUSCHATSFTME = 4;

  private static final int LAYOUT_ITEMQISCUSCHATSFTSYSTEMMESSAGE = 5;

  private static final int LAYOUT_SFTFRAGMENTQISCUSCHAT = 6;

  /**
   * Resource layout id to local code, sized for its six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jalvevio_fragment_chats, LAYOUT_CHATAJAFRAGMENTCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_waiting_otp, LAYOUT_DIALOGWAITINGOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_peldavik_chat_file_locked, LAYOUT_ITEMQISCUSCHATFILELOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_peldavik_chat_sft_me, LAYOUT_ITEMQISCUSCHATSFTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_peldavik_chat_sft_system_message, LAYOUT_ITEMQISCUSCHATSFTSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sft_fragment_peldavik_chat, LAYOUT_SFTFRAGMENTQISCUSCHAT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here and ends in the null return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout file and its variant; a root view of a known layout without a tag
      // is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHATAJAFRAGMENTCHATS: {
          // Only the _0 variant tag is accepted; any other tag throws, e.g. a
          // jalvevio_fragment_chats root tagged layout/dialog_waiting_otp_0 fails here.
          if ("layout/jalvevio_fragment_chats_0".equals(tag)) {
            return new JalvevioFragmentChatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jalvevio_fragment_chats is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWAITINGOTP: {
          if ("layout/dialog_waiting_otp_0".equals(tag)) {
            return new DialogWaitingOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_waiting_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQISCUSCHATFILELOCKED: {
          if ("layout/item_peldavik_chat_file_locked_0".equals(tag)) {
            return new ItemPeldavikChatFileLockedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_peldavik_chat_file_locked is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQISCUSCHATSFTME: {
          if ("layout/item_peldavik_chat_sft_me_0".equals(tag)) {
            return new ItemPeldavikChatSftMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_peldavik_chat_sft_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQISCUSCHATSFTSYSTEMMESSAGE: {
          if ("layout/item_peldavik_chat_sft_system_message_0".equals(tag)) {
            return new ItemPeldavikChatSftSystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_peldavik_chat_sft_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_SFTFRAGMENTQISCUSCHAT: {
          if ("layout/sft_fragment_peldavik_chat_0".equals(tag)) {
            return new SftFragmentPeldavikChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sft_fragment_peldavik_chat is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table; a known id either returns a binding or
    // throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form returns null for a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; no case here builds a binding, so a known layout
      // with a tagged first view still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent tag gives 0 here instead of a NullPointerException from unboxing a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in the table, e.g. 12 or any negative id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the five mappers added below; each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peldavik.qisme.appmaster.DataBinderMapperImpl());
    result.add(new com.peldavik.sdk.DataBinderMapperImpl());
    result.add(new id.jalvevio.android.analytic.DataBinderMapperImpl());
    result.add(new id.co.cyrezo.jalvevio.android.sticker_emoji.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable id to variable name; ids 0 to 11 are filled, with 0 mapped to _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ready");
      sKeys.put(2, "fileName");
      sKeys.put(3, "fragment");
      sKeys.put(4, "c");
      sKeys.put(5, "sender");
      sKeys.put(6, "response");
      sKeys.put(7, "progress");
      sKeys.put(8, "allowSFT");
      sKeys.put(9, "state");
      sKeys.put(10, "locked");
      sKeys.put(11, "accept");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: each tag string maps to the layout resource id
   * whose switch case accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/jalvevio_fragment_chats_0", R.layout.jalvevio_fragment_chats);
      sKeys.put("layout/dialog_waiting_otp_0", R.layout.dialog_waiting_otp);
      sKeys.put("layout/item_peldavik_chat_file_locked_0", R.layout.item_peldavik_chat_file_locked);
      sKeys.put("layout/item_peldavik_chat_sft_me_0", R.layout.item_peldavik_chat_sft_me);
      sKeys.put("layout/item_peldavik_chat_sft_system_message_0", R.layout.item_peldavik_chat_sft_system_message);
      sKeys.put("layout/sft_fragment_peldavik_chat_0", R.layout.sft_fragment_peldavik_chat);
    }
  }
}
