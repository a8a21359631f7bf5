/*
 * Shows which users have read or received one chat comment. A caller builds the launch intent with
 * generateIntent, which packs the comment as a parcelable extra. onCreate binds views, sets up the
 * list, progress dialog, presenter and toolbar, then asks the presenter to load user states for
 * that comment. The presenter answers through the MessageInfoMvpView callbacks, which toggle the
 * dialog, show snackbar messages, or append rows and section counts to the UserStateAdapter.
 * onDestroy dismisses the dialog and detaches the view from the presenter.
 */
package com.peldavik.kiwari.appmaster.ui.messageinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.util.JalvevioCommonUtil;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import java.util.List;

public class MessageInfoActivity extends AppCompatActivity implements MessageInfoMvpView {
    /**
     * Extra key that generateIntent writes and onCreate reads; both sides must use this same
     * string.
     */
    private static final String COMMENT_DATA = "comment_data";

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MessageInfoPresenter presenter;
    private ProgressDialog progressDialog;
    private UserStateAdapter adapter;

    public static Intent generateIntent(Context context, PeldavikComment peldavikComment) {
        Intent intent = new Intent(context, MessageInfoActivity.class);
        intent.putExtra(COMMENT_DATA, peldavikComment);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);
        // Binding has to come before the init calls, because initRecycleView uses recyclerView and
        // showToast later needs coordinatorLayout.
        ButterKnife.bind(this);

        initRecycleView();
        initProgress();
        // The presenter is attached here, before loadUserStates runs below, so its loading and
        // result callbacks have a view to reach.
        initPresenter();
        initToolbar();

        PeldavikComment peldavikComment = getIntent().getParcelableExtra(COMMENT_DATA);
        if (peldavikComment == null) finish();
        presenter.loadUserStates(peldavikComment);
    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        adapter = new UserStateAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        // A non-cancelable dialog cannot be closed by back or an outside touch; only
        // dismissLoading or onDestroy closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.txt_pd_please_wait));
    }

    private void initPresenter() {
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new MessageInfoPresenter(dataManager);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving the activity's
        // window.
        progressDialog.dismiss();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showUserStates(List<UserStateViewModel> userStates, int readRemaining, int deliveredRemaining, int readCountTitle, int deliveredCountTitle) {
        // Rows are appended to the adapter's existing list rather than replacing it, so a second
        // call adds its rows after the first ones. The four counts are stored on the adapter, and
        // one full refresh redraws everything with them.
        adapter.getData().addAll(userStates);
        adapter.setReadRemaining(readRemaining);
        adapter.setDeliveredRemaining(deliveredRemaining);
        adapter.setReadCountTitle(readCountTitle);
        adapter.setDeliveredCountTitle(deliveredCountTitle);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        JalvevioCommonUtil.showSnackbarToast(message, coordinatorLayout, this);
    }

    private void initToolbar() {
        JalvevioCommonUtil.setToolbar(this, getResources().getString(R.string.txt_message_info));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button; the event is still passed on to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
