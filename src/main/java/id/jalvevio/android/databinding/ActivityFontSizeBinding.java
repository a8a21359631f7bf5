/*
 * Declares the font size screen's binding: final fields for the sample chat views, the toolbar and
 * three radio buttons, plus two bindable values, a FontSizeViewModel and an int, mChekedRadio.
 * Storing those values is left to a subclass through the abstract setters, while the getters
 * return whatever mVm and mChekedRadio currently hold. The static inflate and bind methods build
 * the binding for R.layout.activity_font_size. They fill in DataBindingUtil's default component
 * when none is given.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.pengaturan.font.FontSizeViewModel;

public abstract class ActivityFontSizeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView commentTextMessage;

  @NonNull
  public final RelativeLayout commentTopIndicator;

  @NonNull
  public final RelativeLayout groupOtherChat;

  @NonNull
  public final RelativeLayout indicator;

  @NonNull
  public final RelativeLayout messageArea;

  @NonNull
  public final TextView otherTime;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton rbBesar;

  @NonNull
  public final RadioButton rbKecil;

  @NonNull
  public final RadioButton rbSedang;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView textOther;

  @NonNull
  public final TextView time;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView username;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @Bindable
  protected FontSizeViewModel mVm;

  /**
   * A primitive int, so it reads 0 until setChekedRadio stores a value.
   */
  @Bindable
  protected int mChekedRadio;

  /**
   * Stores each view passed in, in parameter order. Several parameters share a type (six
   * TextViews, four RelativeLayouts, three RadioButtons, two Views), so a swapped argument would
   * still type-check and silently bind the wrong view.
   */
  protected ActivityFontSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView checkmark, TextView commentTextMessage,
      RelativeLayout commentTopIndicator, RelativeLayout groupOtherChat, RelativeLayout indicator,
      RelativeLayout messageArea, TextView otherTime, RadioGroup radioGroup1, RadioButton rbBesar,
      RadioButton rbKecil, RadioButton rbSedang, TextView replyText, TextView textOther,
      TextView time, MaterialToolbar toolbar, TextView username, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.checkmark = checkmark;
    this.commentTextMessage = commentTextMessage;
    this.commentTopIndicator = commentTopIndicator;
    this.groupOtherChat = groupOtherChat;
    this.indicator = indicator;
    this.messageArea = messageArea;
    this.otherTime = otherTime;
    this.radioGroup1 = radioGroup1;
    this.rbBesar = rbBesar;
    this.rbKecil = rbKecil;
    this.rbSedang = rbSedang;
    this.replyText = replyText;
    this.textOther = textOther;
    this.time = time;
    this.toolbar = toolbar;
    this.username = username;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Implemented by the concrete binding; getVm returns whatever that implementation stored in mVm.
   */
  public abstract void setVm(@Nullable FontSizeViewModel vm);

  @Nullable
  public FontSizeViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by the concrete binding; getChekedRadio returns whatever that implementation
   * stored in mChekedRadio.
   */
  public abstract void setChekedRadio(int chekedRadio);

  public int getChekedRadio() {
    return mChekedRadio;
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for activity_font_size; attachToRoot decides whether the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityFontSizeBinding>inflateInternal(inflater, R.layout.activity_font_size, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityFontSizeBinding>inflateInternal(inflater, R.layout.activity_font_size, null, false, component);
  }

  public static ActivityFontSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFontSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result of the base bind call made with this layout's id.
    return (ActivityFontSizeBinding)bind(component, view, R.layout.activity_font_size);
  }
}
