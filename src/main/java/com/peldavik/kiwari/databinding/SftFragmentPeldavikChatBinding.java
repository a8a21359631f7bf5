/*
 * Declares the binding contract for the chat-room layout: public final view fields, plus a
 * fragment reference and an allowSFT flag. The setters for those two are abstract, so
 * SftFragmentPeldavikChatBindingImpl decides how a change reaches the views. Callers get an
 * instance from a static inflate overload, which inflates R.layout.sft_fragment_peldavik_chat
 * through DataBindingUtil, or from bind, which wraps a view already inflated from that layout. The
 * getters only read the protected fields that the subclass setters write.
 */
package com.peldavik.kiwari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peldavik.kiwari.R;
import com.peldavik.kiwari.custom.ui.chatroom.SFTChatRoomFragment;
import com.peldavik.sdk.ui.view.PeldavikAudioRecorderView;
import com.peldavik.sdk.ui.view.PeldavikEditText;
import com.peldavik.sdk.ui.view.PeldavikMentionSuggestionView;
import com.peldavik.sdk.ui.view.PeldavikRecyclerView;
import com.peldavik.sdk.ui.view.PeldavikReplyPreviewView;

/**
 * Typed holder for the views of the sft_fragment_peldavik_chat layout plus two bindable variables.
 * Every view field is final and set once in the constructor, so a binding always refers to the
 * views of one inflation.
 */
public abstract class SftFragmentPeldavikChatBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addAudio;
    @NonNull
    public final LinearLayout addContact;
    @NonNull
    public final LinearLayout addFile;
    @NonNull
    public final LinearLayout addImage;
    @NonNull
    public final LinearLayout addLocation;
    @NonNull
    public final RelativeLayout addPanel;
    @NonNull
    public final LinearLayout addSft;
    @NonNull
    public final LinearLayout box;
    @NonNull
    public final ImageView buttonAddAudio;
    @NonNull
    public final TextView buttonAddAudioText;
    @NonNull
    public final ImageView buttonAddContact;
    @NonNull
    public final TextView buttonAddContactText;
    @NonNull
    public final ImageView buttonAddEmoticon;
    @NonNull
    public final ImageView buttonAddFile;
    @NonNull
    public final TextView buttonAddFileText;
    @NonNull
    public final ImageView buttonAddImage;
    @NonNull
    public final TextView buttonAddImageText;
    @NonNull
    public final ImageView buttonAddLocation;
    @NonNull
    public final TextView buttonAddLocationText;
    @NonNull
    public final ImageView buttonAddSft;
    @NonNull
    public final TextView buttonAddSftText;
    @NonNull
    public final ImageView buttonAddSticker;
    @NonNull
    public final ImageView buttonCamera;
    @NonNull
    public final ImageView buttonGoBottom;
    @NonNull
    public final TextView buttonNewMessage;
    @NonNull
    public final ImageView buttonPickPicture;
    @NonNull
    public final TextView buttonPickPictureText;
    @NonNull
    public final ImageView buttonSend;
    @NonNull
    public final LinearLayout emptyChat;
    @NonNull
    public final TextView emptyChatDesc;
    @NonNull
    public final ImageView emptyChatIcon;
    @NonNull
    public final TextView emptyChatTitle;
    @NonNull
    public final PeldavikEditText fieldMessage;
    @NonNull
    public final LinearLayout fieldMessageContainer;
    @NonNull
    public final ImageView ivPanelClose;
    @NonNull
    public final LinearLayout linChannelMute;
    @NonNull
    public final LinearLayout linChannelUnmute;
    @NonNull
    public final PeldavikRecyclerView listMessage;
    @NonNull
    public final LinearLayout llStickerBox;
    @NonNull
    public final PeldavikMentionSuggestionView mentionSuggestion;
    @NonNull
    public final LinearLayout pickPicture;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final PeldavikAudioRecorderView recordPanel;
    @NonNull
    public final PeldavikReplyPreviewView replyPreview;
    @NonNull
    public final RelativeLayout rlBottomSheetSticker;
    /**
     * Despite its name this is an inner LinearLayout, filled from bindings[13] in the Impl; the
     * layout's top-level view is rootView.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout rootChild;
    /**
     * Filled from bindings[0] in the Impl, the slot whose tag the Impl clears next to its
     * setRootTag call on the inflated root.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final TabLayout tabLayouti;
    @NonNull
    public final TextView textChannelJoin;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Read by getFragment and, at click time, by the Impl's click handler, which skips addSFT
     * while this is null; written only through setFragment or setVariable with BR.fragment.
     */
    @Bindable
    protected SFTChatRoomFragment mFragment;
    /**
     * Drives the visibility of addSft in the Impl's executeBindings: true shows it, false makes it
     * GONE. Like any unset Java boolean it starts false until setAllowSFT is called.
     */
    @Bindable
    protected boolean mAllowSFT;

    /**
     * Views arrive by position and are copied one to one into the same-named fields. Many
     * parameters share a type, so arguments passed in the wrong order still compile but wire the
     * wrong view to a field; the Impl's argument list must follow this order exactly.
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected SftFragmentPeldavikChatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout addAudio, LinearLayout addContact, LinearLayout addFile, LinearLayout addImage
        , LinearLayout addLocation, RelativeLayout addPanel, LinearLayout addSft, LinearLayout box
        , ImageView buttonAddAudio, TextView buttonAddAudioText, ImageView buttonAddContact
        , TextView buttonAddContactText, ImageView buttonAddEmoticon, ImageView buttonAddFile
        , TextView buttonAddFileText, ImageView buttonAddImage, TextView buttonAddImageText
        , ImageView buttonAddLocation, TextView buttonAddLocationText, ImageView buttonAddSft
        , TextView buttonAddSftText, ImageView buttonAddSticker, ImageView buttonCamera
        , ImageView buttonGoBottom, TextView buttonNewMessage, ImageView buttonPickPicture
        , TextView buttonPickPictureText, ImageView buttonSend, LinearLayout emptyChat
        , TextView emptyChatDesc, ImageView emptyChatIcon, TextView emptyChatTitle
        , PeldavikEditText fieldMessage, LinearLayout fieldMessageContainer, ImageView ivPanelClose
        , LinearLayout linChannelMute, LinearLayout linChannelUnmute
        , PeldavikRecyclerView listMessage, LinearLayout llStickerBox
        , PeldavikMentionSuggestionView mentionSuggestion, LinearLayout pickPicture
        , ProgressBar progressBar, PeldavikAudioRecorderView recordPanel
        , PeldavikReplyPreviewView replyPreview, RelativeLayout rlBottomSheetSticker
        , LinearLayout root, LinearLayout rootChild, CoordinatorLayout rootView
        , SwipeRefreshLayout swipeLayout, TabLayout tabLayouti, TextView textChannelJoin
        , ViewPager viewPager) {
        // Java requires the superclass constructor to run first, and the final fields can be
        // assigned only after it and only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.addAudio = addAudio;
        this.addContact = addContact;
        this.addFile = addFile;
        this.addImage = addImage;
        this.addLocation = addLocation;
        this.addPanel = addPanel;
        this.addSft = addSft;
        this.box = box;
        this.buttonAddAudio = buttonAddAudio;
        this.buttonAddAudioText = buttonAddAudioText;
        this.buttonAddContact = buttonAddContact;
        this.buttonAddContactText = buttonAddContactText;
        this.buttonAddEmoticon = buttonAddEmoticon;
        this.buttonAddFile = buttonAddFile;
        this.buttonAddFileText = buttonAddFileText;
        this.buttonAddImage = buttonAddImage;
        this.buttonAddImageText = buttonAddImageText;
        this.buttonAddLocation = buttonAddLocation;
        this.buttonAddLocationText = buttonAddLocationText;
        this.buttonAddSft = buttonAddSft;
        this.buttonAddSftText = buttonAddSftText;
        this.buttonAddSticker = buttonAddSticker;
        this.buttonCamera = buttonCamera;
        this.buttonGoBottom = buttonGoBottom;
        this.buttonNewMessage = buttonNewMessage;
        this.buttonPickPicture = buttonPickPicture;
        this.buttonPickPictureText = buttonPickPictureText;
        this.buttonSend = buttonSend;
        this.emptyChat = emptyChat;
        this.emptyChatDesc = emptyChatDesc;
        this.emptyChatIcon = emptyChatIcon;
        this.emptyChatTitle = emptyChatTitle;
        this.fieldMessage = fieldMessage;
        this.fieldMessageContainer = fieldMessageContainer;
        this.ivPanelClose = ivPanelClose;
        this.linChannelMute = linChannelMute;
        this.linChannelUnmute = linChannelUnmute;
        this.listMessage = listMessage;
        this.llStickerBox = llStickerBox;
        this.mentionSuggestion = mentionSuggestion;
        this.pickPicture = pickPicture;
        this.progressBar = progressBar;
        this.recordPanel = recordPanel;
        this.replyPreview = replyPreview;
        this.rlBottomSheetSticker = rlBottomSheetSticker;
        this.root = root;
        this.rootChild = rootChild;
        this.rootView = rootView;
        this.swipeLayout = swipeLayout;
        this.tabLayouti = tabLayouti;
        this.textChannelJoin = textChannelJoin;
        this.viewPager = viewPager;
    }

    /**
     * The Impl stores the value, sets a dirty bit, notifies observers of BR.fragment and requests
     * a rebind; null is accepted and turns the add-SFT clicks into no-ops.
     */
    public abstract void setFragment(@Nullable SFTChatRoomFragment fragment);

    /**
     * Null until a fragment has been set, and again after setFragment(null).
     */
    @Nullable
    public SFTChatRoomFragment getFragment() {
        return mFragment;
    }

    /**
     * The Impl sets the dirty bit that makes the next binding pass recompute the visibility of
     * addSft.
     */
    public abstract void setAllowSFT(boolean allowSFT);

    public boolean getAllowSFT() {
        return mAllowSFT;
    }

    /**
     * Uses DataBindingUtil's default DataBindingComponent. Passing a root with attachToRoot false
     * gives the view layout params from that parent without adding it to the parent.
     */
    @NonNull
    public static SftFragmentPeldavikChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SftFragmentPeldavikChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding class registered for this
        // layout id. The id is fixed, so every overload yields the same view tree.
        return (SftFragmentPeldavikChatBinding) DataBindingUtil.inflate(inflater, R.layout.sft_fragment_peldavik_chat, root, attachToRoot, component);
    }

    @NonNull
    public static SftFragmentPeldavikChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SftFragmentPeldavikChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached until
        // the caller adds it somewhere.
        return (SftFragmentPeldavikChatBinding) DataBindingUtil.inflate(inflater, R.layout.sft_fragment_peldavik_chat, null, false, component);
    }

    /**
     * Wraps a view already inflated from sft_fragment_peldavik_chat instead of inflating a new
     * tree, and uses the default component.
     */
    public static SftFragmentPeldavikChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SftFragmentPeldavikChatBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Delegates to ViewDataBinding's static bind with this layout id; the cast again assumes
        // the view came from this layout.
        return (SftFragmentPeldavikChatBinding)bind(component, view, R.layout.sft_fragment_peldavik_chat);
    }
}
