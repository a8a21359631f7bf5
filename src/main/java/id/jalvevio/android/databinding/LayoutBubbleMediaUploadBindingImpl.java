/*
 * Binds a chat bubble for a media message being uploaded. It fills the caption, bubble background,
 * text colour, video marker, sender rows, a forwarded label and an upload progress bar with its
 * percentage, using a comment, a room, a progress value and a forwarded flag. Each tracked setter
 * stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose masks they hit.
 * Clicks on the image and on the video marker both reach _internalCallbackOnClick, which hands the
 * current comment to the listener.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;
import id.jalvevio.android.generated.callback.OnClickListener;

/**
 * Implementing the click-callback Listener interface lets the two OnClickListener objects built in
 * the constructor call back into this binding, each identified by its source id.
 */
public class LayoutBubbleMediaUploadBindingImpl extends LayoutBubbleMediaUploadBinding implements id.jalvevio.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The single entry puts its view into slot 10 of the bindings array. That slot is the
        // first ImageView handed to the superclass, and executeBindings never binds it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362010, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Visibility follows comment.isVideo(), and this view carries the second click callback.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Built once with source id 1 and attached to chatImage. It is final, so it is attached only
     * when the full-invalidate bit 0x200 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Source id 2, attached to mboundView6. Both callbacks read the comment and listener at click
     * time, not at bind time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills an 11-slot array, indices 0 to 10, which the
     * private constructor then casts into typed views.
     */
    public LayoutBubbleMediaUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutBubbleMediaUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered. The order of these
        // casts must match the superclass constructor's parameters, or views land in the wrong
        // fields or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Each bound view's tag is reset to null once mapping has found it.
        this.chatImage.setTag(null);
        this.chatText.setTag(null);
        this.linearLayout19.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar2.setTag(null);
        this.tvPercent.setTag(null);
        this.tvPhonenumber.setTag(null);
        this.tvSender.setTag(null);
        this.viewSender.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        mCallback18 = new OnClickListener(this, 2);
        // Schedules the first full bind, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x200 instead of ORing them. Every mask in executeBindings
     * contains 0x200, so the next pass recomputes every view and attaches both click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (110 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setChattime((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (76 == variableId) {
            setListener((id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener) variable);
        }
        else if (119 == variableId) {
            setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
        }
        else if (130 == variableId) {
            setShowDate((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setForwarded((java.lang.Boolean) variable);
        }
        else if (70 == variableId) {
            setIsUploading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setChattime(@Nullable java.lang.String Chattime) {
        this.mChattime = Chattime;
    }
    @Override
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
    }
    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setShowDate(@Nullable java.lang.Boolean ShowDate) {
        this.mShowDate = ShowDate;
    }
    @Override
    public void setForwarded(@Nullable java.lang.Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setIsUploading(@Nullable java.lang.Boolean IsUploading) {
        this.mIsUploading = IsUploading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer progress = mProgress;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener listener = mListener;
        com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
        java.lang.Boolean forwarded = mForwarded;
        android.graphics.drawable.Drawable commentIsMyCommentBaseBubbleChatMeBgMboundView0ContextGetDrawableRBaseDrawableBaseBubbleChatOtherBg = null;
        java.lang.String progressIntPlusSign = null;
        java.lang.String commentCaption = null;
        int safeUnboxProgress = 0;
        int androidxDatabindingViewDataBindingSafeUnboxForwardedViewVISIBLEViewGONE = 0;
        int commentIsMyCommentChatTextAndroidColorChatTextMeChatTextChatTextAndroidColorChatTextOther = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPeldavikCommentGetContentTypePeldavikContentTypeVideoViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxPeldavikCommentGetContentTypePeldavikContentTypeVideo = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxForwarded = false;
        boolean roomIsGroup = false;
        boolean commentIsMyComment = false;
        boolean commentIsSenderPeldavikAccountGetIdCommentGetSenderIdRoomIsChannelCommentIsSenderPeldavikAccountGetIdCommentGetSenderId = false;
        int commentIsMyCommentViewVISIBLEViewGONE1 = 0;
        boolean commentIsSenderPeldavikAccountGetIdCommentGetSenderIdRoomIsChannelBoolean1 = false;
        boolean commentIsMyCommentViewGONEViewVISIBLE = false;
        boolean roomIsChannel = false;

        // Example: progress 45 gives the text "45%" and a bar value of 45. A null progress gives
        // the text "null%" through string concatenation, while safeUnbox turns it into 0 for the
        // bar.
        if ((dirtyFlags & 0x201L) != 0) {

                // read progress + "%"
                progressIntPlusSign = (progress) + ("%");
                // read safeUnbox(progress)
                safeUnboxProgress = androidx.databinding.ViewDataBinding.safeUnbox(progress);
        }
        if ((dirtyFlags & 0x228L) != 0) {



                // A null room leaves roomIsGroup false, so the room counts as not a group.
                if (room != null) {
                    // read room.isGroup()
                    roomIsGroup = room.isGroup();
                }
            if((dirtyFlags & 0x228L) != 0) {
                // 0x800 marks a group room and enables the block that computes !isMyComment; 0x400
                // marks the non-group case.
                if(roomIsGroup) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x208L) != 0) {

                // A null comment leaves the caption null and both flags false. It then renders as
                // another sender's bubble with no video marker.
                if (comment != null) {
                    // read comment.isVideo()
                    androidxDatabindingViewDataBindingSafeUnboxPeldavikCommentGetContentTypePeldavikContentTypeVideo = comment.isVideo();
                    // read comment.getCaption()
                    commentCaption = comment.getCaption();
                    // read comment.isMyComment()
                    commentIsMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x208L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPeldavikCommentGetContentTypePeldavikContentTypeVideo) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x208L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }


            // read androidxDatabindingViewDataBindingSafeUnboxPeldavikCommentGetContentTypePeldavikContentTypeVideo ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxPeldavikCommentGetContentTypePeldavikContentTypeVideoViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxPeldavikCommentGetContentTypePeldavikContentTypeVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read comment.isMyComment() ? @color/chatTextMe : @color/chatTextOther
            commentIsMyCommentChatTextAndroidColorChatTextMeChatTextChatTextAndroidColorChatTextOther = ((commentIsMyComment) ? (getColorFromResource(chatText, R.color.chatTextMe)) : (getColorFromResource(chatText, R.color.chatTextOther)));
            // read comment.isMyComment() ? @drawable/base_bubble_chat_me_bg : @drawable/base_bubble_chat_other_bg
            commentIsMyCommentBaseBubbleChatMeBgMboundView0ContextGetDrawableRBaseDrawableBaseBubbleChatOtherBg = ((commentIsMyComment) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.base_bubble_chat_me_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.base_bubble_chat_other_bg)));
        }
        // safeUnbox turns a null forwarded into false, so the label is GONE.
        if ((dirtyFlags & 0x280L) != 0) {

                // read androidxDatabindingViewDataBindingSafeUnbox(forwarded)
                androidxDatabindingViewDataBindingSafeUnboxForwarded = androidx.databinding.ViewDataBinding.safeUnbox(forwarded);
            if((dirtyFlags & 0x280L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxForwarded) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // read androidxDatabindingViewDataBindingSafeUnbox(forwarded) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxForwardedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when this pass set 0x800, meaning the room is a group. Otherwise the negated
        // flag stays false and the sender row ends up GONE.
        if ((dirtyFlags & 0x800L) != 0) {



                if (comment != null) {
                    // read comment.isMyComment()
                    commentIsMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x208L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }


            // read !(comment.isMyComment())
            commentIsSenderPeldavikAccountGetIdCommentGetSenderIdRoomIsChannelBoolean1 = !(commentIsMyComment);
        }
        // First half of the sender-row test: the room is a group and the comment is not mine. When
        // true, 0x800000 lets the next block read isChannel.
        if ((dirtyFlags & 0x228L) != 0) {

                // read androidxDatabindingViewDataBindingSafeUnbox(roomIsGroup) && (!(comment.isMyComment()))
                commentIsSenderPeldavikAccountGetIdCommentGetSenderIdRoomIsChannelCommentIsSenderPeldavikAccountGetIdCommentGetSenderId = androidx.databinding.ViewDataBinding.safeUnbox(roomIsGroup) && commentIsSenderPeldavikAccountGetIdCommentGetSenderIdRoomIsChannelBoolean1;
            if((dirtyFlags & 0x228L) != 0) {
                if(commentIsSenderPeldavikAccountGetIdCommentGetSenderIdRoomIsChannelCommentIsSenderPeldavikAccountGetIdCommentGetSenderId) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // Reads isChannel only after the group-and-not-mine test passed. Otherwise the value stays
        // false and the final condition is false anyway.
        if ((dirtyFlags & 0x800000L) != 0) {



                if (room != null) {
                    // read room.isChannel()
                    roomIsChannel = room.isChannel();
                }


                // read !(room.isChannel())
                commentIsMyCommentViewGONEViewVISIBLE = !(roomIsChannel);
        }
        // The sender row is VISIBLE only when the room is a group, the comment is not mine and the
        // room is not a channel. Example: a group, another sender and no channel gives VISIBLE.
        // The same with a channel, or with a null room, gives GONE.
        if ((dirtyFlags & 0x228L) != 0) {

                // read androidxDatabindingViewDataBindingSafeUnbox(commentIsSenderPeldavikAccountGetIdCommentGetSenderIdRoomIsChannelCommentIsSenderPeldavikAccountGetIdCommentGetSenderId) && (!(room.isChannel()))
                commentIsSenderPeldavikAccountGetIdCommentGetSenderIdRoomIsChannelCommentIsSenderPeldavikAccountGetIdCommentGetSenderId = androidx.databinding.ViewDataBinding.safeUnbox(commentIsSenderPeldavikAccountGetIdCommentGetSenderIdRoomIsChannelCommentIsSenderPeldavikAccountGetIdCommentGetSenderId) && commentIsMyCommentViewGONEViewVISIBLE;
            if((dirtyFlags & 0x228L) != 0) {
                if(commentIsSenderPeldavikAccountGetIdCommentGetSenderIdRoomIsChannelCommentIsSenderPeldavikAccountGetIdCommentGetSenderId) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            // read androidxDatabindingViewDataBindingSafeUnbox(commentIsSenderPeldavikAccountGetIdCommentGetSenderIdRoomIsChannelCommentIsSenderPeldavikAccountGetIdCommentGetSenderId) && (!(room.isChannel())) ? View.VISIBLE : View.GONE
            commentIsMyCommentViewVISIBLEViewGONE1 = ((commentIsSenderPeldavikAccountGetIdCommentGetSenderIdRoomIsChannelCommentIsSenderPeldavikAccountGetIdCommentGetSenderId) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidate attaches the listeners. They are fixed objects and read the
        // current comment and listener when clicked, so other changes never need to re-attach
        // them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.chatImage.setOnClickListener(mCallback17);
            this.mboundView6.setOnClickListener(mCallback18);
        }
        // setSenderPhone and setSenderName receive the comment object itself, null included.
        if ((dirtyFlags & 0x208L) != 0) {

            this.chatText.setTextColor(commentIsMyCommentChatTextAndroidColorChatTextMeChatTextChatTextAndroidColorChatTextOther);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatText, commentCaption);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, commentIsMyCommentBaseBubbleChatMeBgMboundView0ContextGetDrawableRBaseDrawableBaseBubbleChatOtherBg);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPeldavikCommentGetContentTypePeldavikContentTypeVideoViewVISIBLEViewGONE);
            id.jalvevio.android.utils.BindingAdapters.setSenderPhone(this.tvPhonenumber, comment);
            id.jalvevio.android.utils.BindingAdapters.setSenderName(this.tvSender, comment);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.linearLayout19.setVisibility(androidxDatabindingViewDataBindingSafeUnboxForwardedViewVISIBLEViewGONE);
        }
        // Uses the values computed under the same 0x201 mask above.
        if ((dirtyFlags & 0x201L) != 0) {

            this.progressBar2.setProgress(safeUnboxProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercent, progressIntPlusSign);
        }
        // Uses the result of the three-step sender-row test above.
        if ((dirtyFlags & 0x228L) != 0) {

            this.viewSender.setVisibility(commentIsMyCommentViewVISIBLEViewGONE1);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // comment != null
        boolean commentJavaLangObjectNull = false;
        // comment
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // comment != null && listener != null
        boolean listenerJavaLangObjectNullCommentJavaLangObjectNull = false;
        // listener
        id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener listener = mListener;
        // comment.isVideo()
        boolean commentIsVideo = false;

        // Source id 1 is chatImage and 2 is mboundView6, and both cases act the same way. Nothing
        // happens unless the comment and the listener are both non-null. A video comment then goes
        // to onVideoClick, and any other comment to onImageClick.
        switch (sourceId) {
            case 1: {

                commentJavaLangObjectNull = (comment) != (null);
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullCommentJavaLangObjectNull = (commentJavaLangObjectNull) && (listenerJavaLangObjectNull);
                if (listenerJavaLangObjectNullCommentJavaLangObjectNull) {

                    // Calls isVideo on the comment captured at click time, so a comment set after
                    // binding is still the one reported.
                    commentIsVideo = comment.isVideo();


                    boolean mCallback17commentGetContentTypePeldavikContentTypeVideo = commentIsVideo;
                    if (mCallback17commentGetContentTypePeldavikContentTypeVideo) {

                        commentJavaLangObjectNull = (comment) != (null);
                        listenerJavaLangObjectNullCommentJavaLangObjectNull = (listener) != (null);
                        listenerJavaLangObjectNullCommentJavaLangObjectNull = (commentJavaLangObjectNull) && (listenerJavaLangObjectNullCommentJavaLangObjectNull);
                        if (listenerJavaLangObjectNullCommentJavaLangObjectNull) {


                            listener.onVideoClick(comment);
                        }
                    }
                    else {

                        commentJavaLangObjectNull = (comment) != (null);
                        listenerJavaLangObjectNull = (listener) != (null);
                        listenerJavaLangObjectNullCommentJavaLangObjectNull = (commentJavaLangObjectNull) && (listenerJavaLangObjectNull);
                        if (listenerJavaLangObjectNullCommentJavaLangObjectNull) {


                            listener.onImageClick(comment);
                        }
                    }
                }
                break;
            }
            // Same routing as case 1, for clicks on the video marker.
            case 2: {

                commentJavaLangObjectNull = (comment) != (null);
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullCommentJavaLangObjectNull = (commentJavaLangObjectNull) && (listenerJavaLangObjectNull);
                if (listenerJavaLangObjectNullCommentJavaLangObjectNull) {

                    commentIsVideo = comment.isVideo();


                    boolean mCallback18commentGetContentTypePeldavikContentTypeVideo = commentIsVideo;
                    if (mCallback18commentGetContentTypePeldavikContentTypeVideo) {

                        commentJavaLangObjectNull = (comment) != (null);
                        listenerJavaLangObjectNullCommentJavaLangObjectNull = (listener) != (null);
                        listenerJavaLangObjectNullCommentJavaLangObjectNull = (commentJavaLangObjectNull) && (listenerJavaLangObjectNullCommentJavaLangObjectNull);
                        if (listenerJavaLangObjectNullCommentJavaLangObjectNull) {


                            listener.onVideoClick(comment);
                        }
                    }
                    else {

                        commentJavaLangObjectNull = (comment) != (null);
                        listenerJavaLangObjectNull = (listener) != (null);
                        listenerJavaLangObjectNullCommentJavaLangObjectNull = (commentJavaLangObjectNull) && (listenerJavaLangObjectNull);
                        if (listenerJavaLangObjectNullCommentJavaLangObjectNull) {


                            listener.onImageClick(comment);
                        }
                    }
                }
                break;
            }
        }
    }
}
