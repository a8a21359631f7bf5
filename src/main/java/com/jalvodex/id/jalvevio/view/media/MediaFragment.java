/*
 * Shows one room's media in a swipe-to-refresh RecyclerView and tracks the ids the user selects.
 * onCreateView binds the views and hands the room id from the arguments to MediaViewModel.
 * onViewCreated then builds the MediaAdapter, which calls back here for retry and selection, and
 * observes the view model's list and refresh state. Each selection change is pushed to the
 * MediaActivityCallback as the whole id list plus an active flag. Any refresh clears the selection
 * and also asks the activity to refresh.
 */
package com.jalvodex.id.jalvevio.view.media;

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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.mvvm.SelectCallback;
import com.jalvodex.id.jalvevio.mvvm.adapter.RetryCallback;
import com.jalvodex.id.jalvevio.mvvm.adapter.media.MediaAdapter;
import com.jalvodex.id.jalvevio.mvvm.data.NetworkState;
import com.jalvodex.id.jalvevio.mvvm.data.Status;
import com.jalvodex.id.jalvevio.mvvm.viewmodel.MediaViewModel;
import com.jalvodex.id.jalvevio.view.MediaActivityCallback;

import java.util.ArrayList;

/**
 * Media tab of MediaActivity: the room's pictures and videos from the file manager, grouped by
 * date, with long-press selection reported to the activity.
 */
public class MediaFragment extends Fragment implements RetryCallback, SelectCallback {
    /**
     * Bundle key that newInstance writes and onCreateView reads back.
     */
    private static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";

    private SwipeRefreshLayout usersSwipeRefreshLayout;
    private RecyclerView mediaRecyclerView;
    private TextView errorMessageTextView;
    private Button retryLoadingButton;
    private ProgressBar loadingProgressBar;
    private View viewSearchNotFound;

    private MediaViewModel viewModel;
    private MediaAdapter adapter;
    /**
     * Set in onCreateView and handed to the adapter in onViewCreated, which the fragment lifecycle
     * runs afterwards.
     */
    long roomId;

    /**
     * Selected ids in the order they were added. A duplicate add is stored twice, and
     * remove(Object) drops only the first equal Long.
     */
    private ArrayList<Long> itemSelected = new ArrayList<>();
    /**
     * Only setActiveSelect changes this flag; adding an item does not turn it on, while removing
     * the last one turns it off.
     */
    private Boolean selectStatus = false;
    private MediaActivityCallback mediaActivityCallback;

    /**
     * The callback lives only in this field, so a fragment the system recreates through the public
     * no-argument constructor must get it again in onAttach.
     */
    private MediaFragment(MediaActivityCallback mediaActivityCallback) {
        this.mediaActivityCallback = mediaActivityCallback;
    }

    public MediaFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A callback given to newInstance wins; the host activity is used only when none was given
        // and the context implements the interface.
        if (mediaActivityCallback == null && context instanceof MediaActivityCallback) {
            mediaActivityCallback = (MediaActivityCallback) context;
        }
    }

    /**
     * The room id goes into the arguments Bundle, so it outlives recreation, unlike the callback.
     */
    public static MediaFragment newInstance(long roomId, MediaActivityCallback mediaActivityCallback) {
        MediaFragment fragment = new MediaFragment(mediaActivityCallback);
        Bundle args = new Bundle();
        args.putLong(MediaFragment.EXTRA_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media, container, false);
        usersSwipeRefreshLayout = view.findViewById(R.id.usersSwipeRefreshLayout);
        mediaRecyclerView = view.findViewById(R.id.mediaRecyclerView);
        errorMessageTextView = view.findViewById(R.id.errorMessageTextView);
        retryLoadingButton = view.findViewById(R.id.retryLoadingButton);
        loadingProgressBar = view.findViewById(R.id.loadingProgressBar);
        viewSearchNotFound = view.findViewById(R.id.component_search_not_found);
        retryLoadingButton.setOnClickListener(v -> retry());

        viewModel = ViewModelProviders.of(this).get(MediaViewModel.class);
        // Requires the arguments set by newInstance; Bundle.getLong yields 0 when the key is
        // absent.
        roomId = getArguments().getLong(MediaFragment.EXTRA_ROOM_ID);
        viewModel.loadRoomId(roomId);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MediaAdapter(this, getContext(), this);
        adapter.setRoomId(roomId);
        mediaRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mediaRecyclerView.setAdapter(adapter);

        // Each list replaces the adapter's and stops the swipe spinner. An empty list hides the
        // RecyclerView and shows the not-found view instead.
        viewModel.fileManagerList.observe(getViewLifecycleOwner(), media -> {
            adapter.submitList(media);
            usersSwipeRefreshLayout.setRefreshing(false);
            mediaRecyclerView.setVisibility(media.size() > 0 ? View.VISIBLE : View.GONE);
            viewSearchNotFound.setVisibility(media.size() > 0 ? View.GONE : View.VISIBLE);
        });
        // Every non-null state, LOADING and LOADED included, resets the selection and calls
        // refreshItem. A swipe therefore reaches refreshItem once directly and again for each
        // state the reload emits.
        viewModel.getRefreshState().observe(getViewLifecycleOwner(), networkState -> {
            if (networkState != null) {
                setInitialLoadingState(networkState);
                resetSelection();
                mediaActivityCallback.refreshItem();
            }
        });
        usersSwipeRefreshLayout.setOnRefreshListener(() -> {
            cancelDelete();
            mediaActivityCallback.refreshItem();
        });
    }

    /**
     * Example: LOADING shows only the progress bar, while error("x") shows the text "x" and the
     * retry button. The message view depends on the message and not on the status.
     */
    private void setInitialLoadingState(NetworkState networkState) {
        errorMessageTextView.setVisibility(networkState.getMessage() != null ? View.VISIBLE : View.GONE);
        if (networkState.getMessage() != null) {
            errorMessageTextView.setText(networkState.getMessage());
        }
        retryLoadingButton.setVisibility(networkState.getStatus() == Status.FAILED ? View.VISIBLE : View.GONE);
        loadingProgressBar.setVisibility(networkState.getStatus() == Status.RUNNING ? View.VISIBLE : View.GONE);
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
        // When the last id goes, the inactive flag is reported before the emptied list.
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
     * Reports only the inactive flag; getSelectedItem is not called with the emptied list.
     */
    private void resetSelection() {
        itemSelected.clear();
        setActiveSelect(false);
    }

    /**
     * Clears the selection, then reloads; the reload's states reach the refresh observer, which
     * resets the selection again.
     */
    public void cancelDelete() {
        itemSelected.clear();
        resetSelection();
        viewModel.refresh();
    }
}
