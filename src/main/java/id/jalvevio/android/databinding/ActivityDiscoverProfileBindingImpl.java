/*
 * Binds a profile layout's views to seven variables: a media count, a media-loading flag, a mute
 * type and mute time, a share link, a bot-has-messages flag and an OtherUser account. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks match.
 * Bit 0x80 means a full refresh and is in the mask of every view-update block, so the
 * invalidateAll call at the end of construction makes the first pass set every bound view.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class ActivityDiscoverProfileBindingImpl extends ActivityDiscoverProfileBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that is found by id to its slot in the bindings array. Slots 14 to 28
        // come from here; slots 0 to 13 have no entry and are the views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewTopProfile, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.viewMedia, 16);
        sViewsWithIds.put(R.id.textMedia, 17);
        sViewsWithIds.put(R.id.arrowMedia, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.viewMute, 20);
        sViewsWithIds.put(R.id.textMute, 21);
        sViewsWithIds.put(R.id.arrowMute, 22);
        sViewsWithIds.put(R.id.dividerDescription, 23);
        sViewsWithIds.put(R.id.titleDescription, 24);
        sViewsWithIds.put(R.id.view4, 25);
        sViewsWithIds.put(R.id.view5, 26);
        sViewsWithIds.put(R.id.app_bar, 27);
        sViewsWithIds.put(R.id.toolbar, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDiscoverProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 29 slots, indexes 0 to 28, which the private constructor
        // then casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityDiscoverProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are used, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // Each view that took one of slots 0 to 13 has its tag reset to null once the lookup has
        // placed it in the array.
        this.btnBottom.setTag(null);
        this.countMedia.setTag(null);
        this.imgAvatar.setTag(null);
        this.imgBackgroundAvatar.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept in this class, since none of the
        // casts passed to the base constructor uses slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressMedia.setTag(null);
        this.rvMedia.setTag(null);
        this.titleLink.setTag(null);
        this.tvLinkShare.setTag(null);
        this.tvMutedDate.setTag(null);
        this.txtContactName.setTag(null);
        this.txtContactType.setTag(null);
        this.txtDescription.setTag(null);
        this.txtSubscriber.setTag(null);
        // setRootTag associates the root view with this binding before invalidateAll queues the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x80, the full-refresh bit. Every view-update block
     * in executeBindings tests a mask containing 0x80, so the next pass rewrites all bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; with no included layouts there are no
     * nested bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for unknown ids, leaving all
     * state untouched. Id 80 casts to int, so a null value there throws NullPointerException on
     * unboxing, while the other ids accept null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (80 == variableId) {
            setMediaCount((int) variable);
        }
        else if (81 == variableId) {
            setMediaLoading((Boolean) variable);
        }
        else if (88 == variableId) {
            setMuteType((java.lang.String) variable);
        }
        else if (75 == variableId) {
            setLinkShare((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setBotHasMsg((Boolean) variable);
        }
        else if (1 == variableId) {
            setAccount((id.jalvevio.domain.models.OtherUser) variable);
        }
        else if (87 == variableId) {
            setMuteTime((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its own dirty bit under the lock,
     * notify listeners of the property id, then request a rebind. The bits are 0x1 media count,
     * 0x2 media loading, 0x4 mute type, 0x8 link share, 0x10 bot-has-messages, 0x20 account and
     * 0x40 mute time.
     */
    @Override
    public void setMediaCount(int MediaCount) {
        this.mMediaCount = MediaCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setMediaLoading(@Nullable Boolean MediaLoading) {
        this.mMediaLoading = MediaLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setMuteType(@Nullable java.lang.String MuteType) {
        this.mMuteType = MuteType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setLinkShare(@Nullable java.lang.String LinkShare) {
        this.mLinkShare = LinkShare;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setBotHasMsg(@Nullable Boolean BotHasMsg) {
        this.mBotHasMsg = BotHasMsg;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is part of the 0xa0 and 0xb0 masks, so a new account refreshes both avatar images,
     * the name, type label, description, subscriber visibility and the bottom button.
     */
    @Override
    public void setAccount(@Nullable id.jalvevio.domain.models.OtherUser Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Mute time and mute type feed the same setMuted call, so a change to either one (mask 0xc4)
     * refreshes the muted-date text with both values.
     */
    @Override
    public void setMuteTime(@Nullable java.lang.Long MuteTime) {
        this.mMuteTime = MuteTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * No field is observed individually, so no field change triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then zeroes the dirty bits under the lock, so a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from these values even
        // if a setter changes a field while the views are updated.
        int mediaCount = mMediaCount;
        java.lang.Boolean mediaLoading = mMediaLoading;
        java.lang.String muteType = mMuteType;
        java.lang.String linkShare = mLinkShare;
        java.lang.Boolean botHasMsg = mBotHasMsg;
        java.lang.Long muteTime = mMuteTime;
        java.lang.String accountGetAvatarUrl = null;
        id.jalvevio.domain.models.OtherUser account = mAccount;
        java.lang.String stringValueOfMediaCount = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMediaLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxMediaLoadingViewVISIBLEViewGONE = 0;
        java.lang.String accountGetDescription = null;
        int mediaCountEqualsZero3MediaCountVISIBLEViewMediaCountGONE = 0;
        boolean linkShareEmpty = false;
        int linkShareEmptyViewGONEViewVISIBLE = 0;
        java.lang.String accountGetFullname = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBotHasMsg = false;
        int androidxDatabindingViewDataBindingSafeUnboxBotHasMsgViewVISIBLEViewGONE = 0;
        java.lang.String txtContactTypeResourcesGetStringTmpString = null;
        boolean accountIsChannel = false;
        boolean accountIsOfficial = false;
        int accountIsChannelViewVISIBLEViewGONE = 0;
        int btnBottomVisibility = 0;
        java.lang.String txtContactTypeResourcesGetStringTmpString2 = null;

        // Runs when the media count changes or on a full refresh. The text becomes the decimal
        // count and the list hides when it is empty: 0 gives "0" and rvMedia GONE (8), while 5
        // gives "5" and VISIBLE (0).
        if ((dirtyFlags & 0x81L) != 0) {

                stringValueOfMediaCount = java.lang.String.valueOf(mediaCount);

                if((dirtyFlags & 0x81L) != 0) {
                    if(mediaCount == 0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read mediaCount == 0 ? View.GONE : View.VISIBLE
                    mediaCountEqualsZero3MediaCountVISIBLEViewMediaCountGONE = ((mediaCount) == (0)) ? (8) : (0);
        }
        // safeUnbox turns a null Boolean into false, so a null loading flag hides the progress bar
        // (8, GONE) and true shows it (0).
        if ((dirtyFlags & 0x82L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(mediaLoading)
                    androidxDatabindingViewDataBindingSafeUnboxMediaLoading = androidx.databinding.ViewDataBinding.safeUnbox(mediaLoading);
                if((dirtyFlags & 0x82L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMediaLoading) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mediaLoading) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxMediaLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMediaLoading) ? (0) : (8));
        }
        // Only null hides the link. An empty string still counts as present, so the title and link
        // stay visible with empty text.
        if ((dirtyFlags & 0x88L) != 0) {



                // read linkShare == null
                linkShareEmpty = (linkShare) == (null);
                if((dirtyFlags & 0x88L) != 0) {
                    if(linkShareEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read linkShare == null ? View.GONE : View.VISIBLE
                    linkShareEmptyViewGONEViewVISIBLE = ((linkShareEmpty) ? (8) : (0));
        }
        // Runs when the account or the bot-has-messages flag changes. A null account leaves
        // isChannel false, so it is handled as a non-channel account.
        if ((dirtyFlags & 0xb0L) != 0) {



                    if (account != null) {
                            // read account.isChannel()
                            accountIsChannel = account.isChannel();
                    }
                    // Bit 0x4000 (not a channel) is what later allows the bot-has-messages flag to
                    // be read; for a channel that flag is ignored.
                    if((dirtyFlags & 0xb0L) != 0) {
                        if(accountIsChannel) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // Bit 0x400000 is set only for non-channel accounts and gates the isOfficial
                    // read below.
                    if((dirtyFlags & 0xa0L) != 0) {
                        if(accountIsChannel) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0xa0L) != 0) {
                            // read account.isChannel() ? txtContactType.getResources().getString(R.string.profile_channel) : null
                            txtContactTypeResourcesGetStringTmpString = accountIsChannel ?  txtContactType.getResources().getString(R.string.profile_channel) : null;
                    }
                    // For a non-channel account the type label is the official string when
                    // isOfficial is true, otherwise the bot string. A null account therefore shows
                    // the bot label.
                    if((dirtyFlags & 0x400000L) != 0) {
                            if (account != null) {
                                    // read account.isOfficial()
                                    accountIsOfficial = account.isOfficial();
                            }
                            if(accountIsOfficial) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                            // read txtContactType.getResources().getString(account.isOfficial() ? R.string.profile_official : R.string.profile_bot)
                            txtContactTypeResourcesGetStringTmpString2 = txtContactType.getResources().getString(accountIsOfficial ? R.string.profile_official : R.string.profile_bot);
                    }
                    // The subscriber text shows only for channels: true gives 0 (VISIBLE), while
                    // false or a null account gives 8 (GONE).
                    if((dirtyFlags & 0xa0L) != 0) {
                            // read account.isChannel() ? View.VISIBLE : View.GONE
                            accountIsChannelViewVISIBLEViewGONE = ((accountIsChannel) ? (0) : (8));
                    }
                    if((dirtyFlags & 0xa0L) != 0) {
                            // channel label for channels, otherwise the official or bot label
                            txtContactTypeResourcesGetStringTmpString = accountIsChannel ? txtContactTypeResourcesGetStringTmpString : txtContactTypeResourcesGetStringTmpString2;
                    }
                // With a null account the avatar URL, name and description stay null and are bound
                // as null.
                if ((dirtyFlags & 0xa0L) != 0 && account != null) {
                    // read account.getAvatarUrl()
                    accountGetAvatarUrl = account.getAvatarUrl();
                    // read account.getFullname()
                    accountGetFullname = account.getFullname();
                    // read account.getDescription()
                    accountGetDescription = account.getDescription();
                }
        }
        // Reached only when the account is not a channel. Null or false gives GONE (8); true gives
        // VISIBLE (0).
        if ((dirtyFlags & 0x4000L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(botHasMsg)
                    androidxDatabindingViewDataBindingSafeUnboxBotHasMsg = androidx.databinding.ViewDataBinding.safeUnbox(botHasMsg);
                if((dirtyFlags & 0x4000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxBotHasMsg) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(botHasMsg) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxBotHasMsgViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxBotHasMsg) ? (0) : (8));
        }
        if ((dirtyFlags & 0xb0L) != 0) {
                // channels always show the bottom button, others only when the bot has messages
                btnBottomVisibility = accountIsChannel ? 0 : androidxDatabindingViewDataBindingSafeUnboxBotHasMsgViewVISIBLEViewGONE;
        }
        // A non-channel account with a null bot-has-messages flag gets 8 and hides the button,
        // while a channel gets 0 whatever the flag holds.
        if ((dirtyFlags & 0xb0L) != 0) {

            this.btnBottom.setVisibility(btnBottomVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countMedia, stringValueOfMediaCount);
            this.rvMedia.setVisibility(mediaCountEqualsZero3MediaCountVISIBLEViewMediaCountGONE);
        }
        // Both avatar images are loaded from the same URL through the same adapter.
        if ((dirtyFlags & 0xa0L) != 0) {

            id.jalvevio.android.utils.BindingAdapters.setGlideImageDiscoverAvatar(this.imgAvatar, accountGetAvatarUrl);
            id.jalvevio.android.utils.BindingAdapters.setGlideImageDiscoverAvatar(this.imgBackgroundAvatar, accountGetAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContactName, accountGetFullname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContactType, txtContactTypeResourcesGetStringTmpString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, accountGetDescription);
            this.txtSubscriber.setVisibility(accountIsChannelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.progressMedia.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMediaLoadingViewVISIBLEViewGONE);
        }
        // Title and link share one visibility value, so they appear and disappear together.
        if ((dirtyFlags & 0x88L) != 0) {

            this.titleLink.setVisibility(linkShareEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLinkShare, linkShare);
            this.tvLinkShare.setVisibility(linkShareEmptyViewGONEViewVISIBLE);
        }
        // 0xc4 covers mute type (0x4), mute time (0x40) and full refresh (0x80).
        if ((dirtyFlags & 0xc4L) != 0) {

            id.jalvevio.android.utils.BindingAdapters.setMuted(this.tvMutedDate, muteTime, muteType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
