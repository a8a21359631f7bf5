/*
 * Row that shows paging load state with an error text, a retry button and a progress spinner.
 * create inflates item_network_state and hands the RetryCallback to the private constructor, which
 * wires the button to it. bindTo then sets each view from a NetworkState.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.mvvm.data.NetworkState;
import com.jalvodex.id.jalvevio.mvvm.data.Status;

public class NetworkStateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.errorMessageTextView) TextView errorMessageTextView;
    @BindView(R.id.retryLoadingButton) Button retryLoadingButton;
    @BindView(R.id.loadingProgressBar) ProgressBar loadingProgressBar;

    private NetworkStateViewHolder(View itemView, RetryCallback retryCallback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The callback is captured once here, so every later bind keeps the same retry target.
        retryLoadingButton.setOnClickListener(view -> retryCallback.retry());
    }

    /**
     * networkState must be non-null, since its message and status are read directly.
     */
    public void bindTo(NetworkState networkState) {

        //error message
        errorMessageTextView.setVisibility(networkState.getMessage()!= null ? View.GONE : View.GONE);
        // Text is replaced only for a non-null message; a null message leaves whatever text the
        // recycled row held.
        if (networkState.getMessage()!= null) {
            errorMessageTextView.setText(networkState.getMessage());
        }
        //error button
        retryLoadingButton.setVisibility(networkState.getStatus() == Status.FAILED ? View.GONE : View.GONE);

        // The spinner shows only for Status.RUNNING and is hidden for every other status.
        loadingProgressBar.setVisibility(networkState.getStatus() == Status.RUNNING ? View.VISIBLE : View.GONE);
    }

    public static NetworkStateViewHolder create(ViewGroup parent, RetryCallback retryCallback) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_network_state, parent, false);
        return new NetworkStateViewHolder(view, retryCallback);
    }
}
