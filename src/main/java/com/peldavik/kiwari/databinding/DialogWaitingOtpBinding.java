/*
 * Abstract holder for the views and bound variables of the dialog_waiting_otp layout: a PinView
 * for code entry and a ProgressBar. Every static inflate and bind overload resolves to
 * R.layout.dialog_waiting_otp, fills in DataBindingUtil's default component when none is given,
 * and casts the result to this type. Subclasses implement setProgress and setState, which write
 * the protected fields that the getters read back.
 */
package com.peldavik.kiwari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.chaos.view.PinView;
import com.peldavik.kiwari.R;

/**
 * Holds the views of layout dialog_waiting_otp (the code entry while a secure file is unlocked). Instances come from inflate or bind, which return the concrete subclass.
 */
public abstract class DialogWaitingOtpBinding extends ViewDataBinding {
    @NonNull
    public final PinView pinView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Holds the value last passed to setProgress. The subclass writes it to the progress bar on
     * its next binding pass.
     */
    @Bindable
    protected int mProgress;

    /**
     * Holds the value last passed to setState and is null until then. getState returns it
     * unchanged.
     */
    @Bindable
    protected String mState;

    protected DialogWaitingOtpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , PinView pinView, ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinView = pinView;
        this.progressBar = progressBar;
    }

    public abstract void setProgress(int progress);

    public int getProgress() {
        return mProgress;
    }

    public abstract void setState(@Nullable String state);

    @Nullable
    public String getState() {
        return mState;
    }

    @NonNull
    public static DialogWaitingOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies
        // layout parameters and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWaitingOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (DialogWaitingOtpBinding)DataBindingUtil.<DialogWaitingOtpBinding>inflate(inflater, R.layout.dialog_waiting_otp, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWaitingOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWaitingOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the returned root gets no layout parameters from a container
        // until the caller attaches it.
        return (DialogWaitingOtpBinding)DataBindingUtil.<DialogWaitingOtpBinding>inflate(inflater, R.layout.dialog_waiting_otp, null, false, component);
    }

    public static DialogWaitingOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWaitingOtpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DialogWaitingOtpBinding)bind(component, view, R.layout.dialog_waiting_otp);
    }
}
