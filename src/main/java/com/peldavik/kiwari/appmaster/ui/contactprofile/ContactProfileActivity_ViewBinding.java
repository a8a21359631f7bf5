/*
 * Connects ContactProfileActivity to its layout: the constructor looks up each view by resource id
 * under a source view, stores the typed views in the activity's fields and attaches click
 * listeners that call the activity's handler methods. The eight View fields keep the clicked views
 * so unbind can detach their listeners later. Construction must happen after the layout is in
 * place, since every lookup is required and fails when an id is missing. unbind clears the
 * activity's fields and the listeners and may be called only once per binding.
 */
package com.peldavik.kiwari.appmaster.ui.contactprofile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class ContactProfileActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
     */
    private ContactProfileActivity target;

    /**
     * Each view that receives a click listener is kept here, including the two with no activity
     * field, so unbind can remove the listener after the activity fields are cleared.
     */
    private View viewIvPhoto;
    private View viewLayoutCall;
    private View viewLayoutVideo;
    private View viewLayoutNotification;
    private View viewBlockContact;
    private View viewUnblockContact;
    private View viewLlMedia;
    private View viewLayoutChat;


    @UiThread
    public ContactProfileActivity_ViewBinding(ContactProfileActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public ContactProfileActivity_ViewBinding(final ContactProfileActivity target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException quoting this description when the id is
        // not in the hierarchy; the lookup is separate from the cast because the same view also
        // gets a listener.
        View viewIvPhoto = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'startPhotoViewer'");
        // castView fails when the found view is not an ImageView instead of storing a view of the
        // wrong type in the field.
        target.ivPhoto = Utils.castView(viewIvPhoto, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);

        this.viewIvPhoto = viewIvPhoto;
        // The debouncing listener drops further clicks that arrive before the current one has been
        // handled, so a quick double tap opens the photo viewer once.
        viewIvPhoto.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startPhotoViewer();
            }
        });

        // Views that need only a field and no listener are found and cast in a single call.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);

        View viewLayoutCall = Utils.findRequiredView(source, R.id.layout_call, "field 'layoutCall' and method 'openVoiceCall'");
        target.layoutCall = Utils.castView(viewLayoutCall, R.id.layout_call, "field 'layoutCall'", LinearLayout.class);

        this.viewLayoutCall = viewLayoutCall;
        viewLayoutCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openVoiceCall();
            }
        });

        View viewLayoutVideo = Utils.findRequiredView(source, R.id.layout_video, "field 'layoutVideo' and method 'openVideoCall'");
        target.layoutVideo = Utils.castView(viewLayoutVideo, R.id.layout_video, "field 'layoutVideo'", LinearLayout.class);

        this.viewLayoutVideo = viewLayoutVideo;
        viewLayoutVideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openVideoCall();
            }
        });

        View viewLayoutNotification = Utils.findRequiredView(source, R.id.ll_notification, "field 'layoutNotification' and method 'openNotification'");
        target.layoutNotification = Utils.castView(viewLayoutNotification, R.id.ll_notification, "field 'layoutNotification'", LinearLayout.class);

        this.viewLayoutNotification = viewLayoutNotification;
        viewLayoutNotification.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openNotification();
            }
        });

        View viewBlockContact = Utils.findRequiredView(source, R.id.block_contact, "field 'blockContact' and method 'onClickBlockContact'");
        target.blockContact = Utils.castView(viewBlockContact, R.id.block_contact, "field 'blockContact'", Button.class);

        this.viewBlockContact = viewBlockContact;
        viewBlockContact.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBlockContact();
            }
        });

        View viewUnblockContact = Utils.findRequiredView(source, R.id.unblock_contact, "field 'unblockContact' and method 'onClickUnblockContact'");
        target.unblockContact = Utils.castView(viewUnblockContact, R.id.unblock_contact, "field 'unblockContact'", Button.class);

        this.viewUnblockContact = viewUnblockContact;
        viewUnblockContact.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUnblockContact();
            }
        });

        // The media and chat rows have no field in the activity; they are looked up only to attach
        // their click handlers.
        View viewLlMedia = Utils.findRequiredView(source, R.id.ll_media, "method 'onClickMedia'");
        this.viewLlMedia = viewLlMedia;
        viewLlMedia.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMedia();
            }
        });

        View viewLayoutChat = Utils.findRequiredView(source, R.id.layout_chat, "method 'openChat'");
        this.viewLayoutChat = viewLayoutChat;
        viewLayoutChat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openChat();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        ContactProfileActivity target = this.target;
        // Nulling target before clearing anything makes a second unbind fail here instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvStatus = null;
        target.tvGender = null;
        target.tvAge = null;
        target.layoutPhone = null;
        target.layoutCall = null;
        target.layoutVideo = null;
        target.layoutNotification = null;
        target.blockContact = null;
        target.unblockContact = null;

        // Each anonymous listener holds the activity, so removing them keeps a view that outlives
        // the activity from keeping it reachable.
        viewIvPhoto.setOnClickListener(null);
        viewIvPhoto = null;
        viewLayoutCall.setOnClickListener(null);
        viewLayoutCall = null;
        viewLayoutVideo.setOnClickListener(null);
        viewLayoutVideo = null;
        viewLayoutNotification.setOnClickListener(null);
        viewLayoutNotification = null;
        viewBlockContact.setOnClickListener(null);
        viewBlockContact = null;
        viewUnblockContact.setOnClickListener(null);
        viewUnblockContact = null;
        viewLlMedia.setOnClickListener(null);
        viewLlMedia = null;
        viewLayoutChat.setOnClickListener(null);
        viewLayoutChat = null;
    }
}
