/*
 * Shows the user's contacts in a RecyclerView, loading them through a ContactsPresenter and
 * appending them in blocks of limit users as the list scrolls. onCreateView binds the views,
 * registers a receiver for contact-sync broadcasts and creates the presenter. onViewCreated builds
 * the adapter and requests the contacts, which arrive in showContacts. Sync callbacks turn
 * SynchronizedContact entries into User objects, store them through the presenter's RealmHelper
 * and show the stored list again. Taps open the own profile, an official account or a chat room,
 * and a photo tap opens a contact dialog once contact permission is granted.
 */
package com.peldavik.kiwari.appmaster.ui.main.contact;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingManager;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.contactsearch.ContactSearchActivity;
import com.peldavik.kiwari.appmaster.ui.creategroupparticipants.CreateGroupAddParticipantsActivity;
import com.peldavik.kiwari.appmaster.ui.invitecontact.InviteContactActivity;
import com.peldavik.kiwari.appmaster.ui.main.MainTabbedActivity;
import com.peldavik.kiwari.appmaster.ui.official.OfficialAccountActivity;
import com.peldavik.kiwari.appmaster.ui.profile.ProfileActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.kiwari.appmaster.util.EndlessRecyclerViewScrollListener;
import com.peldavik.kiwari.appmaster.util.SpaceLastItemDecoration;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync.SynchronizedContact;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.ui.fragment.PeldavikBaseChatFragment;
import com.peldavik.sdk.util.PeldavikPermissionsUtil;
import com.peldavik.tracker.Tracker;

import id.co.cyrezo.jalvevio.tambal.service.SyncContactService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ContactsFragment extends Fragment implements
        ContactsMvpView,
        ContactAdapter.ContactAdapterListener,
        SyncContactService.SyncContactCallback,
        PeldavikPermissionsUtil.PermissionCallbacks {
    LinearLayoutManager layoutManager;
    ContactAdapter adapter;
    private Unbinder unbinder;
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    private ProgressDialog progressDialog;
    protected ContactsPresenter presenter;
    private AlertDialog loading;

    @BindView(R.id.progress)
    ProgressBar progressBar;
    TrackingManager trackingManager = new TrackingManager();
    /**
     * Becomes false after the first "Load Contact" tracking event, so later showContacts calls
     * send no further event.
     */
    private boolean send = true;
    /**
     * Users already given to the adapter: getPaginateUsers skips these and adds what it returns,
     * and showContacts clears the list before building the first page.
     */
    ArrayList<User> currUsers = new ArrayList<>();
    /**
     * Zero-based index of the last page loaded; showContacts resets it to 0 and the scroll
     * listener advances it.
     */
    int page = 0;
    int limit = 30;
    @BindString(R.string.transition_photo_contact)
    String strTransitionPhotoContact;
    /**
     * Number of users that are neither official nor favoured, passed to presenter.arrangeContacts.
     */
    int totalContacts = 0;
    private MainTabbedActivity fragmentActivity;
    SyncContactService.SyncContactBroadcastReceiver receiver;
    /**
     * Collects entries across onContactSynchorinzed calls; the UI-thread task there and
     * clearContacts empty it.
     */
    List<SynchronizedContact> synchronizedContacts = new ArrayList<>();
    User user;
    /**
     * The full list from the latest showContacts, from which pages are cut; it is null until the
     * first call.
     */
    List<User> users;
    /**
     * Ensures the stored contacts are deleted only once per sync run; clearContacts resets it.
     */
    Boolean isClearedRealm = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.plant(new Timber.DebugTree());
        Timber.d("ContacsFragment->onCreateView...");
        View rootView = inflater.inflate(R.layout.fragment_contacts, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        // The receiver is registered per view creation and unregistered in onDestroyView.
        receiver = SyncContactService.listen(getContext(), this);

        initPresenter();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before refreshContact, because showContacts writes into it.
        initAdapter();

        presenter.attachView(this);
        refreshContact();
        // The host must be a MainTabbedActivity or this cast throws; the sync callbacks use this
        // reference to drive the host's loading state and chat refresh.
        fragmentActivity = (MainTabbedActivity) getActivity();
        // onItemClicked shows this dialog and onResume dismisses it, so it disappears when the
        // user returns from the opened screen.
        loading = AndroidUtil.setLoading(getContext());
        Timber.d("ContacsFragment->onActivityCreated...");

    }

    protected void initPresenter() {
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance()
                , PreferencesHelper.getInstance()
                , RealmHelper.getInstance());
        presenter = new ContactsPresenter(dataManager, getActivity().getContentResolver());
        presenter.attachView(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.rl_invite)
    public void gotoInvite() {
        // Returns early when AndroidUtil.isRapidClicks reports a repeated tap.
        if (AndroidUtil.isRapidClicks()) return;
        startActivity(new Intent(getContext(), InviteContactActivity.class));
    }

    private void initAdapter() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setMeasurementCacheEnabled(true);
        rvContacts.addItemDecoration(new SpaceLastItemDecoration());
        rvContacts.setLayoutManager(layoutManager);
        // The scroll listener is replaced with a new instance whenever showContacts receives a new
        // list.
        rvContacts.addOnScrollListener(endlessListener());
        adapter = new ContactAdapter(this);

        rvContacts.setAdapter(adapter);
    }

    public void refreshContact() {
        // The presenter is null until onCreateView has run initPresenter.
        if (presenter != null) {
            presenter.getContacts();
        }
    }


    private EndlessRecyclerViewScrollListener endlessListener() {
        return new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The page argument is not used; the fragment's own counter advances instead,
                // which keeps it in step with getPaginateUsers.
                ContactsFragment.this.page += 1;

                // The append waits 200 ms and happens only while the adapter holds fewer items
                // than users. For example, with 75 users and limit 30, page 1 adds indexes 30–59
                // and page 2 adds 60–74.
                rvContacts.postDelayed(() -> {
                    if (adapter.getItemCount() < users.size()) {
                        adapter.addUsers(getPaginateUsers(ContactsFragment.this.page, limit, false));
                        presenter.arrangeContacts(currUsers, totalContacts);
                    }
                }, 200);


            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("ContacsFragment->onStart...");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("ContacsFragment->onResume...");
        loading.dismiss();
    }


    @Override
    public void onPause() {
        super.onPause();
        Timber.d("ContacsFragment->onPause...");

    }


    @Override
    public void onStop() {
        super.onStop();
        Timber.d("ContacsFragment->onStop...");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // The exception is caught so that the second unregistration attempt in onDestroy does
            // not crash the fragment.
            getContext().unregisterReceiver(receiver);
        } catch (Exception e) {

        }
        // After unbind, rvContacts and progressBar are null, which later sync callbacks check for.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.d("ContacsFragment->onDetach...");
    }


    @Override
    public void onFavoriteButtonClicked(User user) {
        // Toggles the favourite state based on the user's current flag.
        if (user.isFavored()) {
            presenter.removeFavoriteContact(user.getId());
        } else {
            presenter.addFavoriteContact(user.getId());
        }
    }

    @Override
    public void showContacts(List<User> users) {
        this.users = users;

        // Each new list gets a new scroll listener in place of the previous one.
        rvContacts.clearOnScrollListeners();
        rvContacts.addOnScrollListener(endlessListener());

        currUsers.clear();
        totalContacts = 0;
        for (User u : users) {
            if (!u.isOfficial() && !u.isFavored()) totalContacts += 1;
        }
        page = 0;
        // For the first page, every favoured user comes first, then indexes 0 to limit-1 that are
        // not already included; the presenter arranges the result using totalContacts.
        adapter.setUsers(presenter.arrangeContacts(getPaginateUsers(page, limit, true), totalContacts));
        adapter.notifyDataSetChanged();


        progressBar.setVisibility(View.GONE);

        // Tracking runs only once, and only while KiwariMasterApp.onPause is false. The event
        // value is the number of times "isContact=true" appears in the list's string form.
        if (send && !KiwariMasterApp.onPause) {
            int matches = StringUtils.countMatches(users.toString(), "isContact=true");

            trackingManager.addEventUserActivity("Load Contact", String.valueOf(matches), "N/A");

            send = false;
        }

    }

    // Returns the favored users (on the first page) plus the next page of users not shown yet
    final ArrayList<User> getPaginateUsers(int page, int limit, boolean isFavorite) {

        // For example, page 2 with limit 30 starts at index 60.
        final int startIndex = page * limit;
        ArrayList<User> result = new ArrayList<>();
        if (isFavorite) {
            for (User u : users) {
                if (u.isFavored()) result.add(u);
            }

            // Favoured users are recorded first, so the index scan below skips them.
            currUsers.addAll(result);
        }

        // The index window is used only when the list has at least limit users and startIndex is
        // not past its end. For example, with 75 users on page 2, startIndex is 60 and lastEl goes
        // from 90 down to 75. When startIndex passes the end, the else branch returns only users
        // not yet in currUsers.
        if (users.size() >= limit && users.size() >= startIndex) {
            int lastEl = startIndex + limit;
            if (lastEl >= users.size()) {
                lastEl = users.size();
            }

            for (int i = startIndex; i < lastEl; i++) {
                // contains compares users with User.equals.
                if (!currUsers.contains(users.get(i))) {
                    result.add(users.get(i));
                }
            }
        } else {
            // When the list is shorter than limit, the rest of the list not already included is
            // returned.
            for (User u : users) {
                if (!currUsers.contains(u)) result.add(u);
            }
        }

        // Recording the returned users stops later pages from repeating them.
        currUsers.addAll(result);

        return result;
    }

    @OnClick(R.id.rl_new_group)
    public void newGroupClicked() {
        startActivity(new Intent(getActivity(), CreateGroupAddParticipantsActivity.class));
    }

    @OnClick(R.id.rl_new_contact)
    public void newContactClicked() {
        startActivity(new Intent(getActivity(), ContactSearchActivity.class));
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; it cannot be cancelled by the user.
        if (progressDialog != null) {
            progressDialog.show();
        } else {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getString(R.string.txt_pd_please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void dismissprogress() {
        // progressBar is null after onDestroyView unbinds the views, and sync callbacks may still
        // arrive after that.
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showEmptyContact() {
    }


    @Override
    public void onPhotoClicked(User contact, View view) {
        // The contact is stored so that onPermissionsGranted can open its dialog after the
        // permission prompt.
        user = contact;

        // own profile (1) and official accounts (3) have no contact dialog
        if (contact.getContactCategory() != 3 &&
                contact.getContactCategory() != 1) {

            if (!PeldavikPermissionsUtil.hasPermissions(getContext(), PeldavikBaseChatFragment.CONTACT_PERMISSION)) {
                // Request code 133 links this request to the check in onPermissionsGranted.
                PeldavikPermissionsUtil.requestPermissions(this, getString(com.peldavik.sdk.R.string.peldavik_permission_request_title),
                        133, PeldavikBaseChatFragment.CONTACT_PERMISSION);
                return;
            }

            ContactDialog.newInstance(contact).show(getFragmentManager(), "contact_dialog");

        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 133) {
            ContactDialog.newInstance(user).show(getFragmentManager(), "contact_dialog");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PeldavikPermissionsUtil, with this fragment as its
        // PermissionCallbacks.
        PeldavikPermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PeldavikPermissionsUtil.checkDeniedPermissionsNeverAskAgain(this,
                getString(com.peldavik.sdk.R.string.peldavik_permission_message),
                com.peldavik.sdk.R.string.peldavik_grant,
                com.peldavik.sdk.R.string.peldavik_denny, perms);

        // After the library's check, a dialog the user cannot cancel offers to open this app's
        // system settings page through a package URI.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(com.peldavik.sdk.R.string.peldavik_info)
                .setMessage(R.string.peldavik_permission_request_title)
                .setCancelable(false)
                .setPositiveButton(R.string.peldavik_ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                })
                .create();
        alertDialog.show();
    }


    @Override
    public void onItemClicked(User contact) {
        // Shown before navigating; onResume dismisses it when the fragment comes back.
        loading.show();
        if (contact.getContactCategory() == 1) { // own profile
            Tracker.track("click-own-profile");
            // With a MainTabbedActivity host, the profile starts with request code 40 so that
            // activity receives the result; otherwise it is a plain start.
            if (getContext() instanceof MainTabbedActivity) {
                ((MainTabbedActivity) getContext()).startActivityForResult(new Intent(getContext(), ProfileActivity.class), 40);
            } else {
                startActivity(new Intent(getContext(), ProfileActivity.class));
            }
            return;
        } else if (contact.getContactCategory() == 3) { // official account
            startActivity(new Intent(getContext(), OfficialAccountActivity.class));
            return;
        }

        // An existing local chat room is opened directly; otherwise a new chat with the contact is
        // started, with KiwariMasterApp.mainActivityClass as its parent.
        PeldavikChatRoom chatRoom = Peldavik.getDataStore().getChatRoom(contact.getPeldavikEmail());
        if (chatRoom != null) {
            ChatRoomNavigator.openChatRoom(getContext(), chatRoom).start();
        } else {
            if (!isNetworkConnected()) {
                loading.dismiss();
            }
            ChatRoomNavigator.startChatWith(getActivity(), contact)
                    .withParentClass(KiwariMasterApp.mainActivityClass)
                    .start();
        }


    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onDestroy() {
        try {
            // A second attempt at unregistering; it is caught if onDestroyView already removed the
            // receiver.
            getContext().unregisterReceiver(receiver);
        } catch (Exception e) {

        }
        super.onDestroy();
    }


    @Override
    public void onContactSynchorinzed(List<SynchronizedContact> synchronizedContact, boolean isComplete) {
        this.synchronizedContacts.addAll(synchronizedContact);
        // Adds the size of the whole accumulated list, not only this batch.
        totalContacts += this.synchronizedContacts.size();
        Log.e("DATALOGSYNC", " SYNCHRONIUZED " + synchronizedContacts.size() + " " + isComplete + " " + synchronizedContact.size() + " " + totalContacts);
        List<User> contacts = new ArrayList<>();
        // A copy is iterated because the UI-thread task below clears synchronizedContacts.
        List<SynchronizedContact> cpSync = new ArrayList<>(synchronizedContacts);


        // The completion call from onSyncContactProgress passes an empty list, so it skips
        // conversion and saving and only redisplays the stored contacts.
        if (!synchronizedContact.isEmpty()) {
            for (SynchronizedContact synchronizedContactt : cpSync) {
                User user = new User();
                user.setId(synchronizedContactt.getId().intValue());
                user.setPeldavikEmail(synchronizedContactt.getPeldavikEmail());
                user.setFullname(synchronizedContactt.getFullname());
                user.setDescription(synchronizedContactt.getDescription());
                user.setChannel(synchronizedContactt.getIsChannel());
                // Every synced entry is marked as a contact found in the phone book.
                user.setContact(true);
                user.setInPhoneBook(true);
                user.setFavored(synchronizedContactt.getIsFavored());
                user.setOfficial(synchronizedContactt.getIsOfficial());
                user.setBot(synchronizedContactt.getIsBot());
                user.setAvatarUrl(synchronizedContactt.getAvatarUrl());
                contacts.add(user);
            }
            // The first non-empty batch of a run deletes the stored contacts, so the run replaces
            // them rather than merging into them; later batches append.
            if (!isClearedRealm) {
                presenter.getRealmHelper().deleteContacts();
                isClearedRealm = true;
            }

            presenter.getRealmHelper().saveContacts(contacts);
        }
        // The list is recounted from all stored contacts using the same rule as showContacts.
        List<User> rContacts = presenter.getRealmHelper().getAllContacts();
        int total = 0;
        for (User u : rContacts) {
            if (!u.isOfficial() && !u.isFavored()) total += 1;
        }
        List<User> display = presenter.arrangeContacts(rContacts, total);

        getActivity().runOnUiThread(() -> {
            if (display != null) {
                Log.e("DATALOGSYNC", "display = " + display.size());
                // The list is shown only when it has more than one item and the views are still
                // bound.
                if (display.size() > 1 && rvContacts != null) showContacts(display);
                synchronizedContacts.clear();
            }
        });

        // When this callback runs on the UI thread, runOnUiThread executes the task at once, so
        // synchronizedContacts is already empty here if display was non-null.
        if (!synchronizedContact.isEmpty() && isComplete && synchronizedContacts.isEmpty()) {
            fragmentActivity.refreshChats();
            fragmentActivity.dismissLoading();
        }

        // Every completed run hides the progress bar, refreshes the chats and dismisses the host's
        // loading state.
        if (isComplete) {
            dismissprogress();
            fragmentActivity.refreshChats();
            fragmentActivity.dismissLoading();
        }
    }

    @Override
    public void onContactSyncFailure(Exception e) {
        // On failure, the progress bar, the progress dialog and the host's loading state are all
        // cleared.
        dismissprogress();
        dismissLoading();
        fragmentActivity.dismissLoading();
    }

    @Override
    public void onSyncContactProgress(int progress) {
        // Each progress update shows the host's loading state and passes the value on; at 100, a
        // final empty, completed call redisplays the contacts and dismisses the loading.
        fragmentActivity.showLoading();
        ((MainTabbedActivity) getActivity()).onSyncContactProgress(progress);
        if (progress == 100) {
            onContactSynchorinzed(new ArrayList<>(), true);
        }
    }

    public void clearContacts() {
        // Resetting here makes the next sync run delete the stored contacts again before saving.
        this.synchronizedContacts.clear();
        isClearedRealm = false;
    }
}
