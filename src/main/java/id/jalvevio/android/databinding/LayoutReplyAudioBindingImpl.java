/*
 * Binds a reply bubble for an audio message: it keeps the bound values (timer text, chat time,
 * buffering and playing flags, the comment, seek progress) and writes them into its views. Each
 * setter except setMyComment stores its value, sets one bit in mDirtyFlags under the object lock,
 * notifies property listeners and requests a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose inputs changed. Bit 0x80 stands for a full refresh and
 * is part of every check mask, so the invalidateAll call in the constructor makes the first pass
 * write every view.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;

public class LayoutReplyAudioBindingImpl extends LayoutReplyAudioBinding {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slot in the bindings
        // array (8 to 10), after the root and the seven expression-bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout12, 8);
        sViewsWithIds.put(R.id.linearLayout23, 9);
        sViewsWithIds.put(R.id.linearLayout13, 10);
    }
    /**
     * Root ConstraintLayout from slot 0; the super call does not receive it, so this class keeps
     * its own reference.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutReplyAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array: slot 0 is the root, 1 to
        // 7 are the tagged views, and 8 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutReplyAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find each view.
        this.chatStatus.setTag(null);
        this.chatTime.setTag(null);
        this.fileCaption.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playBtn.setTag(null);
        this.progressBuffer.setTag(null);
        this.seekBar.setTag(null);
        this.tvTimer.setTag(null);
        // setRootTag links the root view to this binding, so a later bind on the same view can
        // find it.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, because 0x80 alone is enough: every
                // mask in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x80 full-refresh bit, means the views are out of
            // date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids are the generated binding-variable constants. An unknown id returns false, so
        // the caller can tell this layout lacks that variable. A value of the wrong type fails on
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (145 == variableId) {
            setTimer((String) variable);
        }
        else if (91 == variableId) {
            setMyComment((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setChattime((String) variable);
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
        else if (125 == variableId) {
            setSeekProgress((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimer(@Nullable String Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            // Bit 0x1 feeds only the tvTimer text (mask 0x81).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setMyComment(@Nullable Boolean MyComment) {
        this.mMyComment = MyComment;
    }
    @Override
    public void setChattime(@Nullable String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            // Bit 0x4 feeds only the chatTime text (mask 0x84); the chatTime color follows the
            // comment instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setBuffering(@Nullable Boolean Buffering) {
        this.mBuffering = Buffering;
        synchronized(this) {
            // Bit 0x8 toggles playBtn and progressBuffer visibility together (mask 0x88).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            // Bit 0x10 selects the playBtn drawable (mask 0x90).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // Bit 0x20 drives chatStatus, fileCaption and the chatTime color (mask 0xa0).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSeekProgress(@Nullable Integer SeekProgress) {
        this.mSeekProgress = SeekProgress;
        synchronized(this) {
            // Bit 0x40 feeds the seekBar progress (mask 0xc0).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The dirty bits are copied and cleared under the lock. A setter called during this pass
        // sets a fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after leaving the lock. A value set in between is written now, and
        // its bit is handled again on the next pass.
        java.lang.String timer = mTimer;
        java.lang.String chattime = mChattime;
        java.lang.Boolean buffering = mBuffering;
        java.lang.Boolean isPlaying = mIsPlaying;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        java.lang.Integer seekProgress = mSeekProgress;
        int bufferingAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int bufferingAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean isPlayingJavaLangObjectNullIsPlaying = false;
        android.graphics.drawable.Drawable isPlayingAndroidXAppcompatContentResResourcesAppCompatResourcesGetDrawableViewPlayBtnContextIsPlayingAndroidRChatroomIcPauseAndroidRChatroomIcPlayActive = null;
        android.content.Context isPlayingContext = null;
        boolean myCommentComment = false;
        int myCommentCommentViewVISIBLEViewGONE = 0;
        int myCommentFileCaptionColorMyCommentAndroidRColorChatTextMeAndroidRColorChatTextOther = 0;
        boolean myCommentInt5 = false;
        int myCommentChatTimeColorCommentGetStateInt5ColorAccentColorChatTextTimeMe = 0;
        int myCommentChatTimeColorChatTextTimeMeChatTimeColorChatTextTimeOther = 0;
        int commentState = 0;

        boolean androidDatabindingViewDataBindingSafeUnboxBufferingBufferingJavaLangObjectNullJavaLangBoolean1Buffering = false;
        int seekProgressInt0 = 0;

        // Example: after only setBuffering(true), dirtyFlags is 0x8. This block runs, playBtn
        // becomes GONE and progressBuffer VISIBLE, while the comment, seek and text blocks are
        // skipped.
        if ((dirtyFlags & 0x88L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(buffering)
                androidDatabindingViewDataBindingSafeUnboxBufferingBufferingJavaLangObjectNullJavaLangBoolean1Buffering = androidx.databinding.ViewDataBinding.safeUnbox(buffering);
            // Bits from 0x100 up are set only in this local copy, to record which branch was
            // taken; of them, only 0x800 is read again below.
            if((dirtyFlags & 0x88L) != 0) {
                // safeUnbox turns a null Boolean into false, so a null buffering value shows the
                // play button and hides the progress bar.
                if(androidDatabindingViewDataBindingSafeUnboxBufferingBufferingJavaLangObjectNullJavaLangBoolean1Buffering) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(buffering) ? GONE : VISIBLE
                bufferingAndroidViewViewGONEAndroidViewViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxBufferingBufferingJavaLangObjectNullJavaLangBoolean1Buffering) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x88L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxBufferingBufferingJavaLangObjectNullJavaLangBoolean1Buffering) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(buffering) ? VISIBLE : GONE
                bufferingAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidDatabindingViewDataBindingSafeUnboxBufferingBufferingJavaLangObjectNullJavaLangBoolean1Buffering) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null isPlaying unboxes to false and shows the play icon, while true shows the pause
        // icon. Either drawable is loaded through AppCompatResources with playBtn's context.
        if ((dirtyFlags & 0x90L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isPlaying)
                    isPlayingJavaLangObjectNullIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);

            if((dirtyFlags & 0x90L) != 0) {
                if(isPlayingJavaLangObjectNullIsPlaying) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                if(isPlayingJavaLangObjectNullIsPlaying) {
                        isPlayingContext = playBtn.getContext();

                        isPlayingAndroidXAppcompatContentResResourcesAppCompatResourcesGetDrawableViewPlayBtnContextIsPlayingAndroidRChatroomIcPauseAndroidRChatroomIcPlayActive = androidx.appcompat.content.res.AppCompatResources.getDrawable(isPlayingContext, id.jalvevio.android.R.drawable.chatroom_ic_pause);
                }
                else {
                        isPlayingContext = playBtn.getContext();

                        isPlayingAndroidXAppcompatContentResResourcesAppCompatResourcesGetDrawableViewPlayBtnContextIsPlayingAndroidRChatroomIcPauseAndroidRChatroomIcPlayActive = androidx.appcompat.content.res.AppCompatResources.getDrawable(isPlayingContext, id.jalvevio.android.R.drawable.chatroom_ic_play_active);
                }
        }
        // A null comment counts as not the user's own: chatStatus is hidden and fileCaption takes
        // chatTextOther.
        if ((dirtyFlags & 0xa0L) != 0) {



                    // read (comment) != (null) ? (comment.isMyComment()) : (false)
                    myCommentComment = ((comment) != (null)) ? (comment.isMyComment()) : (false);
            if((dirtyFlags & 0xa0L) != 0) {
                if(myCommentComment) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                myCommentCommentViewVISIBLEViewGONE = ((myCommentComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                myCommentFileCaptionColorMyCommentAndroidRColorChatTextMeAndroidRColorChatTextOther = ((myCommentComment) ? (id.jalvevio.android.R.color.chatTextMe) : (id.jalvevio.android.R.color.chatTextOther));
                    // getColorFromResource turns the color resource id into a color value using
                    // fileCaption's context.
                    myCommentFileCaptionColorMyCommentAndroidRColorChatTextMeAndroidRColorChatTextOther = getColorFromResource(fileCaption, myCommentFileCaptionColorMyCommentAndroidRColorChatTextMeAndroidRColorChatTextOther);
        }
        // A null seekProgress becomes 0.
        if ((dirtyFlags & 0xc0L) != 0) {



                    // read seekProgress ?? 0
                    seekProgressInt0 = ((seekProgress) != null) ? seekProgress : 0;
        }
        // Runs only for the user's own comments, because 0x800 is set above only when isMyComment
        // is true. State 5 colors the time with colorAccent and any other state with
        // chatTextTimeMe; for example, state 3 gives chatTextTimeMe.
        if ((dirtyFlags & 0x800L) != 0) {



                    // read (comment != null ? comment.getState() : 0) == 5
                    commentState = ((comment) != (null)) ? (comment.getState()) : (0);
                    myCommentInt5 = (commentState) == (5);
            if((dirtyFlags & 0x800L) != 0) {
                if(myCommentInt5) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                myCommentChatTimeColorCommentGetStateInt5ColorAccentColorChatTextTimeMe = ((myCommentInt5) ? (id.jalvevio.android.R.color.colorAccent) : (id.jalvevio.android.R.color.chatTextTimeMe));
                    myCommentChatTimeColorCommentGetStateInt5ColorAccentColorChatTextTimeMe = getColorFromResource(chatTime, myCommentChatTimeColorCommentGetStateInt5ColorAccentColorChatTextTimeMe);
        }
        // Joins both branches: own comments take the state-based color from above, and all others
        // take chatTextTimeOther, so comment state affects only own comments.
        if ((dirtyFlags & 0xa0L) != 0) {

            if(myCommentComment) {
                        myCommentChatTimeColorChatTextTimeMeChatTimeColorChatTextTimeOther = myCommentChatTimeColorCommentGetStateInt5ColorAccentColorChatTextTimeMe;
            }
            else {
                    myCommentChatTimeColorChatTextTimeMeChatTimeColorChatTextTimeOther = getColorFromResource(chatTime, id.jalvevio.android.R.color.chatTextTimeOther);
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.chatStatus.setVisibility(myCommentCommentViewVISIBLEViewGONE);
            // BindingAdapters.setChatStatus and getReplyCaption get the comment unchecked, so they
            // receive null when no comment is set.
            id.jalvevio.android.utils.BindingAdapters.setChatStatus(this.chatStatus, comment);
            this.chatTime.setTextColor(myCommentChatTimeColorChatTextTimeMeChatTimeColorChatTextTimeOther);
            id.jalvevio.android.utils.BindingAdapters.getReplyCaption(this.fileCaption, comment);
            this.fileCaption.setTextColor(myCommentFileCaptionColorMyCommentAndroidRColorChatTextMeAndroidRColorChatTextOther);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Runs on the chattime bit or a full refresh; a null chattime is passed to
            // TextViewBindingAdapter.setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTime, chattime);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playBtn, isPlayingAndroidXAppcompatContentResResourcesAppCompatResourcesGetDrawableViewPlayBtnContextIsPlayingAndroidRChatroomIcPauseAndroidRChatroomIcPlayActive);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.playBtn.setVisibility(bufferingAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.progressBuffer.setVisibility(bufferingAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, seekProgressInt0);
        }
        // Runs on the timer bit or a full refresh, writing the timer string into tvTimer.
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimer, timer);
        }
    }
    /**
     * The all-ones initializer runs after the super constructor returns; the constructor's
     * invalidateAll then replaces it with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
