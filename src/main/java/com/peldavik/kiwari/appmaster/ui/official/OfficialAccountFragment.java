/*
 * Shows contact accounts split into categories. When the view is created, it builds a presenter
 * and the contacts list, clears the category lists and asks the presenter for all contacts. The
 * presenter calls getAllContacts back, which sorts users into the influence, health, official,
 * channel and all lists, shows a first category once and rebuilds the horizontal category strip.
 * Choosing a category resets page and shows that list limit users at a time, and a scroll listener
 * appends further pages. Tapping a row opens a stored chatroom, fetches a channel or opens a
 * description screen.
 */
package com.peldavik.kiwari.appmaster.ui.official;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Channel;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.officialdescription.OfficialDescriptionActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.kiwari.appmaster.util.EndlessRecyclerViewScrollListener;
import com.peldavik.kiwari.appmaster.util.SpaceLastItemDecoration;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class OfficialAccountFragment extends Fragment implements OfficialAccountMvpView,
        OfficialAccountAdapter.OfficialListener {

    @BindView(R.id.rvCategories)
    RecyclerView rvCategories;
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressDiscover)
    protected ProgressBar progressDiscover;
    @BindView(R.id.view_empty_accounts)
    protected ViewGroup viewEmptyAccount;
    @BindView(R.id.tv_empty_info)
    protected TextView tvEmptyInfo;
    /**
     * Shared with the scroll listener built in showList, so initAdapterContacts must set it before
     * showList runs.
     */
    protected LinearLayoutManager layoutManager;
    OfficialAccountAdapter contactsAdapter;
    private OfficialAccountPresenter presenter;

    private CategoryAdapter categoryAdapter;
    /**
     * Each category list holds users from the same fetched result, and one user can sit in several
     * lists; for example, a channel with the health tag is in listChannel, listHealth and listAll.
     */
    private List<User> listOfficial = new ArrayList<>();
    private List<User> listChannel = new ArrayList<>();
    private List<User> listHealth = new ArrayList<>();
    private List<User> listInfluence = new ArrayList<>();
    private List<User> listAll = new ArrayList<>();

    private final static int SHOW_OFFICIAL = 793;
    private final static int SHOW_CHANNEL = 803;
    private final static int SHOW_HEALTH = 989;
    private final static int SHOW_INFLUENCE = 959;
    private final static int SHOW_ALL = 886;

    /**
     * True until the first getAllContacts call picks the starting category; later calls keep
     * whatever list is shown.
     */
    private boolean isInitData = true;
    private int SELECTED = 0;
    /**
     * Zero-based page of the shown category. It is reset to 0 whenever a category is chosen.
     */
    int page = 0;
    /**
     * Page size for the local slicing in getPaginateUsers, not for any network request.
     */
    int limit = 20;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_official_account, container, false);
        // Binding must come before toolbar is touched, since the field is null until then.
        ButterKnife.bind(this, v);
        toolbar.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The presenter must exist before the fetch below, and contactsAdapter
        // must exist before the result reaches getAllContacts, which calls showList. Clearing the
        // lists keeps a recreated view from adding the same users twice, because the fragment's
        // fields outlive its view.
        initPresenter();
        initAdapterContacts();
        listAll.clear();
        listOfficial.clear();
        listChannel.clear();
        listHealth.clear();
        listInfluence.clear();
        presenter.getOfficialContactsAll();
    }

    private void initPresenter() {
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new OfficialAccountPresenter(dataManager);
        presenter.attachView(this);
    }

    private void initAdapterCategory() {
        // The influence label is added only when listInfluence has users, so without them the
        // strip starts at health, the same category getAllContacts then shows first.
        List<String> categories = new ArrayList<>();
        if(!listInfluence.isEmpty()){
            categories.add(getString(R.string.category_influence));
        }
        categories.add(getString(R.string.category_health));
        categories.add(getString(R.string.category_official));
        categories.add(getString(R.string.category_channel));
        categories.add(getString(R.string.category_all));

        categoryAdapter = new CategoryAdapter(getContext(), categories);
        // The chosen label is compared with each category string; as long as the labels differ,
        // only one branch runs.
        categoryAdapter.setOnClickListener(s -> {
            if(s.equals(getString(R.string.category_all))){
                // page resets whenever a category is chosen, so the chosen one starts from its
                // first page.
                page = 0;
                SELECTED =  SHOW_ALL;
                showList(listAll, getString(R.string.category_all));
            }
            if(s.equals(getString(R.string.category_official))){
                page = 0;
                SELECTED = SHOW_OFFICIAL;
                showList(listOfficial, getString(R.string.category_official));
            }
            if(s.equals(getString(R.string.category_channel))) {
                page = 0;
                SELECTED = SHOW_CHANNEL;
                showList(listChannel, getString(R.string.category_channel));
            }
            if(s.equals(getString(R.string.category_health))){
                page = 0;
                SELECTED = SHOW_HEALTH;
                showList(listHealth, getString(R.string.category_health));
            }
            if(s.equals(getString(R.string.category_influence))){
                page = 0;
                SELECTED = SHOW_INFLUENCE;
                showList(listInfluence, getString(R.string.category_influence));
            }
        });
        rvCategories.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvCategories.setAdapter(categoryAdapter);
        contactsAdapter.notifyDataSetChanged();
    }

    private void showList(List<User> usersList, String name) {
        // Only the current page of the list is shown. The scroll listener is replaced rather than
        // added, so scrolling appends only from the list now shown and never from a category
        // chosen earlier.
        contactsAdapter.setUsers(getPaginateUsers(usersList, page, limit));
        rvContacts.clearOnScrollListeners();
        rvContacts.addOnScrollListener(endlessRecyclerViewScrollListener(layoutManager, usersList));
        isShowEmptyList(usersList, name);

    }

    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener(
            LinearLayoutManager layoutManager, List<User> usersList) {
        return new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The append runs 100 ms later. page rises on every call, even when nothing is
                // left, and rows are appended only while the adapter holds fewer than the list: 45
                // users gives 20, then 40, then 45, after which further calls add nothing.
                rvContacts.postDelayed(() -> {
                    page = page + 1;
                    if (contactsAdapter.getItemCount() < usersList.size()) {
                        contactsAdapter.addUsers(getPaginateUsers(usersList, page, limit));
                    }
                }, 100);
            }
        };
    }

    private void isShowEmptyList(List<User> usersList, String name) {
        // name fills the placeholder of the empty-accounts text.
        if (usersList.size() < 1) {
            viewEmptyAccount.setVisibility(View.VISIBLE);
            tvEmptyInfo.setText(getString(R.string.empty_accounts, name));
        } else {
            viewEmptyAccount.setVisibility(View.GONE);
        }
    }

    private void initAdapterContacts() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The decoration is added once here, so repeated showList calls don't stack decorations.
        rvContacts.addItemDecoration(new SpaceLastItemDecoration());
        rvContacts.setLayoutManager(layoutManager);
        contactsAdapter = new OfficialAccountAdapter(getActivity(), this);
        rvContacts.setAdapter(contactsAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("onStart...");
    }

    @Override
    public void getAllContacts(List<User> dUsers) {
        rvCategories.setVisibility(View.VISIBLE);
        // Appends rather than replaces, so each call adds to what earlier calls delivered until
        // onViewCreated clears the lists again.
        listAll.addAll(dUsers);
        for (User user: dUsers) {
            if(user.isChannel())    listChannel.add(user);
            // Channel users go to listChannel, and official users go to listOfficial only when
            // they are not channels, so no user lands in both lists.
            if(user.isOfficial() && !user.isChannel())    listOfficial.add(user);
            // The tag checks run only when the chain down to the tag name is present; a user
            // matching neither tag lands in neither list.
            if(user.getAdditionalInfos() != null && user.getAdditionalInfos().getTag() != null &&  user.getAdditionalInfos().getTag().getName() != null ) {
                if (user.getAdditionalInfos().getTag().getName().equals("Kesehatan"))
                    listHealth.add(user);
                // A user whose tag name is "Influence" or whose tag id is "15" goes to
                // listInfluence.
                if (user.getAdditionalInfos().getTag().getName().equals("Influence") || user.getAdditionalInfos().getTag().getId().equals("15"))
                    listInfluence.add(user);
            }
        }

        if(isInitData) {
            if(!listInfluence.isEmpty()){
                SELECTED = SHOW_INFLUENCE;
                showList(listInfluence, getString(R.string.category_influence));
            }
            else{
                SELECTED = SHOW_HEALTH;
                showList(listHealth, getString(R.string.category_health));
            }
            isInitData = false;
        }
        // Rebuilt on every call, so the influence label appears once listInfluence has users.
        initAdapterCategory();
    }

    // Returns the slice of the list for the given page; a short first page is returned whole
    final ArrayList<User>  getPaginateUsers(List<User> usersList, int page, int limit) {
        // Trace with limit 20 and 45 users: page 0 gives indexes 0–19 and page 1 gives 20–39. Page
        // 2 starts at 40 and clamps maxIndex from 60 to 45, giving 40–44. Page 3 starts at 60 and
        // returns an empty list.
        int dummyPaginate = page * limit;
        ArrayList<User> listPaginate = new ArrayList<>();

        if (dummyPaginate == 0 && usersList.size() < limit) {
            listPaginate.addAll(usersList);
        } else {
            int maxIndex = dummyPaginate + limit;
            // The end is clamped so the last page stops at the list size; a start past the end
            // leaves the loop empty.
            if (maxIndex >= usersList.size()) {
                maxIndex = usersList.size();
            }
            for (int i = dummyPaginate; i < maxIndex; i++) {
                listPaginate.add(usersList.get(i));
            }
        }
        return listPaginate;
    }

    @Override
    public void showEmptyContact() {
    }

    @Override
    public void showLoading() {
        progressDiscover.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        progressDiscover.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        // Presenter callbacks can arrive while the fragment has no activity, and then
        // getActivity() returns null.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getChannel(Channel channel) {
        // Opens the chat for the channel the presenter fetched after a row tap, with the main
        // activity class as its parent.
        ChatRoomNavigator.startChatWith(getActivity(), channel)
                .withParentClass(KiwariMasterApp.mainActivityClass)
                .start();
    }

    @Override
    public void officialClick(User user) {
        // Tracking runs before navigation, so the first click is recorded even though a new screen
        // opens.
        trackFirstTime();
        onItemClicked(user);
    }

    private void trackFirstTime() {
        // The flag is cleared right after tracking, so the event is sent once as long as the
        // stored preference stays false.
        if (PreferencesHelper.getInstance().isFirstimeClickContact()) {
            Tracker.track("click-contact-first-time");
            PreferencesHelper.getInstance().setFirstimeClickContact(false);
        }
    }

    public void onItemClicked(User user) {
        PreferencesHelper.getInstance().setLastTab(2);
        // A locally stored chatroom takes priority: it opens at once without any network call.
        Chatroom chatroom = presenter.getOfficialChatroom(user);
        if (chatroom == null) {
            // A channel with no local room needs the network. When offline it gets a toast and
            // nothing opens, and the return keeps it off the description screen.
            if (user.isChannel()) {
                if (AndroidUtil.isNetworkConnected()) {
                    presenter.getChannel(user.getAdditionalInfos().getUsername(), user);
                } else {
                    showToast(getResources().getString(R.string.invalid_connection));
                }
                return;
            }
            Intent intent = new Intent(getContext(), OfficialDescriptionActivity.class);
            Gson gson = new Gson();
            // The user travels as JSON under "user_json", so the receiving screen must read that
            // key and parse a User from it.
            intent.putExtra("user_json", gson.toJson(user));
            startActivity(intent);
        } else {
            ChatRoomNavigator.openChatRoom(getContext(), chatroom).start();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.d("onActivityCreated..." + (getContext().getPackageName() != null ? " AMAN" : " BAHAYA"));
    }
}
