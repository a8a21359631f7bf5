/*
 * Holds the views of one carousel card: an image, a title, a description and a container for
 * buttons. The static factories either inflate chat_carousel_item_item or bind a view already
 * inflated from it. Every factory ends in a library call keyed by that layout id, so the views it
 * hands back always come from that layout's structure.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class ChatCarouselItemItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView carouselDescription;

  @NonNull
  public final ImageView carouselImg;

  @NonNull
  public final TextView carouselTitle;

  protected ChatCarouselItemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsContainer, CardView card, TextView carouselDescription, ImageView carouselImg,
      TextView carouselTitle) {
    // The implementation passes 0 as the local field count because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.card = card;
    this.carouselDescription = carouselDescription;
    this.carouselImg = carouselImg;
    this.carouselTitle = carouselTitle;
  }

  @NonNull
  public static ChatCarouselItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatCarouselItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a given root only supplies layout parameters to the card.
    return ViewDataBinding.<ChatCarouselItemItemBinding>inflateInternal(inflater, R.layout.chat_carousel_item_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatCarouselItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatCarouselItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the card is returned detached and without parent layout parameters.
    return ViewDataBinding.<ChatCarouselItemItemBinding>inflateInternal(inflater, R.layout.chat_carousel_item_item, null, false, component);
  }

  public static ChatCarouselItemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatCarouselItemItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that was inflated from chat_carousel_item_item.
    return (ChatCarouselItemItemBinding)bind(component, view, R.layout.chat_carousel_item_item);
  }
}
