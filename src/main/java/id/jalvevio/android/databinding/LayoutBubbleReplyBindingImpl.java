/*
 * Binds a chat bubble that shows a message together with the message it replies to: the bubble
 * root, text, caption, time, status, sender row, media and progress views, plus five included
 * reply layouts. The marking setters store a value, set one bit in mDirtyFlags under the object
 * lock, notify the property id and request a rebind. executeBindings later takes and clears the
 * flag words, derives visibilities, colours and the background from the stored values, writes only
 * the views whose bits are set, and then runs the included bindings. invalidateAll sets bit
 * 0x100000000, which every mask guarding a view write contains, so a pass after it rewrites every
 * view. setVariable routes integer variable ids to the typed setters.
 */
package id.jalvevio.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.BR;
import id.jalvevio.android.R;
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter;
import id.jalvevio.android.utils.BindingAdapters;

public class LayoutBubbleReplyBindingImpl extends LayoutBubbleReplyBinding  {

    /**
     * Layout inclusion table for mapBindings: the root view at index 0 includes five layouts, and
     * their bindings land in slots 15 to 19 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings finds by id instead of by tag; they fill slots 20 and 21 of the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 must match the size passed to mapBindings in the public constructor, because slots 0
        // to 21 are all read when the constructor unpacks the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The name, slot and layout-id arrays pair up by position, so the first name goes with
        // slot 15 and the first layout id. Slot 16 becomes viewReplyDeleted in this class; the
        // other four slots go to the superclass constructor.
        sIncludes.setIncludes(0, 
            new String[] {"layout_replied", "layout_reply_deleted", "layout_reply_audio", "layout_reply_contact", "layout_reply_berkas"},
            new int[] {15, 16, 17, 18, 19},
            new int[] {id.jalvevio.android.R.layout.layout_replied, id.jalvevio.android.R.layout.layout_reply_deleted,
                id.jalvevio.android.R.layout.layout_reply_audio, id.jalvevio.android.R.layout.layout_reply_contact,
                id.jalvevio.android.R.layout.layout_reply_berkas});
        sViewsWithIds = new SparseIntArray();
        // Slot 20 is passed to the superclass as the third view and slot 21 as the first.
        sViewsWithIds.put(R.id.chat_image, 20);
        sViewsWithIds.put(2131362010, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout bubbleLayout;
    /**
     * Included deleted-reply binding from slot 16; it is held here and not by the superclass, so
     * the constructor registers it with setContainedBinding.
     */
    @NonNull
    private final LayoutReplyDeletedBinding viewReplyDeleted;
    @NonNull
    private final android.widget.RelativeLayout mediaContainer;
    @NonNull
    private final android.widget.ProgressBar percentProgressBar;
    /**
     * The two dirty words start with every bit set, but the constructor ends in invalidateAll,
     * which replaces them with 0x100000000 and 0 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    private long mDirtyFlags1 = -1L;

    /**
     * mapBindings walks the root view tree and returns a 22-slot array of views and included
     * bindings, using the inclusion and id tables above.
     */
    public LayoutBubbleReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to the superclass is the number of local field ids, matching cases 0 to 3 in
     * onFieldChange. The casts assume each slot holds exactly the view type that the layout
     * declares; a mismatch throws ClassCastException at construction.
     */
    private LayoutBubbleReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[21]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (id.jalvevio.android.databinding.LayoutRepliedBinding) bindings[15]
            , (LayoutReplyAudioBinding) bindings[17]
            , (LayoutReplyBerkasBinding) bindings[19]
            , (LayoutReplyContactBinding) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the tags that mapBindings used to find each bound view, so the views no longer
        // carry them after binding.
        this.caption.setTag(null);
        this.chatStatus.setTag(null);
        this.chatText.setTag(null);
        this.chatTime.setTag(null);
        this.chatVideo.setTag(null);
        this.linearLayout13.setTag(null);
        this.linearLayout19.setTag(null);
        this.bubbleLayout = (android.widget.LinearLayout) bindings[0];
        this.bubbleLayout.setTag(null);
        this.viewReplyDeleted = (LayoutReplyDeletedBinding) bindings[16];
        setContainedBinding(this.viewReplyDeleted);
        this.mediaContainer = (android.widget.RelativeLayout) bindings[5];
        this.mediaContainer.setTag(null);
        this.percentProgressBar = (android.widget.ProgressBar) bindings[11];
        this.percentProgressBar.setTag(null);
        this.progressBar.setTag(null);
        this.tvPercent.setTag(null);
        this.tvPhonenumber.setTag(null);
        this.tvSender.setTag(null);
        this.viewSender.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root later.
        setRootTag(root);
        // Schedules the first full pass; until it runs, no view reflects any variable.
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x100000000 and clears the second word, so the next pass
     * recomputes every value from the stored fields. It also invalidates all five included
     * bindings, so their views refresh too.
     */
    @Override
    public void invalidateAll() {
        // The lock matches the one executeBindings takes when it reads and clears these words.
        synchronized(this) {
                mDirtyFlags = 0x100000000L;
                mDirtyFlags1 = 0x0L;
        }
        viewReplied.invalidateAll();
        viewReplyDeleted.invalidateAll();
        viewReplyAudio.invalidateAll();
        viewReplyContact.invalidateAll();
        viewReplyBerkas.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either dirty word is non-zero or if any included binding still has
     * pending work. The flag words are read under the lock, while the included bindings are asked
     * outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        if (viewReplied.hasPendingBindings()) {
            return true;
        }
        if (viewReplyDeleted.hasPendingBindings()) {
            return true;
        }
        if (viewReplyAudio.hasPendingBindings()) {
            return true;
        }
        if (viewReplyContact.hasPendingBindings()) {
            return true;
        }
        if (viewReplyBerkas.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps the integer variable ids used by the layout to the typed setters, for example 54 goes
     * to setIsAudio. It returns false for an id not listed so the caller can tell that the
     * variable was not taken. A value of the wrong type throws ClassCastException from the cast,
     * and null passes through to the setter unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (117 == variableId) {
            setReplyDeleted((java.lang.Boolean) variable);
        }
        else if (76 == variableId) {
            setListener((id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener) variable);
        }
        else if (69 == variableId) {
            setIsSticker((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (62 == variableId) {
            setIsLink((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setChattime((java.lang.String) variable);
        }
        else if (116 == variableId) {
            setRepliedVideo((java.lang.Boolean) variable);
        }
        else if (143 == variableId) {
            setThumbnail((java.lang.String) variable);
        }
        else if (61 == variableId) {
            setIsInProgress((java.lang.Boolean) variable);
        }
        else if (59 == variableId) {
            setIsFrom((java.lang.Boolean) variable);
        }
        else if (54 == variableId) {
            setIsAudio((java.lang.Boolean) variable);
        }
        else if (71 == variableId) {
            setIsVideo((java.lang.Boolean) variable);
        }
        else if (65 == variableId) {
            setIsLocation((java.lang.Boolean) variable);
        }
        else if (60 == variableId) {
            setIsImage((java.lang.Boolean) variable);
        }
        else if (130 == variableId) {
            setShowDate((java.lang.Boolean) variable);
        }
        else if (57 == variableId) {
            setIsContact((java.lang.Boolean) variable);
        }
        else if (29 == variableId) {
            setDownloaded((java.lang.Boolean) variable);
        }
        else if (125 == variableId) {
            setSeekProgress((java.lang.Integer) variable);
        }
        else if (114 == variableId) {
            setRepliedImage((java.lang.Boolean) variable);
        }
        else if (115 == variableId) {
            setRepliedSticker((java.lang.Boolean) variable);
        }
        else if (145 == variableId) {
            setTimer((java.lang.String) variable);
        }
        else if (110 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setBuffering((java.lang.Boolean) variable);
        }
        else if (67 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (119 == variableId) {
            setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
        }
        else if (40 == variableId) {
            setForwarded((java.lang.Boolean) variable);
        }
        else if (55 == variableId) {
            setIsBerkas((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Pattern for the marking setters: store the value, set this variable's bit (0x10 here) under
     * the lock, notify observers of property id 117, then request a rebind. Several calls before
     * the next frame only OR more bits, so they fold into one pass.
     */
    @Override
    public void setReplyDeleted(@Nullable java.lang.Boolean ReplyDeleted) {
        this.mReplyDeleted = ReplyDeleted;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    /**
     * Setters claim one distinct bit each, from 0x10 up to 0x80000000. Bits 0x1 to 0x8 come from
     * onFieldChange and 0x100000000 from invalidateAll.
     */
    @Override
    public void setListener(@Nullable id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setIsSticker(@Nullable java.lang.Boolean IsSticker) {
        this.mIsSticker = IsSticker;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable java.lang.String Caption) {
        this.mCaption = Caption;
    }
    @Override
    public void setIsLink(@Nullable java.lang.Boolean IsLink) {
        this.mIsLink = IsLink;
    }
    @Override
    public void setChattime(@Nullable java.lang.String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setRepliedVideo(@Nullable java.lang.Boolean RepliedVideo) {
        this.mRepliedVideo = RepliedVideo;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setThumbnail(@Nullable java.lang.String Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setIsInProgress(@Nullable java.lang.Boolean IsInProgress) {
        this.mIsInProgress = IsInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setIsFrom(@Nullable java.lang.Boolean IsFrom) {
        this.mIsFrom = IsFrom;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setIsAudio(@Nullable java.lang.Boolean IsAudio) {
        this.mIsAudio = IsAudio;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setIsVideo(@Nullable java.lang.Boolean IsVideo) {
        this.mIsVideo = IsVideo;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setIsLocation(@Nullable java.lang.Boolean IsLocation) {
        this.mIsLocation = IsLocation;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setIsImage(@Nullable java.lang.Boolean IsImage) {
        this.mIsImage = IsImage;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setShowDate(@Nullable java.lang.Boolean ShowDate) {
        this.mShowDate = ShowDate;
    }
    @Override
    public void setIsContact(@Nullable java.lang.Boolean IsContact) {
        this.mIsContact = IsContact;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setDownloaded(@Nullable java.lang.Boolean Downloaded) {
        this.mDownloaded = Downloaded;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setSeekProgress(@Nullable java.lang.Integer SeekProgress) {
        this.mSeekProgress = SeekProgress;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setRepliedImage(@Nullable java.lang.Boolean RepliedImage) {
        this.mRepliedImage = RepliedImage;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setRepliedSticker(@Nullable java.lang.Boolean RepliedSticker) {
        this.mRepliedSticker = RepliedSticker;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setTimer(@Nullable java.lang.String Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setBuffering(@Nullable java.lang.Boolean Buffering) {
        this.mBuffering = Buffering;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Bit 0x10000000 drives the colours, the background, status, sender name and phone, and the
     * comments handed to the included layouts.
     */
    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x20000000 feeds the group and channel checks that decide whether the sender row shows.
     */
    @Override
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable java.lang.Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setIsBerkas(@Nullable java.lang.Boolean IsBerkas) {
        this.mIsBerkas = IsBerkas;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to all five included bindings, so observers in those layouts
     * follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewReplied.setLifecycleOwner(lifecycleOwner);
        viewReplyDeleted.setLifecycleOwner(lifecycleOwner);
        viewReplyAudio.setLifecycleOwner(lifecycleOwner);
        viewReplyContact.setLifecycleOwner(lifecycleOwner);
        viewReplyBerkas.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives change events from the included bindings that the superclass tracks under local ids
     * 0 to 3. A true result tells the framework that a rebind is needed. The deleted-reply binding
     * has no case here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewReplyAudio((id.jalvevio.android.databinding.LayoutReplyAudioBinding) object, fieldId);
            case 1 :
                return onChangeViewReplied((id.jalvevio.android.databinding.LayoutRepliedBinding) object, fieldId);
            case 2 :
                return onChangeViewReplyContact((id.jalvevio.android.databinding.LayoutReplyContactBinding) object, fieldId);
            case 3 :
                return onChangeViewReplyBerkas((id.jalvevio.android.databinding.LayoutReplyBerkasBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, a change to the whole included binding, by setting bit 0x1; any
     * narrower field id returns false and schedules nothing.
     */
    private boolean onChangeViewReplyAudio(id.jalvevio.android.databinding.LayoutReplyAudioBinding ViewReplyAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewReplied(id.jalvevio.android.databinding.LayoutRepliedBinding ViewReplied, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewReplyContact(id.jalvevio.android.databinding.LayoutReplyContactBinding ViewReplyContact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewReplyBerkas(id.jalvevio.android.databinding.LayoutReplyBerkasBinding ViewReplyBerkas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass, normally on the main thread after a rebind request. Each derived value is
     * guarded by the set of bits it depends on, and views are written only at the end, each under
     * its own mask. Boolean chains are evaluated in a short-circuit way: when an earlier test is
     * false, a bit is set in a local flag word, and that bit gates reading the next Boolean.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        // Taking and clearing both words under the lock means a setter that runs during this pass
        // marks bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0;
        }
        // Copying the fields to locals keeps the values fixed for this pass even if a setter
        // stores a new value in the middle of it.
        Boolean replyDeleted = mReplyDeleted;
        ChatRoomAdapter.Listener listener = mListener;
        Boolean isSticker = mIsSticker;
        String chattime = mChattime;
        Boolean repliedVideo = mRepliedVideo;
        String thumbnail = mThumbnail;
        Boolean isInProgress = mIsInProgress;
        Boolean isFrom = mIsFrom;
        Boolean isAudio = mIsAudio;
        Boolean isVideo = mIsVideo;
        Boolean isLocation = mIsLocation;
        Boolean isImage = mIsImage;
        Boolean isContact = mIsContact;
        Boolean downloaded = mDownloaded;
        Integer seekProgress = mSeekProgress;
        Boolean repliedImage = mRepliedImage;
        Boolean repliedSticker = mRepliedSticker;
        String timer = mTimer;
        Integer progress = mProgress;
        Boolean buffering = mBuffering;
        Boolean isPlaying = mIsPlaying;
        PeldavikComment comment = mComment;
        PeldavikChatRoom room = mRoom;
        Boolean forwarded = mForwarded;
        Boolean isBerkas = mIsBerkas;
        // 8 is View.GONE and 0 is View.VISIBLE; every visibility below is one of these two values.
        int gone = 8;

        // deleted reply vs. replied preview
        long replyDeletedDirty = dirtyFlags & 0x100000010L;
        int repliedVisibility;
        int replyDeletedVisibility;
        if (replyDeletedDirty != 0L) {
            boolean deletedValue = ViewDataBinding.safeUnbox(replyDeleted);
            if (replyDeletedDirty != 0L) {
                long deletedFlag;
                if (deletedValue) {
                    dirtyFlags |= 0x400000000L;
                    deletedFlag = 16384L;
                } else {
                    dirtyFlags |= 0x200000000L;
                    deletedFlag = 8192L;
                }
                dirtyFlags1 |= deletedFlag;
            }
            repliedVisibility = deletedValue ? 8 : 0;
            if (deletedValue) {
                replyDeletedVisibility = 0;
            } else {
                replyDeletedVisibility = 8;
            }
        } else {
            // These defaults are never written to views, because the view write uses the same mask
            // that was just found clear.
            replyDeletedVisibility = 0;
            repliedVisibility = 0;
        }

        // Progress indicator: shown only when isInProgress is true; both false and null hide it.
        long inProgressDirty = dirtyFlags & 0x100001000L;
        int progressBarVisibility;
        if (inProgressDirty != 0L) {
            boolean inProgressValue = ViewDataBinding.safeUnbox(isInProgress);
            if (inProgressDirty != 0L) {
                if (inProgressValue) {
                    dirtyFlags1 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            if (!inProgressValue) {
                progressBarVisibility = 8;
            } else {
                progressBarVisibility = 0;
            }
        } else {
            progressBarVisibility = 0;
        }

        // Mask 0x180084040 covers isSticker, isAudio, isContact, isBerkas and a full refresh,
        // since the audio flag also feeds the text-hiding and file-row chains below. When audio is
        // false, the bit 0x8 set in the second word later allows isSticker to be read.
        long audioDirty = dirtyFlags & 0x180084040L;
        boolean audioValue;
        int audioVisibility;
        if (audioDirty != 0L) {
            audioValue = ViewDataBinding.safeUnbox(isAudio);
            if (audioDirty != 0L) {
                if (audioValue) {
                    dirtyFlags1 |= 0x10L;
                } else {
                    dirtyFlags1 |= 8L;
                }
            }
            // The audio include's own visibility depends only on isAudio or a full refresh; true
            // shows it and false or null hides it.
            long audioOnlyDirty = dirtyFlags & 0x100004000L;
            if (audioOnlyDirty != 0L) {
                dirtyFlags1 |= audioValue ? 4194304L : 2097152L;
            }
            if (audioOnlyDirty != 0L) {
                audioVisibility = audioValue ? 0 : 8;
            } else {
                audioVisibility = 0;
            }
        } else {
            audioValue = false;
            audioVisibility = 0;
        }

        // Mask 0x100038040 covers isSticker, isVideo, isLocation and isImage, because the video
        // flag starts the media-container chain. A false video sets bit 0x80000000000, which
        // allows isImage to be read below.
        long videoDirty = dirtyFlags & 0x100038040L;
        boolean videoValue;
        int videoVisibility;
        if (videoDirty != 0L) {
            videoValue = ViewDataBinding.safeUnbox(isVideo);
            if (videoDirty != 0L) {
                if (videoValue) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            // The chatVideo view's visibility follows isVideo alone.
            long videoOnlyDirty = dirtyFlags & 0x100008000L;
            if (videoOnlyDirty != 0L) {
                dirtyFlags1 |= videoValue ? 65536L : 32768L;
            }
            if (videoOnlyDirty != 0L) {
                videoVisibility = videoValue ? 0 : 8;
            } else {
                videoVisibility = 0;
            }
        } else {
            videoValue = false;
            videoVisibility = 0;
        }

        // Contact include shown only when isContact is true. When contact is false, bit 0x2 in the
        // second word records the false branch for later steps.
        long contactDirty = dirtyFlags & 0x100080000L;
        int contactVisibility;
        boolean contactValue;
        if (contactDirty != 0L) {
            contactValue = ViewDataBinding.safeUnbox(isContact);
            if (contactDirty != 0L) {
                if (contactValue) {
                    dirtyFlags1 |= 4L;
                } else {
                    dirtyFlags1 |= 2L;
                }
            }
            contactVisibility = contactValue ? 0 : 8;
        } else {
            contactValue = false;
            contactVisibility = 0;
        }

        PeldavikComment replyTo = null;
        String percentText;
        int progressValue;
        // Dirty on setProgress (0x2000000) or a full refresh. For progress 42 the label is "42%"
        // and the bar gets 42; a null progress gives the label "null%" through string
        // concatenation and a bar value of 0.
        if ((dirtyFlags & 0x102000000L) != 0L) {
            percentText = progress + "%";
            progressValue = ViewDataBinding.safeUnbox(progress);
        } else {
            percentText = null;
            progressValue = 0;
        }

        int captionColor;
        int chatTextColor;
        Drawable bubbleBackground;
        int chatStatusVisibility;
        int accentTimeColor;
        boolean myComment;
        boolean notMine;
        // Comment-driven values. A null comment counts as a comment by someone else in state 0.
        // myComment picks the text and caption colours and the bubble drawable between the "me"
        // and "other" resources, and the status view is hidden for other people's comments.
        if ((dirtyFlags & 0x110000000L) != 0L) {
            int state;
            if (comment != null) {
                replyTo = comment.getReplyTo();
                state = comment.getState();
                myComment = comment.isMyComment();
            } else {
                state = 0;
                myComment = false;
            }
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                dirtyFlags |= myComment ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x110000000L) != 0L) {
                long commentFlag;
                if (myComment) {
                    dirtyFlags = dirtyFlags | 0x4000000000000L | 0x1000000000000000L;
                    commentFlag = 16777216L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000000000000L | 0x800000000000000L;
                    commentFlag = 8388608L;
                }
                dirtyFlags1 |= commentFlag;
            }
            // State 5 selects the accent colour for the time text; any other state uses the
            // ordinary time colour computed below.
            if (state == 5) {
                accentTimeColor = 1;
            } else {
                accentTimeColor = 0;
            }
            chatTextColor = getColorFromResource(chatText, myComment ? R.color.chatTextMe : R.color.chatTextOther);
            notMine = !myComment;
            if (myComment) {
                bubbleBackground = AppCompatResources.getDrawable(bubbleLayout.getContext(), R.drawable.base_bubble_chat_me_bg);
            } else {
                bubbleBackground = AppCompatResources.getDrawable(bubbleLayout.getContext(),
                        R.drawable.base_bubble_chat_other_bg);
            }
            if (myComment) {
                captionColor = getColorFromResource(caption, R.color.chatTextMe);
            } else {
                captionColor = getColorFromResource(caption, R.color.chatTextOther);
            }
            // When the state is not 5, bit 0x800000000000 is set, and the time-colour step below
            // reads the comment again to choose the normal time colour.
            if ((dirtyFlags & 0x110000000L) != 0L) {
                if (accentTimeColor != 0) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            if ((dirtyFlags & 0x110000000L) != 0L) {
                dirtyFlags |= notMine ? 4398046511104L : 2199023255552L;
            }
            chatStatusVisibility = notMine ? 8 : 0;
        } else {
            bubbleBackground = null;
            replyTo = null;
            captionColor = 0;
            accentTimeColor = 0;
            notMine = false;
            myComment = false;
            chatTextColor = 0;
            chatStatusVisibility = 0;
        }

        // A null room counts as not a group. The group result only matters for the sender-row
        // chain further down.
        long roomDirty = dirtyFlags & 0x130000000L;
        boolean isGroup;
        if (roomDirty != 0L) {
            if (room != null) {
                isGroup = room.isGroup();
            } else {
                isGroup = false;
            }
            if (roomDirty != 0L) {
                dirtyFlags |= isGroup ? 68719476736L : 34359738368L;
            }
        } else {
            isGroup = false;
        }

        // The forwarded row (linearLayout19) is shown only when forwarded is true.
        long forwardedDirty = dirtyFlags & 0x140000000L;
        int forwardedVisibility;
        if (forwardedDirty != 0L) {
            boolean forwardedValue = ViewDataBinding.safeUnbox(forwarded);
            if (forwardedDirty != 0L) {
                dirtyFlags |= forwardedValue ? 274877906944L : 137438953472L;
            }
            if (!forwardedValue) {
                forwardedVisibility = 8;
            } else {
                forwardedVisibility = 0;
            }
        } else {
            forwardedVisibility = 0;
        }

        boolean berkasValue;
        int berkasVisibility;
        // isBerkas is read for the file-related masks. The berkas include's own visibility is set
        // only when isBerkas or a full refresh is dirty: true shows it, false or null hides it.
        if ((dirtyFlags & 0x180084000L) != 0L) {
            berkasValue = ViewDataBinding.safeUnbox(isBerkas);
            if ((dirtyFlags & 0x180000000L) != 0L) {
                dirtyFlags |= berkasValue ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x180084000L) != 0L) {
                if (berkasValue) {
                    dirtyFlags1 |= 0x100000L;
                } else {
                    dirtyFlags1 |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x180000000L) != 0L) {
                berkasVisibility = berkasValue ? 0 : 8;
            } else {
                berkasVisibility = 0;
            }
        } else {
            berkasValue = false;
            berkasVisibility = 0;
        }

        // isSticker is read only when the audio step recorded a false audio flag, so a sticker
        // counts only for bubbles that are not audio.
        boolean stickerValue;
        if ((dirtyFlags1 & 8L) != 0L) {
            stickerValue = ViewDataBinding.safeUnbox(isSticker);
        } else {
            stickerValue = false;
        }
        boolean imageValue;
        // isImage is read only when the video step recorded a false video flag.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            imageValue = ViewDataBinding.safeUnbox(isImage);
        } else {
            imageValue = false;
        }

        // Normal time colour: it is chosen from the "time me" or "time other" colour resources,
        // and only when the state is not 5. Otherwise it stays 0 and the accent colour is used
        // instead.
        int timeColor;
        if ((dirtyFlags & 0x801000000000L) != 0L) {
            if (comment != null) {
                myComment = comment.isMyComment();
            }
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                dirtyFlags |= myComment ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x110000000L) != 0L) {
                long commentFlag;
                if (myComment) {
                    dirtyFlags = dirtyFlags | 0x4000000000000L | 0x1000000000000000L;
                    commentFlag = 16777216L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000000000000L | 0x800000000000000L;
                    commentFlag = 8388608L;
                }
                dirtyFlags1 |= commentFlag;
            }
            timeColor = (dirtyFlags & 0x800000000000L) != 0L
                    ? getColorFromResource(chatTime, myComment ? R.color.chatTextTimeMe : R.color.chatTextTimeOther) : 0;
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                notMine = !myComment;
                if ((dirtyFlags & 0x110000000L) != 0L) {
                    dirtyFlags |= notMine ? 4398046511104L : 2199023255552L;
                }
            }
        } else {
            timeColor = 0;
        }

        // from someone else in a group
        long groupSenderDirty = dirtyFlags & 0x130000000L;
        if (groupSenderDirty != 0L) {
            if (!isGroup) {
                notMine = false;
            }
            if (groupSenderDirty != 0L) {
                dirtyFlags1 |= notMine ? 4096L : 2048L;
            }
        } else {
            notMine = false;
        }

        // image or video
        long imageDirty = dirtyFlags & 0x100038040L;
        if (imageDirty != 0L) {
            if (videoValue) {
                imageValue = true;
            }
            if (imageDirty != 0L) {
                dirtyFlags1 |= imageValue ? 262144L : 131072L;
            }
        } else {
            imageValue = false;
        }

        // Time colour for state 5 is colorAccent; otherwise the "me" or "other" time colour
        // computed above; 0 when the comment bits are clear, in which case the view is not
        // written.
        int chatTimeColor = (dirtyFlags & 0x110000000L) != 0L
                ? accentTimeColor != 0 ? getColorFromResource(chatTime, R.color.colorAccent) : timeColor : 0;

        // Audio-or-sticker result. For example, isAudio false and isSticker true gives true, which
        // later hides the chat text.
        long audioStickerDirty = dirtyFlags & 0x180084040L;
        boolean audioOrSticker;
        if (audioStickerDirty != 0L) {
            if (audioValue) {
                audioOrSticker = true;
            } else {
                audioOrSticker = stickerValue;
            }
            if (audioStickerDirty != 0L) {
                dirtyFlags |= audioOrSticker ? 4503599627370496L : 2251799813685248L;
            }
        } else {
            audioOrSticker = false;
        }
        // Reads isSticker again when neither image nor video is set, so the media chain below can
        // see it.
        if ((dirtyFlags1 & 0x20000L) != 0L) {
            stickerValue = ViewDataBinding.safeUnbox(isSticker);
        }
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            contactValue = ViewDataBinding.safeUnbox(isContact);
            if ((dirtyFlags & 0x100080000L) != 0L) {
                if (contactValue) {
                    dirtyFlags1 |= 4L;
                } else {
                    dirtyFlags1 |= 2L;
                }
            }
        }
        boolean notChannel;
        // Reached only when the comment is from someone else in a group. A null room counts as not
        // a channel, so notChannel is true.
        if ((dirtyFlags1 & 0x1000L) != 0L) {
            notChannel = !(room != null ? room.isChannel() : false);
        } else {
            notChannel = false;
        }

        // Audio, sticker or contact: a false result sets bit 0x200000000000000, which allows
        // isBerkas to be read again further down.
        long audioStickerContactDirty = dirtyFlags & 0x180084040L;
        boolean audioStickerOrContact;
        if (audioStickerContactDirty != 0L) {
            if (audioOrSticker) {
                audioStickerOrContact = true;
            } else {
                audioStickerOrContact = contactValue;
            }
            if (audioStickerContactDirty != 0L) {
                dirtyFlags |= audioStickerOrContact ? 288230376151711744L : 144115188075855872L;
            }
        } else {
            audioStickerOrContact = false;
        }

        // Sender row (viewSender) is shown only for a comment by someone else, in a group, in a
        // room that is not a channel. For example, notMine true, isGroup true and isChannel false
        // give 0 (visible); any one of them failing gives 8.
        long senderDirty = dirtyFlags & 0x130000000L;
        int senderVisibility;
        if (senderDirty != 0L) {
            if (!notMine) {
                notChannel = false;
            }
            if (senderDirty != 0L) {
                dirtyFlags1 |= notChannel ? 64L : 32L;
            }
            if (!notChannel) {
                senderVisibility = 8;
            } else {
                senderVisibility = 0;
            }
        } else {
            senderVisibility = 0;
        }

        // Media chain, step three: image or video forces true, otherwise the sticker value is
        // kept. A false result sets bit 0x80 in the second word so that isLocation is read next.
        long stickerDirty = dirtyFlags & 0x100038040L;
        if (stickerDirty != 0L) {
            if (imageValue) {
                stickerValue = true;
            }
            if (stickerDirty != 0L) {
                dirtyFlags1 |= stickerValue ? 256L : 128L;
            }
        } else {
            stickerValue = false;
        }
        boolean locationValue;
        if ((dirtyFlags1 & 0x80L) != 0L) {
            locationValue = ViewDataBinding.safeUnbox(isLocation);
        } else {
            locationValue = false;
        }
        if ((dirtyFlags & 0x200000000000000L) != 0L) {
            berkasValue = ViewDataBinding.safeUnbox(isBerkas);
            if ((dirtyFlags & 0x180000000L) != 0L) {
                dirtyFlags |= berkasValue ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x180084000L) != 0L) {
                if (berkasValue) {
                    dirtyFlags1 |= 0x100000L;
                } else {
                    dirtyFlags1 |= 0x80000L;
                }
            }
        }

        // The chat text is hidden when the bubble is audio, sticker, contact or berkas. Only when
        // all four are false or null does chatText stay visible.
        long chatTextDirty = dirtyFlags & 0x180084040L;
        int chatTextVisibility;
        if (chatTextDirty != 0L) {
            boolean hideChatText;
            if (audioStickerOrContact) {
                hideChatText = true;
            } else {
                hideChatText = berkasValue;
            }
            if (chatTextDirty != 0L) {
                dirtyFlags |= hideChatText ? 4611686018427387904L : 2305843009213693952L;
            }
            if (hideChatText) {
                chatTextVisibility = 8;
            } else {
                chatTextVisibility = 0;
            }
        } else {
            chatTextVisibility = 0;
        }

        // The media container shows for image, video, sticker or location; when all four are false
        // it is hidden.
        long mediaDirty = dirtyFlags & 0x100038040L;
        int mediaVisibility;
        if (mediaDirty != 0L) {
            if (stickerValue) {
                locationValue = true;
            }
            if (mediaDirty != 0L) {
                dirtyFlags1 |= locationValue ? 1024L : 512L;
            }
            if (!locationValue) {
                mediaVisibility = 8;
            } else {
                mediaVisibility = 0;
            }
        } else {
            mediaVisibility = 0;
        }
        // isContact is read again here when the berkas flag was false, so the file-row chain below
        // uses the current contact value.
        if ((dirtyFlags1 & 0x80000L) != 0L) {
            contactValue = ViewDataBinding.safeUnbox(isContact);
            long contactCheck = dirtyFlags & 0x100080000L;
            int contactSign = contactCheck < 0L ? -1 : contactCheck == 0L ? 0 : 1;
        }

        // Contact-or-berkas result. It is combined with audio in the next step to decide the row
        // in linearLayout13.
        long fileDirty = dirtyFlags & 0x180084000L;
        if (fileDirty != 0L) {
            if (berkasValue) {
                contactValue = true;
            }
            if (fileDirty != 0L) {
                dirtyFlags |= contactValue ? 18014398509481984L : 9007199254740992L;
            }
        } else {
            contactValue = false;
        }
        // The linearLayout13 row is visible only when audio, contact and berkas are all false. For
        // example, isBerkas true gives 8 (gone). This mask does not include isSticker, so a
        // sticker does not affect this row.
        long fileRowDirty = dirtyFlags & 0x180084000L;
        int fileRowVisibility;
        if (fileRowDirty != 0L) {
            if (contactValue) {
                audioValue = true;
            }
            if (fileRowDirty != 0L) {
                dirtyFlags |= audioValue ? 72057594037927936L : 36028797018963968L;
            }
            fileRowVisibility = !audioValue ? 0 : gone;
        } else {
            fileRowVisibility = 0;
        }

        // Comment-dependent writes. The replied-preview include gets the comment being replied to,
        // taken from getReplyTo, while the audio, berkas and contact includes get the full
        // comment.
        if ((dirtyFlags & 0x110000000L) != 0L) {
            this.caption.setTextColor(captionColor);
            this.chatStatus.setVisibility(chatStatusVisibility);
            BindingAdapters.setChatStatus(this.chatStatus, comment);
            this.chatText.setTextColor(chatTextColor);
            this.chatTime.setTextColor(chatTimeColor);
            ViewBindingAdapter.setBackground(this.bubbleLayout, bubbleBackground);
            BindingAdapters.setSenderPhone(this.tvPhonenumber, comment);
            BindingAdapters.setSenderName(this.tvSender, comment);
            this.viewReplied.setComment(replyTo);
            this.viewReplyAudio.setComment(comment);
            this.viewReplyBerkas.setComment(comment);
            this.viewReplyContact.setComment(comment);
        }
        if ((dirtyFlags & 0x180084040L) != 0L) {
            this.chatText.setVisibility(chatTextVisibility);
        }
        // The same chattime string goes to the bubble's time view and to three includes that show
        // their own time.
        if ((dirtyFlags & 0x100000200L) != 0L) {
            TextViewBindingAdapter.setText(this.chatTime, chattime);
            this.viewReplyAudio.setChattime(chattime);
            this.viewReplyBerkas.setChattime(chattime);
            this.viewReplyContact.setChattime(chattime);
        }
        if ((dirtyFlags & 0x100008000L) != 0L) {
            this.chatVideo.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0x180084000L) != 0L) {
            this.linearLayout13.setVisibility(fileRowVisibility);
        }
        if ((dirtyFlags & 0x140000000L) != 0L) {
            this.linearLayout19.setVisibility(forwardedVisibility);
        }
        // Exactly one of the two reply views is visible whenever this block runs, as derived from
        // replyDeleted above.
        if ((dirtyFlags & 0x100000010L) != 0L) {
            this.viewReplyDeleted.getRoot().setVisibility(replyDeletedVisibility);
            this.viewReplied.getRoot().setVisibility(repliedVisibility);
        }
        if ((dirtyFlags & 0x102000000L) != 0L) {
            this.percentProgressBar.setProgress(progressValue);
            TextViewBindingAdapter.setText(this.tvPercent, percentText);
        }
        if ((dirtyFlags & 0x100038040L) != 0L) {
            this.mediaContainer.setVisibility(mediaVisibility);
        }
        if ((dirtyFlags & 0x100001000L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // The listener is passed only to the replied-preview and contact includes.
        if ((dirtyFlags & 0x100000020L) != 0L) {
            this.viewReplied.setListener(listener);
            this.viewReplyContact.setListener(listener);
        }
        if ((dirtyFlags & 0x100400000L) != 0L) {
            this.viewReplied.setRepliedImage(repliedImage);
        }
        if ((dirtyFlags & 0x100800000L) != 0L) {
            this.viewReplied.setRepliedSticker(repliedSticker);
        }
        if ((dirtyFlags & 0x100000400L) != 0L) {
            this.viewReplied.setRepliedVideo(repliedVideo);
        }
        if ((dirtyFlags & 0x100000800L) != 0L) {
            this.viewReplied.setThumbnail(thumbnail);
        }
        // Audio playback state (buffering, playing, seek progress, timer) is forwarded to the
        // audio include, each value under its own bit.
        if ((dirtyFlags & 0x100004000L) != 0L) {
            this.viewReplyAudio.getRoot().setVisibility(audioVisibility);
        }
        if ((dirtyFlags & 0x104000000L) != 0L) {
            this.viewReplyAudio.setBuffering(buffering);
        }
        if ((dirtyFlags & 0x108000000L) != 0L) {
            this.viewReplyAudio.setIsPlaying(isPlaying);
        }
        if ((dirtyFlags & 0x100200000L) != 0L) {
            this.viewReplyAudio.setSeekProgress(seekProgress);
        }
        if ((dirtyFlags & 0x101000000L) != 0L) {
            this.viewReplyAudio.setTimer(timer);
        }
        if ((dirtyFlags & 0x100100000L) != 0L) {
            this.viewReplyBerkas.setDownloaded(downloaded);
        }
        // The berkas include's visibility, its downloaded flag and its isFrom flag are each
        // written under separate masks.
        if ((dirtyFlags & 0x180000000L) != 0L) {
            this.viewReplyBerkas.getRoot().setVisibility(berkasVisibility);
        }
        if ((dirtyFlags & 0x100002000L) != 0L) {
            this.viewReplyBerkas.setIsFrom(isFrom);
        }
        if ((dirtyFlags & 0x100080000L) != 0L) {
            this.viewReplyContact.getRoot().setVisibility(contactVisibility);
        }
        if ((dirtyFlags & 0x130000000L) != 0L) {
            this.viewSender.setVisibility(senderVisibility);
        }
        // The includes run after this pass has set their variables, so their own passes see the
        // values written above in the same frame.
        executeBindingsOn(viewReplied);
        executeBindingsOn(viewReplyDeleted);
        executeBindingsOn(viewReplyAudio);
        executeBindingsOn(viewReplyContact);
        executeBindingsOn(viewReplyBerkas);
    }
}
