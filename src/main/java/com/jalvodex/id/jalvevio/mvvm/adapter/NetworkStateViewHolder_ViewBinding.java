/*
 * Binds a NetworkStateViewHolder's error text, retry button and progress bar by id in the
 * constructor, and nulls them in unbind, which throws if called a second time.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvodex.id.jalvevio.R;

public class NetworkStateViewHolder_ViewBinding implements Unbinder {
    private NetworkStateViewHolder target;

    @UiThread
    public NetworkStateViewHolder_ViewBinding(NetworkStateViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or of another type, so a layout lacking one of
        // these ids fails when the holder is created.
        target.errorMessageTextView = Utils.findRequiredViewAsType(source, R.id.errorMessageTextView, "field 'errorMessageTextView'", TextView.class);
        target.retryLoadingButton = Utils.findRequiredViewAsType(source, R.id.retryLoadingButton, "field 'retryLoadingButton'", Button.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetworkStateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the null check above catches repeat calls.
        this.target = null;

        target.errorMessageTextView = null;
        target.retryLoadingButton = null;
        target.loadingProgressBar = null;
    }
}
