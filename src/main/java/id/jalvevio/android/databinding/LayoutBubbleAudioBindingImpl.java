/*
 * Binds an audio chat bubble by pushing a chat comment, its room and the player state (seek
 * progress, timer, buffering, playing, forwarded) into the bubble's views. Each bound setter
 * stores its value, raises a bit in the shared mDirtyFlags word under the object lock, and
 * requests a rebind. executeBindings later takes and clears that word in one locked step, reads
 * the fields once, and updates only the views whose bits are set. invalidateAll sets a bit that
 * every update mask includes, so the first pass after construction writes every bound view.
 * Filename, date, show-date, downloaded, extension and file size are only stored.
 */
package id.jalvevio.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;

public class LayoutBubbleAudioBindingImpl extends LayoutBubbleAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // These views have an id but no binding expression; each gets a fixed slot after the bound
        // views, at slots 12 to 14 of the 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout12, 12);
        sViewsWithIds.put(R.id.linearLayout23, 13);
        sViewsWithIds.put(R.id.linearLayout13, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 15-slot array. Slot 0 is the root, slots 1
     * to 11 are the views carrying binding tags, and slots 12 to 14 are the id-only views from
     * sViewsWithIds.
     */
    public LayoutBubbleAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutBubbleAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to handle. Slots are passed in the base constructor's parameter order, not in slot
        // order, so any change to a slot index in the layout must be matched here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[9]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared once mapBindings has used it to place the view in the
        // array.
        this.chatStatus.setTag(null);
        this.chatTime.setTag(null);
        this.linearLayout19.setTag(null);
        // The root comes from slot 0 and is cast to ConstraintLayout, so a layout with any other
        // root type throws ClassCastException here.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.playBtn.setTag(null);
        this.progressBuffer.setTag(null);
        this.seekBar.setTag(null);
        this.textView111.setTag(null);
        this.textView16.setTag(null);
        this.tvPhonenumber.setTag(null);
        this.tvSender.setTag(null);
        this.tvTimer.setTag(null);
        // This stores the binding on the root view, so looking up the binding for that view later
        // returns this instance.
        setRootTag(root);
        // This replaces the initial all-ones flag word with the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2000 is part of every update mask in executeBindings (0x2010, 0x2040, 0x2100,
            // 0x2500 and so on), so this one bit forces every view update. Assigning instead of
            // OR-ing drops any other pending bits.
            mDirtyFlags = 0x2000L;
        }
        // This schedules executeBindings rather than running it, so several setter calls in a row
        // are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word means a setter or invalidateAll ran since executeBindings last
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a generic variable id to its typed setter. The ids are the same numbers each setter
        // passes to notifyPropertyChanged, for example 125 for seek progress. A value of the wrong
        // type for its id throws ClassCastException at the cast. An unknown id returns false, so
        // the caller can tell nothing was set.
        boolean variableSet = true;
        if (37 == variableId) {
            setFilename((String) variable);
        }
        else if (22 == variableId) {
            setDate((String) variable);
        }
        else if (130 == variableId) {
            setShowDate((Boolean) variable);
        }
        else if (29 == variableId) {
            setDownloaded((Boolean) variable);
        }
        else if (125 == variableId) {
            setSeekProgress((Integer) variable);
        }
        else if (145 == variableId) {
            setTimer((String) variable);
        }
        else if (8 == variableId) {
            setBuffering((Boolean) variable);
        }
        else if (67 == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (35 == variableId) {
            setExtension((String) variable);
        }
        else if (119 == variableId) {
            setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
        }
        else if (40 == variableId) {
            setForwarded((Boolean) variable);
        }
        else if (36 == variableId) {
            setFileSize((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilename(@Nullable String Filename) {
        // This setter only stores the value: it sets no dirty bit and requests no rebind, so it
        // schedules no view update. setDate, setShowDate, setDownloaded, setExtension and
        // setFileSize behave the same way.
        this.mFilename = Filename;
    }
    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
    }
    @Override
    public void setShowDate(@Nullable Boolean ShowDate) {
        this.mShowDate = ShowDate;
    }
    @Override
    public void setDownloaded(@Nullable Boolean Downloaded) {
        this.mDownloaded = Downloaded;
    }
    @Override
    public void setSeekProgress(@Nullable Integer SeekProgress) {
        // The field is assigned first, then bit 0x10 is raised under the same lock executeBindings
        // uses to take the flags. Only the seek bar's progress is written for this bit.
        this.mSeekProgress = SeekProgress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // This notifies registered property callbacks; the view update itself comes from the
        // requestRebind call below.
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setTimer(@Nullable String Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            // Bit 0x20 drives only tvTimer's text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setBuffering(@Nullable Boolean Buffering) {
        this.mBuffering = Buffering;
        synchronized(this) {
            // Bit 0x40 drives the visibility of both playBtn and progressBuffer.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            // Bit 0x80 drives only playBtn's drawable.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // Bit 0x100 drives most of the bubble: the background, both caption views, the text
            // and time colours, the status icon, and the sender name and phone text. It is also
            // part of the 0x2500 mask for sender visibility.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setExtension(@Nullable String Extension) {
        this.mExtension = Extension;
    }
    @Override
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            // Bit 0x400 joins bit 0x100 in the 0x2500 mask, because sender visibility depends on
            // both the room and the comment.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            // Bit 0x800 drives only linearLayout19's visibility.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setFileSize(@Nullable Integer FileSize) {
        this.mFileSize = FileSize;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. Setter calls made while this pass
        // runs raise fresh bits and schedule the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local and used for the rest of the pass.
        Integer seekProgress = mSeekProgress;
        String timer = mTimer;
        Boolean buffering = mBuffering;
        Boolean isPlaying = mIsPlaying;
        PeldavikComment comment = mComment;
        PeldavikChatRoom room = mRoom;
        Boolean forwarded = mForwarded;
        // Computed values start at 0, false or null. Bits above 0x2000 are set only on the local
        // dirtyFlags copy, to record which branch was chosen; later blocks in this same pass test
        // them.
        int seekProgressJavaLangObjectNullInt = 0;
        int bufferingPlayBtnVisibilityProgressBufferAndroidViewViewGONEViewVISIBLE = 0;
        int bufferingBooleanTrueViewVISIBLEViewGONE = 0;
        Drawable isPlayingPlayBtnAndroidDrawableChatroomIcPauseAndroidDrawableChatroomIcPlayActive = null;
        int forwardedVISIBILITYViewGONE = 0;
        String commentCaption = null;
        int roomIsGroupVisibilityViewVISIBLEViewGONE = 0;
        int commentIsMyCommentTextView16ChatTextMeChatTextOther = 0;
        int commentIsMyCommentTextView111ChatTextMeChatTextOther = 0;
        int commentIsMyCommentChatTimeTextViewColorResolverChatTextTimeMeChatTextTimeOther = 0;
        int commentIsMyCommentChatStatusVisibilityViewVISIBLEViewGONE = 0;
        boolean roomIsChannelBooleanFalse = false;
        boolean roomIsGroup = false;
        Drawable commentIsMyCommentRootViewAndroidDrawableBaseBubbleChatMeBgAndroidDrawableBaseBubbleChatOtherBg = null;
        boolean commentIsMyComment = false;
        boolean commentIsMyCommentBooleanFalse = false;
        int commentStateByteToInt = 0;
        boolean commentStateInt5 = false;
        boolean commentCaptionLengthInt20 = false;
        int commentCaptionLengthInt20ViewVISIBLEViewGONE = 0;
        int commentCaptionLengthInt20ViewGONEViewVISIBLE = 0;
        int commentCaptionLength = 0;

        if ((dirtyFlags & 0x2010L) != 0) {
                // safeUnbox turns a null Integer into 0, so a null progress puts the seek bar at
                // 0.
                seekProgressJavaLangObjectNullInt = ViewDataBinding.safeUnbox(seekProgress);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
                // A null buffering value unboxes to false, which gives a visible play button and a
                // hidden progress indicator.
                boolean bufferingBoolean = ViewDataBinding.safeUnbox(buffering);
            if((dirtyFlags & 0x2040L) != 0) {
                if(bufferingBoolean) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }

                // the progress indicator is shown while buffering, the play button otherwise
                bufferingBooleanTrueViewVISIBLEViewGONE = ((bufferingBoolean) ? (View.VISIBLE) : (View.GONE));
                boolean bufferingBooleanFalse = !bufferingBoolean;
            if((dirtyFlags & 0x2040L) != 0) {
                if(bufferingBooleanFalse) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                bufferingPlayBtnVisibilityProgressBufferAndroidViewViewGONEViewVISIBLE = ((bufferingBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x2080L) != 0) {
                // A null isPlaying counts as not playing and shows the play icon; true swaps in
                // the pause icon. Both drawables are loaded through playBtn's context.
                boolean isPlayingBoolean = ViewDataBinding.safeUnbox(isPlaying);
            if((dirtyFlags & 0x2080L) != 0) {
                if(isPlayingBoolean) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

                isPlayingPlayBtnAndroidDrawableChatroomIcPauseAndroidDrawableChatroomIcPlayActive = ((isPlayingBoolean) ? (AppCompatResources.getDrawable(playBtn.getContext(), R.drawable.chatroom_ic_pause)) : (AppCompatResources.getDrawable(playBtn.getContext(), R.drawable.chatroom_ic_play_active)));
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // With a null comment, state stays 0, caption stays null and isMyComment stays false,
            // so the bubble renders as someone else's with no caption.
            if (comment != null) {
                commentStateByteToInt = comment.getState();
                commentCaption = comment.getCaption();
                commentIsMyComment = comment.isMyComment();
            }
            if((dirtyFlags & 0x400000000L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x2100L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }

                // commentStateInt5 is used again at the end of the pass. When it is true, the time
                // takes the accent colour. Otherwise bit 0x400000000, set just below, makes the
                // shared block pick the own or other time colour.
                commentStateInt5 = (commentStateByteToInt) == (5);
                commentIsMyCommentTextView16ChatTextMeChatTextOther = getColorFromResource(textView16, commentIsMyComment ? R.color.chatTextMe : R.color.chatTextOther);
                commentIsMyCommentBooleanFalse = !commentIsMyComment;
                commentIsMyCommentTextView111ChatTextMeChatTextOther = getColorFromResource(textView111, commentIsMyComment ? R.color.chatTextMe : R.color.chatTextOther);
                // The bubble background is chosen from ownership alone: the "me" drawable for own
                // comments, the "other" drawable otherwise.
                commentIsMyCommentRootViewAndroidDrawableBaseBubbleChatMeBgAndroidDrawableBaseBubbleChatOtherBg = ((commentIsMyComment) ? (AppCompatResources.getDrawable(rootView.getContext(), R.drawable.base_bubble_chat_me_bg)) : (AppCompatResources.getDrawable(rootView.getContext(), R.drawable.base_bubble_chat_other_bg)));
            if((dirtyFlags & 0x2100L) != 0) {
                if(commentStateInt5) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x2100L) != 0) {
                if(commentIsMyCommentBooleanFalse) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                // A null caption counts as length 0. For example, a 25-character caption gives
                // textView111 VISIBLE and textView16 GONE, while a 19-character or null caption
                // gives the reverse. Both views receive the same text and colour.
                commentCaptionLength = ((((commentCaption) != null) ? (commentCaption.length()) : (0)));
                // the status icon is only shown on own comments
                commentIsMyCommentChatStatusVisibilityViewVISIBLEViewGONE = ((commentIsMyCommentBooleanFalse) ? (View.GONE) : (View.VISIBLE));
                // A caption of exactly 20 characters counts as long.
                commentCaptionLengthInt20 = (commentCaptionLength) >= (20);
            if((dirtyFlags & 0x2100L) != 0) {
                if(commentCaptionLengthInt20) {
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x10000000000L;
                }
            }

                // long captions go to textView111, short ones to textView16
                commentCaptionLengthInt20ViewVISIBLEViewGONE = ((commentCaptionLengthInt20) ? (View.VISIBLE) : (View.GONE));
                commentCaptionLengthInt20ViewGONEViewVISIBLE = ((commentCaptionLengthInt20) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x2500L) != 0) {
                // A null room counts as not a group. Bit 0x20000 records a group room and lets the
                // next block read isMyComment even when only the room changed.
                roomIsGroup = ((room) != null) ? room.isGroup() : false;
            if((dirtyFlags & 0x2500L) != 0) {
                if(roomIsGroup) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x2800L) != 0) {
                // A null forwarded value unboxes to false, which hides linearLayout19.
                boolean forwardedBoolean = ViewDataBinding.safeUnbox(forwarded);
            if((dirtyFlags & 0x2800L) != 0) {
                if(forwardedBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                forwardedVISIBILITYViewGONE = ((forwardedBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // This block runs when the comment state is not 5 or the room is a group. It reads
        // isMyComment again because the comment block above runs only under 0x2100, for example
        // not when only the room changed.
        if ((dirtyFlags & 0x400020000L) != 0) {
            if (comment != null) {
                commentIsMyComment = comment.isMyComment();
            }
            if((dirtyFlags & 0x400000000L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x2100L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }
            // When the state is not 5, the time colour follows ownership. When it is 5, the colour
            // is left at 0 here and replaced by the accent colour below.
            if ((dirtyFlags & 0x400000000L) != 0) {
                commentIsMyCommentChatTimeTextViewColorResolverChatTextTimeMeChatTextTimeOther = getColorFromResource(chatTime, commentIsMyComment ? R.color.chatTextTimeMe : R.color.chatTextTimeOther);
            }
            else {
                commentIsMyCommentChatTimeTextViewColorResolverChatTextTimeMeChatTextTimeOther = 0;
            }
            // This runs only for group rooms. Here commentIsMyCommentBooleanFalse becomes "not my
            // comment", the input to the sender-visibility chain.
            if ((dirtyFlags & 0x20000L) != 0) {
                commentIsMyCommentBooleanFalse = !commentIsMyComment;
                if((dirtyFlags & 0x2100L) != 0) {
                    if(commentIsMyCommentBooleanFalse) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
        }
        else {
            commentIsMyCommentChatTimeTextViewColorResolverChatTextTimeMeChatTextTimeOther = 0;
        }
        // This narrows the flag to "group room and not my comment". Bit 0x80000000 records that
        // result, so the channel check below runs only in that case.
        if ((dirtyFlags & 0x2500L) != 0) {
            if (!roomIsGroup) {
                commentIsMyCommentBooleanFalse = false;
            }
            if((dirtyFlags & 0x2500L) != 0) {
                if(commentIsMyCommentBooleanFalse) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        else {
            // Neither the room nor the comment changed, so the flag is cleared; sender visibility
            // is not written in this case.
            commentIsMyCommentBooleanFalse = false;
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // failed comments get the accent color on their time
            if (commentStateInt5) {
                commentIsMyCommentChatTimeTextViewColorResolverChatTextTimeMeChatTextTimeOther = getColorFromResource(chatTime, R.color.colorAccent);
            }
        }
        else {
            // chatTime's colour is only written under this same 0x2100 mask, so the 0 here is
            // never applied.
            commentIsMyCommentChatTimeTextViewColorResolverChatTextTimeMeChatTextTimeOther = 0;
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
                // The channel check is evaluated only for another user's comment in a group room.
                // A null room reads as not a channel.
                roomIsChannelBooleanFalse = !(((room) != null) ? room.isChannel() : false);
        }
        if ((dirtyFlags & 0x2500L) != 0) {
            // the sender is shown for others' comments in group rooms that are not channels
            if (!commentIsMyCommentBooleanFalse) {
                roomIsChannelBooleanFalse = false;
            }
            if((dirtyFlags & 0x2500L) != 0) {
                if(roomIsChannelBooleanFalse) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // Example: another user's comment in a non-channel group room gives VISIBLE; the
                // same comment in a channel, an own comment, or a non-group room gives GONE.
                roomIsGroupVisibilityViewVISIBLEViewGONE = ((roomIsChannelBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x2100L) != 0) {
            // Every comment-driven view is written together here. The sender name and phone text
            // are set in this block, but their visibility is written under the room mask.
            this.chatStatus.setVisibility(commentIsMyCommentChatStatusVisibilityViewVISIBLEViewGONE);
            BindingAdapters.setChatStatus(this.chatStatus, comment);
            this.chatTime.setTextColor(commentIsMyCommentChatTimeTextViewColorResolverChatTextTimeMeChatTextTimeOther);
            ViewBindingAdapter.setBackground(this.rootView, commentIsMyCommentRootViewAndroidDrawableBaseBubbleChatMeBgAndroidDrawableBaseBubbleChatOtherBg);
            TextViewBindingAdapter.setText(this.textView111, commentCaption);
            this.textView111.setTextColor(commentIsMyCommentTextView111ChatTextMeChatTextOther);
            this.textView111.setVisibility(commentCaptionLengthInt20ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textView16, commentCaption);
            this.textView16.setTextColor(commentIsMyCommentTextView16ChatTextMeChatTextOther);
            this.textView16.setVisibility(commentCaptionLengthInt20ViewGONEViewVISIBLE);
            BindingAdapters.setSenderPhone(this.tvPhonenumber, comment);
            BindingAdapters.setSenderName(this.tvSender, comment);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // linearLayout19 is shown only when forwarded unboxes to true.
            this.linearLayout19.setVisibility(forwardedVISIBILITYViewGONE);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playBtn, isPlayingPlayBtnAndroidDrawableChatroomIcPauseAndroidDrawableChatroomIcPlayActive);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            // playBtn and progressBuffer always get opposite visibilities, so exactly one of them
            // shows.
            this.playBtn.setVisibility(bufferingPlayBtnVisibilityProgressBufferAndroidViewViewGONEViewVISIBLE);
            this.progressBuffer.setVisibility(bufferingBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, seekProgressJavaLangObjectNullInt);
        }
        if ((dirtyFlags & 0x2500L) != 0) {
            // Both sender views share one visibility, written whenever the room or the comment
            // changed.
            this.tvPhonenumber.setVisibility(roomIsGroupVisibilityViewVISIBLEViewGONE);
            this.tvSender.setVisibility(roomIsGroupVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            // tvTimer is written only for the timer bit or a full rebind.
            TextViewBindingAdapter.setText(this.tvTimer, timer);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0 in the constructor), so there is
        // never a field change to handle and false is returned.
        return false;
    }
}
