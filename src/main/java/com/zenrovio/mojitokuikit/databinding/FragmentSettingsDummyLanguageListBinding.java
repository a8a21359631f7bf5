/*
 * Binds the fragment_settings_dummy_language_list layout, holding a FrameLayout root and nine
 * required child views, among them two cards, a RecyclerView and an ImageButton. inflate creates
 * the tree from that layout and passes it to bind. bind looks up each child by id in field order,
 * stops at the first absent one and throws a NullPointerException whose message names it, and
 * otherwise builds the binding. Callers work with the public final fields and getRoot; nothing
 * here changes the views.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrovio.mojitokuikit.R;

public final class FragmentSettingsDummyLanguageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardviewDummyEnglish;

  @NonNull
  public final CardView cardviewDummyExplanation;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imageviewCheckIcon;

  /**
   * Declared as ImageButton, while fragment_settings binds the same id as ImageView; in this
   * layout the view must be an ImageButton or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageButton imageviewSettingsClose;

  @NonNull
  public final RecyclerView recyclerviewDummyLanguageList;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textviewLanguage;

  /**
   * Each parameter is copied to the field of the same name; bind calls this only after every
   * lookup has returned non-null.
   */
  private FragmentSettingsDummyLanguageListBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardviewDummyEnglish, @NonNull CardView cardviewDummyExplanation,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider3,
      @NonNull ImageView imageviewCheckIcon, @NonNull ImageButton imageviewSettingsClose,
      @NonNull RecyclerView recyclerviewDummyLanguageList, @NonNull TextView textView5,
      @NonNull TextView textviewLanguage) {
    this.rootView = rootView;
    this.cardviewDummyEnglish = cardviewDummyEnglish;
    this.cardviewDummyExplanation = cardviewDummyExplanation;
    this.constraintLayout = constraintLayout;
    this.divider3 = divider3;
    this.imageviewCheckIcon = imageviewCheckIcon;
    this.imageviewSettingsClose = imageviewSettingsClose;
    this.recyclerviewDummyLanguageList = recyclerviewDummyLanguageList;
    this.textView5 = textView5;
    this.textviewLanguage = textviewLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDummyLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDummyLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only gives the root matching LayoutParams; attaching happens in
    // the next step so that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_settings_dummy_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDummyLanguageListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Nine lookups run in sequence; one failure skips the remaining ones and the constructor.
    missingId: {
      id = R.id.cardview_dummy_english;
      CardView cardviewDummyEnglish = rootView.findViewById(id);
      if (cardviewDummyEnglish == null) {
        break missingId;
      }

      id = R.id.cardview_dummy_explanation;
      CardView cardviewDummyExplanation = rootView.findViewById(id);
      if (cardviewDummyExplanation == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.imageview_check_icon;
      ImageView imageviewCheckIcon = rootView.findViewById(id);
      if (imageviewCheckIcon == null) {
        break missingId;
      }

      // findViewById's generic result is cast to ImageButton on assignment, so a plain ImageView
      // under this id throws ClassCastException before the null check.
      id = R.id.imageview_settings_close;
      ImageButton imageviewSettingsClose = rootView.findViewById(id);
      if (imageviewSettingsClose == null) {
        break missingId;
      }

      id = R.id.recyclerview_dummy_language_list;
      RecyclerView recyclerviewDummyLanguageList = rootView.findViewById(id);
      if (recyclerviewDummyLanguageList == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textview_language;
      TextView textviewLanguage = rootView.findViewById(id);
      if (textviewLanguage == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root element is a FrameLayout; otherwise a
      // ClassCastException is thrown even though every child was found.
      return new FragmentSettingsDummyLanguageListBinding((FrameLayout) rootView,
          cardviewDummyEnglish, cardviewDummyExplanation, constraintLayout, divider3,
          imageviewCheckIcon, imageviewSettingsClose, recyclerviewDummyLanguageList, textView5,
          textviewLanguage);
    }
    // With recyclerview_dummy_language_list missing, for instance, six lookups succeed, id is that
    // list's id, and the message ends in :id/recyclerview_dummy_language_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
