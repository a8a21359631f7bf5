/*
 * Shows one invitation (channel, bot or chatroom) in a bottom sheet and reports the user's choice
 * through InvitationListener. onCreateView inflates the layout and binds the views with
 * ButterKnife, keeping the Unbinder that onDestroy releases. onViewCreated then switches on
 * invitationType to a setup method, and of these only initChannel fills the views and wires the
 * confirm button. The close button is bound through the generated binding to onCancleListener,
 * which forwards to the listener.
 */
package com.peldavik.kiwari.appmaster.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.peldavik.kiwari.appmaster.model.pojo.Channel;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.qisme.appmaster.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Bottom sheet for one invitation. Only the subject passed to the chosen constructor is set, and
 * invitationType decides which onConfirm overload the listener gets. The no-argument constructor,
 * used when the system recreates the sheet, sets none of them and leaves invitationType 0.
 */
public class BottomSheetInvitation extends BottomSheetDialogFragment {

    /**
     * Callbacks the host receives; which onConfirm overload runs depends on the invitation type
     * and, for a channel, on whether it was already joined.
     */
    public interface InvitationListener {
        void onCancle();
        void onConfirm(Channel channel);
        void onConfirm(Chatroom chatroom);
        void onConfirm(User user);
    }

    /**
     * Filled by the ButterKnife binding in onCreateView and cleared again by unbind, so these are
     * only usable between view creation and onDestroy.
     */
    @BindView(R.id.btn_close) TextView close;
    @BindView(R.id.btn_confirm) TextView confirm;
    @BindView(R.id.civ_profile) CircleImageView profile;
    @BindView(R.id.tv_name) TextView name;
    @BindView(R.id.tv_type) TextView type;
    @BindView(R.id.tv_desc) TextView description;

    /**
     * Type codes matched both in onViewCreated and in setDialogConfirm; any other value, including
     * the default 0, matches no case and leaves the inflated views untouched.
     */
    public static final int INVITATION_TYPE_CHANNEL = 1;
    public static final int INVITATION_TYPE_OA = 2;
    public static final int INVITATION_TYPE_BOT = 3;
    public static final int INVITATION_TYPE_GROUP = 4;
    private int invitationType = 0;
    private Unbinder unbinder;
    private InvitationListener listener;
    private Channel channel;
    private User user;
    private Chatroom chatroom;

    public BottomSheetInvitation() {
    }

    /**
     * Each constructor stores the listener and type plus one subject, leaving the other two
     * subject fields null, so the type passed must agree with the overload used.
     */
    public BottomSheetInvitation(InvitationListener listener, int invitationType, Channel channel) {
        this.listener = listener;
        this.invitationType = invitationType;
        this.channel = channel;
    }

    public BottomSheetInvitation(InvitationListener listener, int invitationType, Chatroom chatroom) {
        this.listener = listener;
        this.invitationType = invitationType;
        this.chatroom = chatroom;
    }

    public BottomSheetInvitation(InvitationListener listener, int invitationType, User bot) {
        this.listener = listener;
        this.invitationType = invitationType;
        this.user = bot;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the dialog itself.
        View view = inflater.inflate(R.layout.item_invitation_sheet, container, false);
        // Binding must happen here, before onViewCreated, since the init methods read the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dispatch happens after the view exists so the init methods can write into the bound
        // widgets.
        switch (invitationType) {
            case INVITATION_TYPE_BOT:
                initBot();
                break;
            case INVITATION_TYPE_CHANNEL:
                initChannel();
                break;
            case INVITATION_TYPE_OA:
                initOA();
                break;
            case INVITATION_TYPE_GROUP:
                initGroup();
                break;
            default:
        }
    }

    private void initGroup() {


    }

    private void initOA() {


    }

    private void initChannel() {
        // Name and description come from the creator of the channel's chatroom, not from the
        // channel object itself.
        name.setText(channel.getChatRoomChannel().getCreator().getFullname());
        // A null description is replaced by a fixed fallback text so the field is never left
        // blank.
        description.setText(channel.getChatRoomChannel().getCreator().getDescription() != null ? channel.getChatRoomChannel().getCreator().getDescription() : "Channel tidak memiliki deskripsi");

        // Glide is only started when an avatar URL exists; otherwise the profile image keeps
        // whatever the layout defines.
        if (channel.getChatRoomChannel().getGroup_avatar_url() != null)
            Glide.with(getContext())
                    .load(channel.getChatRoomChannel().getGroup_avatar_url())
                    .into(profile);

        // Passes the description view, the number 2, the localized "more" string and a link colour
        // to TextUtil after the text is set, so it works on the final text.
        TextUtil.makeTextViewResizable(description, 2, getString(R.string.txt_deeplink_message_more), true, getContext().getResources().getColor(R.color.blueDeeplink));

        // A joined channel opens straight away on tap; an unjoined one goes through a yes/no
        // dialog before the listener is told.
        if (channel.isHasJoined()) {
            confirm.setText("Buka Channel");
            confirm.setOnClickListener(v -> listener.onConfirm(channel));
        } else {
            setDialogConfirm(getString(R.string.txt_deeplink_message_channel), INVITATION_TYPE_CHANNEL);
        }

    }

    private void initBot() {


    }

    /**
     * Sets a confirm click handler that shows an AlertDialog with the given message and, on the
     * positive answer, calls the onConfirm overload chosen by type, e.g. INVITATION_TYPE_CHANNEL
     * passes the stored channel.
     */
    private void setDialogConfirm(String message,int type) {
        // With no attached context no handler is set, so the confirm button keeps any earlier
        // click behaviour.
        if (getContext() != null) {
            confirm.setOnClickListener(v ->
                    new AlertDialog.Builder(getContext())
                            .setMessage(message)
                            .setNegativeButton("TIDAK", (dialog, which) -> dialog.dismiss())
                            .setPositiveButton("YA", (dialog, which) -> {
                                // OA and group both pass the chatroom, bot passes the user; an
                                // unknown type calls nothing but still dismisses.
                                switch (type) {
                                    case INVITATION_TYPE_BOT:
                                        listener.onConfirm(user);
                                        break;
                                    case INVITATION_TYPE_CHANNEL:
                                        listener.onConfirm(channel);
                                        break;
                                    case INVITATION_TYPE_OA:
                                        listener.onConfirm(chatroom);
                                        break;
                                    case INVITATION_TYPE_GROUP:
                                        listener.onConfirm(chatroom);
                                        break;
                                    default:
                                }
                                dialog.dismiss();
                            })
                            .create()
                            .show());
        }
    }

    /**
     * Runs when btn_close is tapped, through the listener installed by the binding class.
     */
    @OnClick(R.id.btn_close)
    public void onCancleListener(){
        listener.onCancle();
    }

}
