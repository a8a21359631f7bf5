/*
 * Holds the picture, title and description views of one onboarding page. inflate builds them from
 * onboarding_slide1 with the default component, and bind wraps a view that is already inflated.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

/** Binding of onboarding_slide1: one onboarding page (picture, title, description). */
public abstract class OnboardingSlide1Binding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the subclass's bindings array. The title and description come from slots
   * 2 and 3.
   */
  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView onboardingTitle;

  @NonNull
  public final TextView onboardingDesc;

  protected OnboardingSlide1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView onboardingImage, TextView onboardingTitle, TextView onboardingDesc) {
    // The subclass passes 0 for _localFieldCount because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingImage = onboardingImage;
    this.onboardingTitle = onboardingTitle;
    this.onboardingDesc = onboardingDesc;
  }

  @NonNull
  public static OnboardingSlide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the view stays detached but still takes root's layout params.
    return ViewDataBinding.<OnboardingSlide1Binding>inflateInternal(inflater, R.layout.onboarding_slide1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static OnboardingSlide1Binding bind(@NonNull View view) {
    // The cast holds only for a view inflated from onboarding_slide1.
    return (OnboardingSlide1Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.onboarding_slide1);
  }
}
