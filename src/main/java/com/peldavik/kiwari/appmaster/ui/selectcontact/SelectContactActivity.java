/*
 * Shows a searchable list of contacts to pick from, using a vertical RecyclerView backed by
 * SelectContactAdapter that SelectContactPresenter fills once and that is filtered as the user
 * types. onCreate binds views through ButterKnife, then builds the loading dialog, the presenter
 * and the list. Contacts are requested only in onPostCreate, after that setup. Tapping a contact
 * shows the loading dialog and opens a chat through ChatRoomNavigator, and onStart dismisses the
 * dialog when the screen comes back. The new-group row opens the group creation screen and clears
 * the presenter's stored group draft.
 */
package com.peldavik.kiwari.appmaster.ui.selectcontact;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.creategroupparticipants.CreateGroupAddParticipantsActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.qisme.appmaster.R;

import java.util.List;

public class SelectContactActivity extends AppCompatActivity implements SelectContactMvpView {

  @BindView(R.id.rv_contacts) RecyclerView rvContacts;
  @BindView(R.id.etSearch) EditText etSearch;
  @BindView(R.id.ivClear) ImageView ivClear;
  @BindView(R.id.ivBack) ImageView ivBack;
  @BindView(R.id.rlNoResults) RelativeLayout rlNoResults;
  @BindView(R.id.tvNoResults) TextView tvNoResults;

  private SelectContactPresenter presenter;
  private AlertDialog progressDialog;
  SelectContactAdapter adapter;

  @Override protected void onCreate(final @Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_contact);

    // Must run before the init methods, since they touch the bound view fields.
    ButterKnife.bind(this);

    initProgress();
    initPresenter();
    initView();
  }

  private void initView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    rvContacts.setLayoutManager(layoutManager);
    adapter = new SelectContactAdapter(this);
    rvContacts.setAdapter(adapter);

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text swaps the back arrow for the clear icon, and emptying the field swaps
        // them back.
        if (etSearch.length()>0) {
          ivClear.setVisibility(View.VISIBLE);
          ivBack.setVisibility(View.GONE);
        } else {
          ivClear.setVisibility(View.GONE);
          ivBack.setVisibility(View.VISIBLE);
        }
        String key = s.toString();
        // Filtering runs on every keystroke, and the empty-state check must follow it so it reads
        // the filtered item count.
        adapter.filterWithKeyword(key);
        updateNoResults(key);
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    etSearch.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Editor actions that arrive with a null event are ignored, and returning false lets
            // the default editor action run as well.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
              AndroidUtil.hideKeyboard(SelectContactActivity.this, v);
            }
            return false;
          }
        });
  }

  /**
   * Shows the empty-state view whenever the adapter has no items after filtering. For example,
   * typing "zz" with no matching name gives a count of 0, so rlNoResults appears with the
   * formatted message containing "zz". An empty list with an empty key shows it too.
   */
  final void updateNoResults(String key) {
    int itemCount = adapter.getItemCount();
    tvNoResults.setText(getString(R.string.txt_no_results, key));
    rlNoResults.setVisibility(itemCount == 0 ? View.VISIBLE : View.GONE);
  }

  private void initProgress() {
    progressDialog = AndroidUtil.setLoading(this);
  }

  private void initPresenter() {
    DataManager dataManager =
        new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(),
            RealmHelper.getInstance());
    presenter = new SelectContactPresenter(dataManager, getContentResolver());
    presenter.attachView(this);
  }

  @Override protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Loads contacts asynchronously once creation has finished, so the adapter already exists when
    // showContacts is called.
    presenter.getContacts();
  }

  @Override protected void onStart() {
    super.onStart();
    // Closes the dialog opened by onItemClicked when the user returns from the chat screen. This
    // also runs on the first start, when the dialog is not showing.
    dismissLoading();
  }

  @OnClick(R.id.layout_new_group)
  public void createNewGroup() {
    Intent intent = new Intent(this, CreateGroupAddParticipantsActivity.class);
    startActivity(intent);
    // Overwrites the stored temporary group name and avatar.
    presenter.reset();
  }

  @Override public void showEmptyContact() {

  }

  @Override public void showContacts(List<User> users) {
    // Hands the list to the adapter and redraws all rows at once.
    adapter.setUsersFilter(users);
    adapter.notifyDataSetChanged();
  }

  @Override public void showLoading() {
    progressDialog.show();
  }

  @Override public void dismissLoading() {
    progressDialog.dismiss();
  }

  @Override public void showToast(String message) {
    AndroidUtil.toast(this, message);
  }

  public void onItemClicked(User model) {
    showLoading();

    ChatRoomNavigator.startChatWith(this, model)
        .withParentClass(KiwariMasterApp.mainActivityClass)
        .start();
  }

  @OnClick(R.id.ivBack) public void setBack() {
    finish();
  }

  @OnClick(R.id.ivClear) public void setClear() {
    // Setting null text fires the text watcher, which restores the back arrow and refilters with
    // an empty key.
    etSearch.setText(null);
    etSearch.setText(null);
  }
}
