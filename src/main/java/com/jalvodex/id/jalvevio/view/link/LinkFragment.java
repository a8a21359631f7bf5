/*
 * Shows one room's link entries from LinkViewModel, keeping from each loaded list only the entries
 * whose receiver id equals the room id. onCreateView reads the room id from the arguments and
 * passes it to the view model. onViewCreated then builds the adapter and the observers.
 * Pull-to-refresh, retry and EventBus search events all lead back to the view model. Selected ids
 * go to MediaActivityCallback after each change. itemSelected is emptied by the list observer when
 * a non-empty list arrives with no search active.
 */
package com.jalvodex.id.jalvevio.view.link;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.model.eventbus.SearchEvent;
import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.mvvm.SelectCallback;
import com.jalvodex.id.jalvevio.mvvm.adapter.RetryCallback;
import com.jalvodex.id.jalvevio.mvvm.adapter.link.LinkAdapter;
import com.jalvodex.id.jalvevio.mvvm.data.NetworkState;
import com.jalvodex.id.jalvevio.mvvm.data.Status;
import com.jalvodex.id.jalvevio.mvvm.viewmodel.LinkViewModel;
import com.jalvodex.id.jalvevio.view.MediaActivityCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initAdapter passes this fragment to the adapter, which is how it acts as both the retry and the
 * selection callback.
 */
public class LinkFragment extends Fragment implements RetryCallback, SelectCallback {
    /**
     * Bundle key for the room id; newInstance writes it and onCreateView reads it.
     */
    private static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";

    @BindView(R.id.usersSwipeRefreshLayout)
    SwipeRefreshLayout usersSwipeRefreshLayout;
    @BindView(R.id.linkRecyclerView)
    RecyclerView usersRecyclerView;
    @BindView(R.id.errorMessageTextView)
    TextView errorMessageTextView;
    @BindView(R.id.retryLoadingButton)
    Button retryLoadingButton;
    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;

    private LinkViewModel viewModel;
    /**
     * Read by load and by the receiver-id filter, so it must be set before either runs.
     */
    long roomId;
    private LinkAdapter adapter;
    private View viewSearchNotFound;
    private String search = "";

    private ArrayList<Long> itemSelected = new ArrayList<>();
    private Boolean selectStatus = false;
    /**
     * Comes from newInstance, or from the host context in onAttach after a rebuild through the
     * public constructor.
     */
    private MediaActivityCallback mediaActivityCallback;

    private LinkFragment(MediaActivityCallback mediaActivityCallback) {
        this.mediaActivityCallback = mediaActivityCallback;
    }

    /**
     * Android recreates fragments through this constructor, so the callback then has to come from
     * onAttach.
     */
    public LinkFragment() {
    }

    public static LinkFragment newInstance(long roomId, MediaActivityCallback mediaActivityCallback) {
        LinkFragment fragment = new LinkFragment(mediaActivityCallback);
        Bundle args = new Bundle();
        args.putLong(LinkFragment.EXTRA_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_link, container, false);

        ButterKnife.bind(this, view);

        viewModel = ViewModelProviders.of(this).get(LinkViewModel.class);
        // Throws when the fragment has no arguments, as happens when it is built without
        // newInstance.
        roomId = getArguments().getLong(LinkFragment.EXTRA_ROOM_ID);
        load();

        return view;
    }

    /**
     * Public, so the stored room id can be sent to the view model again.
     */
    public void load() {
        viewModel.loadRoomid(roomId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAdapter();
        initSwipeToRefresh();
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        adapter = new LinkAdapter(this, this, this);
        adapter.setRoomId(roomId);

        usersRecyclerView.setLayoutManager(mLayoutManager);
        usersRecyclerView.setAdapter(adapter);

        // Starts with an empty filter before any search event arrives.
        viewModel.filterTextAll.setValue("");
        // Keep only entries whose receiver is this room
        viewModel.fileManagerList.observe(this, media -> {
            // Compares against the room id as text. For example, roomId 42 matches receiver id
            // "42".
            // The paged list cannot be changed, so the kept entries go into a new list.
            List<FileManager> fm = new ArrayList<>();
            for (FileManager  s: media){
                if(s.getReceiverId().equals(String.valueOf(roomId))){
                    fm.add(s);
                }
            }

            // Logs the room id of each kept entry at error level under the tag FileMan; the list
            // itself is unchanged.
            for (FileManager m: fm){
                Log.e("FileMan", " " + m.getRoomId());
            }
            // After every filtered list, the state is set to LOADED whatever the view model
            // reports; later emissions from getNetworkState overwrite it.
            adapter.submitList(fm);
            adapter.setNetworkState(NetworkState.LOADED);
        });
        viewModel.getNetworkState().observe(this, adapter::setNetworkState);

        viewSearchNotFound = getView().findViewById(R.id.component_search_not_found);
        // Checks the unfiltered page size, so a page of 5 entries with none for this room still
        // shows the recycler and keeps not-found hidden.
        viewModel.fileManagerList.observe(this, new Observer<PagedList<FileManager>>() {
            @Override
            public void onChanged(@Nullable PagedList<FileManager> media) {
                if (media.size() > 0) {
                    if (search.isEmpty()) {
                        // Largest selected id, or 0 when none is selected; for example, {3, 9}
                        // gives 9.
                        Long x = 0L;
                        for (int i=0; i < itemSelected.size(); i++){
                            if(itemSelected.get(i) > x){
                                x = itemSelected.get(i);
                            }
                        }
                        // indexOf returns -1 when nothing in the page equals x.
                        int posX = media.indexOf(x);

                        adapter.notifyItemRangeRemoved(0,posX);
                        usersRecyclerView.scrollToPosition(posX);
                        // Runs only when no search is active. The host is not sent the emptied
                        // list here.
                        itemSelected.clear();
                    }

                    usersRecyclerView.setVisibility(View.VISIBLE);
                    viewSearchNotFound.setVisibility(View.GONE);

                } else {
                    // An empty page hides the recycler and progress, stops the spinner and shows
                    // the not-found view.
                    usersSwipeRefreshLayout.setRefreshing(false);
                    usersRecyclerView.setVisibility(View.GONE);
                    loadingProgressBar.setVisibility(View.GONE);
                    viewSearchNotFound.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void initSwipeToRefresh() {
        // Observed with the fragment as owner, not the view lifecycle owner, so these observers
        // last as long as the fragment.
        viewModel.getRefreshState().observe(this, networkState -> {
            if (networkState != null) {
                if (adapter.getCurrentList() != null) {
                    if (adapter.getCurrentList().size() > 0) {
                        usersSwipeRefreshLayout.setRefreshing(networkState.getStatus() == NetworkState.LOADING.getStatus());
                    } else {
                        setInitialLoadingState(networkState);
                    }
                } else {
                    setInitialLoadingState(networkState);
                }
                // resetSelection here only switches selection mode off; the ids stay.
                resetSelection();
                mediaActivityCallback.refreshItem();
            }
        });
        // A pull clears the search, turns selection off and refreshes through cancelDelete, then
        // notifies the host.
        usersSwipeRefreshLayout.setOnRefreshListener(() -> {
            cancelDelete();
            mediaActivityCallback.refreshItem();
        });
    }

    /**
     * The message shows only when it is non-null, retry only on FAILED, progress only on RUNNING,
     * and swipe is enabled only on SUCCESS.
     */
    private void setInitialLoadingState(NetworkState networkState) {
        errorMessageTextView.setVisibility(networkState.getMessage() != null ? View.VISIBLE : View.GONE);
        if (networkState.getMessage() != null) {
            errorMessageTextView.setText(networkState.getMessage());
        }
        retryLoadingButton.setVisibility(networkState.getStatus() == Status.FAILED ? View.VISIBLE : View.GONE);
        loadingProgressBar.setVisibility(networkState.getStatus() == Status.RUNNING ? View.VISIBLE : View.GONE);
        usersSwipeRefreshLayout.setEnabled(networkState.getStatus() == Status.SUCCESS);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mediaActivityCallback == null && context instanceof MediaActivityCallback) {
            mediaActivityCallback = (MediaActivityCallback) context;
        }
        // Paired with unregister in onDetach. EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        search = event.getQuery();
        // The view model is refreshed first, and then the new filter text is set; both run on the
        // main thread.
        viewModel.refresh();
        viewModel.filterTextAll.setValue(event.getQuery());
    }

    @OnClick(R.id.retryLoadingButton)
    void retryInitialLoading() {
        viewModel.retry();
    }

    @Override
    public void retry() {
        viewModel.retry();
    }

    @Override
    public void addItemSelected(Long item) {
        this.itemSelected.add(item);
        mediaActivityCallback.getSelectedItem(this.itemSelected);
    }

    @Override
    public void removeItemSelected(Long item) {
        // Removes by Long value, not by index. An empty selection then turns selection mode off.
        this.itemSelected.remove(item);
        setActiveSelect(this.itemSelected.size() > 0);
        mediaActivityCallback.getSelectedItem(this.itemSelected);
    }

    @Override
    public void setActiveSelect(Boolean status) {
        this.selectStatus = status;
        mediaActivityCallback.getActivitySelect(selectStatus);
    }

    @Override
    public boolean selectActive() {
        return selectStatus;
    }

    /**
     * Leaves itemSelected and the adapter rows untouched.
     */
    private void resetSelection() {
        setActiveSelect(false);
    }

    /**
     * Clears search, so the next non-empty list runs the scroll step and clears the ids.
     */
    public void cancelDelete() {
        this.search = "";
        resetSelection();
        viewModel.refresh();
    }
}
