/*
 * Declares the binding for the layout_bubble_berkas layout: it holds references to fifteen views,
 * stores thirteen bindable variables behind getters, and leaves their setters abstract for a
 * subclass that decides how each change reaches the views. Callers get an instance through an
 * inflate overload or bind, then assign variables through the setters. The getters only return
 * what was last stored, or null before any setter ran. Every inflate and bind overload ends in a
 * ViewDataBinding helper with R.layout.layout_bubble_berkas, using DataBindingUtil's default
 * component unless one is passed.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter;
import id.jalvevio.android.utils.autolink.AutoLinkTextView;

public abstract class LayoutBubbleBerkasBinding extends ViewDataBinding {

    @Bindable
    protected PeldavikComment mComment;
    @Bindable
    protected Boolean mForwarded;
    @Bindable
    protected String mFileSize;
    @Bindable
    protected String mExtension;
    @Bindable
    protected String mFilename;
    @Bindable
    protected Boolean mDownloading;
    @Bindable
    protected Boolean mDownloaded;
    @Bindable
    protected Integer mDownloadProgress;
    @Bindable
    protected Integer mProgress;
    @Bindable
    protected Boolean mShowDate;
    @Bindable
    protected ChatRoomAdapter.Listener mListener;
    @Bindable
    protected PeldavikChatRoom mRoom;
    @Bindable
    protected String mChattime;

    protected LayoutBubbleBerkasBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView btnDownload, ImageView chatStatus, TextView chatTime, ImageView imageView9, ConstraintLayout linearLayout12, LinearLayout linearLayout13,
                                        TextView linearLayout19, TextView progress, AutoLinkTextView textView111, AutoLinkTextView textView16, TextView textView17,
                                        TextView tvFileName, TextView tvPhonenumber, TextView tvSender, ConstraintLayout viewSender) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.chatStatus = chatStatus;
        this.chatTime = chatTime;
        this.imageView9 = imageView9;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.linearLayout19 = linearLayout19;
        this.progress = progress;
        this.textView111 = textView111;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.tvFileName = tvFileName;
        this.tvPhonenumber = tvPhonenumber;
        this.tvSender = tvSender;
        this.viewSender = viewSender;
    }

    /**
     * Each implementation stores its value in the matching m field and decides whether to mark it
     * dirty and request a rebind.
     */
    public abstract void setComment(PeldavikComment Comment);

    public abstract void setForwarded(Boolean Forwarded);

    public abstract void setFileSize(String FileSize);

    public abstract void setExtension(String Extension);

    public abstract void setFilename(String Filename);

    public abstract void setDownloading(Boolean Downloading);

    public abstract void setDownloaded(Boolean Downloaded);

    public abstract void setDownloadProgress(Integer DownloadProgress);

    public abstract void setProgress(Integer Progress);

    public abstract void setShowDate(Boolean ShowDate);

    public abstract void setListener(ChatRoomAdapter.Listener Listener);

    public abstract void setRoom(PeldavikChatRoom Room);

    public abstract void setChattime(String Chattime);

    /**
     * Returns the comment last stored by setComment, or null if none was set.
     */
    @Nullable
    public PeldavikComment getComment() {
        return mComment;
    }

    @Nullable
    public Boolean getForwarded() {
        return mForwarded;
    }

    @Nullable
    public String getFileSize() {
        return mFileSize;
    }

    @Nullable
    public String getExtension() {
        return mExtension;
    }

    @Nullable
    public String getFilename() {
        return mFilename;
    }

    @Nullable
    public Boolean getDownloading() {
        return mDownloading;
    }

    @Nullable
    public Boolean getDownloaded() {
        return mDownloaded;
    }

    /**
     * The value is a boxed Integer that is null until set, so unboxing it directly would throw
     * NullPointerException.
     */
    @Nullable
    public Integer getDownloadProgress() {
        return mDownloadProgress;
    }

    @Nullable
    public Integer getProgress() {
        return mProgress;
    }

    @Nullable
    public Boolean getShowDate() {
        return mShowDate;
    }

    @Nullable
    public ChatRoomAdapter.Listener getListener() {
        return mListener;
    }

    @Nullable
    public PeldavikChatRoom getRoom() {
        return mRoom;
    }

    @Nullable
    public String getChattime() {
        return mChattime;
    }

    /**
     * Assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageView btnDownload;
    @NonNull
    public final ImageView chatStatus;
    @NonNull
    public final TextView chatTime;
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final ConstraintLayout linearLayout12;
    @NonNull
    public final LinearLayout linearLayout13;
    @NonNull
    public final TextView linearLayout19;
    @NonNull
    public final TextView progress;
    @NonNull
    public final AutoLinkTextView textView111;
    @NonNull
    public final AutoLinkTextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final TextView tvPhonenumber;
    @NonNull
    public final TextView tvSender;
    @NonNull
    public final ConstraintLayout viewSender;

    /**
     * Uses DataBindingUtil's default component; with attachToRoot true the inflated view is added
     * to root.
     */
    @NonNull
    public static LayoutBubbleBerkasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component and inflates layout_bubble_berkas through
     * ViewDataBinding.inflateInternal.
     */
    @NonNull
    @Deprecated
    public static LayoutBubbleBerkasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBubbleBerkasBinding>inflateInternal(inflater, R.layout.layout_bubble_berkas, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBubbleBerkasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBubbleBerkasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view comes back unattached, and its root
        // layout params are not resolved against any parent.
        return ViewDataBinding.<LayoutBubbleBerkasBinding>inflateInternal(inflater, R.layout.layout_bubble_berkas, null, false, component);
    }

    /**
     * Wraps a view already inflated from layout_bubble_berkas, using the default component.
     */
    public static LayoutBubbleBerkasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBubbleBerkasBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the helper builds this layout's binding, which the cast then
        // expects.
        return (LayoutBubbleBerkasBinding) bind(component, view, R.layout.layout_bubble_berkas);
    }
}
