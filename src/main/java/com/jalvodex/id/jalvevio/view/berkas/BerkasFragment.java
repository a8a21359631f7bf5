/*
 * Shows one room's file entries as a paged list from BerkasViewModel, with pull-to-refresh, a
 * retry button, a not-found view and selection of item ids. The room id goes from the arguments
 * Bundle into the view model in onCreateView. onViewCreated then builds the adapter and the
 * observers, and every observer reads viewModel, so onCreateView has to run first. While the
 * fragment is attached, search queries arrive over EventBus and become the view model's filter
 * text. Selected ids are kept in itemSelected and sent to MediaActivityCallback after each change,
 * and any refresh-state change clears them.
 */
package com.jalvodex.id.jalvevio.view.berkas;

import android.content.Context;
import android.os.Bundle;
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
import com.jalvodex.id.jalvevio.mvvm.adapter.berkas.BerkasAdapter;
import com.jalvodex.id.jalvevio.mvvm.data.NetworkState;
import com.jalvodex.id.jalvevio.mvvm.data.Status;
import com.jalvodex.id.jalvevio.mvvm.viewmodel.BerkasViewModel;
import com.jalvodex.id.jalvevio.view.MediaActivityCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initAdapter passes this fragment to the adapter, which is how it acts as both the retry and the
 * selection callback.
 */
public class BerkasFragment extends Fragment implements RetryCallback, SelectCallback {
    /**
     * Bundle key under which newInstance stores the room id and onCreateView reads it back.
     */
    public static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";

    @BindView(R.id.usersSwipeRefreshLayout)
    SwipeRefreshLayout usersSwipeRefreshLayout;
    @BindView(R.id.documentRecyclerView)
    RecyclerView usersRecyclerView;
    @BindView(R.id.errorMessageTextView)
    TextView errorMessageTextView;
    @BindView(R.id.retryLoadingButton)
    Button retryLoadingButton;
    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.noData)
    TextView noData;


    private BerkasViewModel viewModel;
    private long roomId;
    private BerkasAdapter adapter;
    private View viewSearchNotFound;

    /**
     * Latest query from onSearchEvent. Only an empty string lets the list observer run its scroll
     * step.
     */
    private String search = "";

    /**
     * Ids picked by the user. Duplicates are not checked, so an id added twice stays twice, and
     * each remove drops one copy.
     */
    private ArrayList<Long> itemSelected = new ArrayList<>();
    private Boolean selectStatus = false;
    /**
     * Set by newInstance, or taken from the host context in onAttach when the fragment was built
     * with the public constructor. The selection and refresh methods call it directly, so it must
     * be set before they run.
     */
    private MediaActivityCallback mediaActivityCallback;
    private BerkasFragment(MediaActivityCallback berkasActivity) {
        this.mediaActivityCallback = berkasActivity;
    }

    /**
     * Android rebuilds fragments through this public no-argument constructor, and only onAttach
     * can then supply the callback.
     */
    public BerkasFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Only the room id goes into the arguments, so only it survives a rebuild; the callback lives
     * in the field alone.
     */
    public static BerkasFragment newInstance(long roomiId, MediaActivityCallback mediaActivityCallback) {
        BerkasFragment fragment = new BerkasFragment(mediaActivityCallback);
        Bundle args = new Bundle();
        args.putLong(BerkasFragment.EXTRA_ROOM_ID, roomiId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_berkas, container, false);
        ButterKnife.bind(this, view);
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(BerkasViewModel.class);
        // Needs arguments as set by newInstance; getArguments returns null otherwise, and this
        // line then throws.
        roomId = getArguments().getLong(BerkasFragment.EXTRA_ROOM_ID);
        viewModel.loadRoomId(roomId);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come first, because the refresh observer in initSwipeToRefresh reads adapter.
        initAdapter();
        initSwipeToRefresh();
    }

    private void initAdapter() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        adapter = new BerkasAdapter(this ,getContext(), this, this);
        adapter.setRoomId(roomId);

        usersRecyclerView.setLayoutManager(mLayoutManager);
        usersRecyclerView.setAdapter(adapter);

        viewModel.filterTextAll.setValue("");
        // getView is non-null here because this runs from onViewCreated.
        viewSearchNotFound = getView().findViewById(R.id.component_search_not_found);
        // Tied to the view lifecycle, so these observers stop when the view is destroyed and are
        // not stacked when it is recreated.
        viewModel.fileManagerList.observe(getViewLifecycleOwner(), adapter::submitList);
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), adapter::setNetworkState);
        viewModel.fileManagerList.observe(getViewLifecycleOwner(), new Observer<PagedList<FileManager>>() {
            @Override
            public void onChanged(@Nullable PagedList<FileManager> media) {
                // A non-empty list shows the recycler and hides the not-found view. An empty one
                // hides the recycler and progress, stops the swipe spinner and shows not-found.
                if (media.size() > 0) {
                    if (search.isEmpty()) {
                        // Finds the largest selected id, starting from 0, so with no selection x
                        // stays 0; for example, selected {5, 12, 7} gives 12.
                        Long x = 0L;
                        for (int i=0; i < itemSelected.size(); i++){
                            if(itemSelected.get(i) > x){
                                x = itemSelected.get(i);
                            }
                        }
                        // indexOf returns -1 when the list holds no equal element.
                        int posX = media.indexOf(x);

                        adapter.notifyItemRangeRemoved(0,posX);
                        usersRecyclerView.scrollToPosition(posX);
                    }

                    usersRecyclerView.setVisibility(View.VISIBLE);
                    viewSearchNotFound.setVisibility(View.GONE);

                } else {
                    usersSwipeRefreshLayout.setRefreshing(false);
                    usersRecyclerView.setVisibility(View.GONE);
                    loadingProgressBar.setVisibility(View.GONE);
                    viewSearchNotFound.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initSwipeToRefresh() {
        viewModel.getRefreshState().observe(getViewLifecycleOwner(), networkState -> {
            if (networkState != null) {
                // With rows on screen, only the swipe spinner shows loading. With no list or an
                // empty one, the full loading and error views are used instead.
                if (adapter.getCurrentList() != null) {
                    if (adapter.getCurrentList().size() > 0) {
                        usersSwipeRefreshLayout.setRefreshing(networkState.getStatus() == NetworkState.LOADING.getStatus());
                    } else {
                        setInitialLoadingState(networkState);
                    }
                } else {
                    setInitialLoadingState(networkState);
                }
                // Runs for every non-null refresh state, whatever its status.
                resetSelection();
                mediaActivityCallback.refreshItem();
            }
        });
        // A manual pull clears the search and the selection and refreshes through cancelDelete,
        // then tells the host.
        usersSwipeRefreshLayout.setOnRefreshListener(() -> {
            cancelDelete();
            mediaActivityCallback.refreshItem();
        });
    }

    /**
     * Maps one state onto the views: the message shows only when it is non-null, retry only on
     * FAILED, the progress bar only on RUNNING, and swipe is enabled only on SUCCESS. For example,
     * FAILED with a message shows the text and retry, hides progress and disables swipe.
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
        // Does not replace a callback already given through newInstance.
        if (mediaActivityCallback == null && context instanceof MediaActivityCallback) {
            mediaActivityCallback = (MediaActivityCallback) context;
        }
        // Paired with unregister in onDetach, so one registration exists per attach. EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, where LiveData.setValue must be called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        search = event.getQuery();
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
        // item is a Long, so this removes by value, not by index. When the last id goes, selection
        // mode is switched off.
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
     * Empties the ids, turns selection mode off through the host, then rebinds every row.
     */
    private void resetSelection() {
        this.itemSelected.clear();
        setActiveSelect(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears search so the next list runs the scroll step again. filterTextAll is left unchanged.
     */
    public void cancelDelete() {
        this.search = "";
        resetSelection();
        viewModel.refresh();
    }

}
