/*
 * Connects BotSearchActivity's @BindView fields and @OnClick methods to its layout; Butter Knife
 * applies it when the activity calls ButterKnife.bind(this). The constructor looks up each view by
 * id and casts it into the matching activity field. For the cancel icon, the add button and the
 * about-bot text, it also installs a DebouncingOnClickListener that forwards to the matching
 * activity method. It keeps the activity and those three views so unbind can later null every
 * bound field and remove the listeners; a second unbind throws.
 */
package com.peldavik.kiwari.appmaster.ui.botsearch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BotSearchActivity_ViewBinding implements Unbinder {
  private BotSearchActivity target;

  private View ivCancelSearchView;
  private View btnAddView;
  private View tvFindOutBotView;

  @UiThread
  public BotSearchActivity_ViewBinding(BotSearchActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BotSearchActivity_ViewBinding(final BotSearchActivity target, View source) {
    this.target = target;

    View view;
    // The lookup calls throw if the layout has no view with that id, and the cast calls throw if
    // the view has a different type; both use the description string in the message.
    target.etUsernameInput = Utils.findRequiredViewAsType(source, R.id.et_username_input, "field 'etUsernameInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_search, "field 'ivCancelSearch' and method 'onIvSearchClicked'");
    target.ivCancelSearch = Utils.castView(view, R.id.iv_cancel_search, "field 'ivCancelSearch'", ImageView.class);
    // Kept so unbind can remove its click listener.
    ivCancelSearchView = view;
    // A debouncing listener drops rapid repeat taps instead of calling onIvSearchClicked for each
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSearchClicked();
      }
    });
    target.layoutNotFound = Utils.findRequiredViewAsType(source, R.id.layout_not_found, "field 'layoutNotFound'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onBtnAddClickedAdd'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAddClickedAdd();
      }
    });
    target.layoutFound = Utils.findRequiredViewAsType(source, R.id.layout_found, "field 'layoutFound'", LinearLayout.class);
    target.tvFullnameBot = Utils.findRequiredViewAsType(source, R.id.tv_fullname_bot, "field 'tvFullnameBot'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_find_out_bot, "field 'tvFindOutBot' and method 'gotoABoutBot'");
    target.tvFindOutBot = Utils.castView(view, R.id.tv_find_out_bot, "field 'tvFindOutBot'", TextView.class);
    tvFindOutBotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoABoutBot();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BotSearchActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.etUsernameInput = null;
    target.ivCancelSearch = null;
    target.layoutNotFound = null;
    target.ivPhoto = null;
    target.etPassword = null;
    target.btnAdd = null;
    target.layoutFound = null;
    target.tvFullnameBot = null;
    target.tvUsername = null;
    target.coordinatorLayout = null;
    target.tvFindOutBot = null;

    // Listeners are removed so the views no longer hold callbacks that reference the activity.
    ivCancelSearchView.setOnClickListener(null);
    ivCancelSearchView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvFindOutBotView.setOnClickListener(null);
    tvFindOutBotView = null;
  }
}
