/*
 * Wires the invite-link screen from the array that mapBindings fills: slot 0 holds the root
 * layout, kept as coordinator, and slots 1 to 21 hold the views listed in sViewsWithIds. Three
 * variables drive the views. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock, then updates only the
 * views whose inputs changed: the listeners depend on viewModel, the button text on inviteLink,
 * and the progress bar on progressbar. Bit 0x8 marks a full refresh, and every check includes it.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_group_invite_link: the view model's click handlers on the state button and the copy, share
 * and reset rows, the state button's word from the link's state, and the progress bar's visibility.
 */
public class ActivityGroupInviteLinkBindingImpl extends ActivityGroupInviteLinkBinding {

    /**
     * Null because the layout has no include tags for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The private constructor casts each
        // slot to a fixed view type, so these numbers and those casts must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.app_bar, 1);
        sViewsWithIds.put(id.jalvevio.android.R.id.toolbar, 2);
        sViewsWithIds.put(id.jalvevio.android.R.id.btnState, 3);
        sViewsWithIds.put(id.jalvevio.android.R.id.divDesc, 4);
        sViewsWithIds.put(id.jalvevio.android.R.id.divInvitelink, 5);
        sViewsWithIds.put(id.jalvevio.android.R.id.divReset, 6);
        sViewsWithIds.put(id.jalvevio.android.R.id.divShare, 7);
        sViewsWithIds.put(id.jalvevio.android.R.id.ivCopyLink, 8);
        sViewsWithIds.put(id.jalvevio.android.R.id.ivInviteLink, 9);
        sViewsWithIds.put(id.jalvevio.android.R.id.ivLinkReset, 10);
        sViewsWithIds.put(id.jalvevio.android.R.id.ivLinkShare, 11);
        sViewsWithIds.put(id.jalvevio.android.R.id.progresBar, 12);
        sViewsWithIds.put(id.jalvevio.android.R.id.relativeLayout2, 13);
        sViewsWithIds.put(id.jalvevio.android.R.id.relativeLayout3, 14);
        sViewsWithIds.put(id.jalvevio.android.R.id.relativeLayout4, 15);
        sViewsWithIds.put(id.jalvevio.android.R.id.relativeLayout5, 16);
        sViewsWithIds.put(id.jalvevio.android.R.id.tv_deeplink_group_code, 17);
        sViewsWithIds.put(id.jalvevio.android.R.id.tvLinkCopy, 18);
        sViewsWithIds.put(id.jalvevio.android.R.id.tvLinkReset, 19);
        sViewsWithIds.put(id.jalvevio.android.R.id.tvLinkShare, 20);
        sViewsWithIds.put(id.jalvevio.android.R.id.view, 21);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityGroupInviteLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus the 21 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityGroupInviteLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange never reacts.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            );
        // mapBindings has already read the layout tag on the root, so the tag is cleared before
        // setRootTag attaches this binding to the root view.
        this.coordinator.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x8. Each mask in executeBindings (0xc, 0x9, 0xa)
                // contains it, so all three view groups are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Casts by BR id, so a value of the wrong type throws ClassCastException. An unknown id
        // returns false, which tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (id.jalvevio.android.BR.inviteLink == variableId) {
            setInviteLink((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.progressbar == variableId) {
            setProgressbar((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.viewModel == variableId) {
            setViewModel((id.jalvevio.android.ui.group_info.invite_link.GroupInviteLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is tested only by the button-text check (mask 0x9). notifyPropertyChanged informs
     * observers of this binding, and requestRebind queues executeBindings instead of running it
     * now.
     */
    public void setInviteLink(@Nullable java.lang.Boolean InviteLink) {
        this.mInviteLink = InviteLink;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.inviteLink);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested only by the progress-bar check (mask 0xa).
     */
    public void setProgressbar(@Nullable java.lang.Boolean Progressbar) {
        this.mProgressbar = Progressbar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.progressbar);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested only by the listener block (mask 0xc). Setting a null view model removes
     * every click listener there.
     */
    public void setViewModel(@Nullable id.jalvevio.android.ui.group_info.invite_link.GroupInviteLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so nothing arrives here and nothing is marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together under the lock means a setter running during
            // this pass sets a fresh bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        java.lang.Boolean inviteLink = mInviteLink;
        java.lang.Boolean progressbar = mProgressbar;
        // The local is final so the click lambdas capture this view model, not the field, which a
        // later setViewModel may replace.
        final id.jalvevio.android.ui.group_info.invite_link.GroupInviteLinkViewModel viewModel = mViewModel;
        // The activity observes the view model's copy, share and reset events and its link state;
        // the rows and the state button only raise them.
        if ((dirtyFlags & 0xcL) != 0) {
            // One listener object per action serves both the icon and the label of a row, so
            // tapping either calls the same view model method.
            android.view.View.OnClickListener copy = viewModel == null ? null : v -> viewModel.onCopyLink();
            android.view.View.OnClickListener share = viewModel == null ? null : v -> viewModel.onShareLink();
            android.view.View.OnClickListener reset = viewModel == null ? null : v -> viewModel.onResetLink();
            this.btnState.setOnClickListener(viewModel == null ? null : v -> viewModel.switchStateGroupInviteLink());
            this.ivCopyLink.setOnClickListener(copy);
            this.tvLinkCopy.setOnClickListener(copy);
            this.ivLinkShare.setOnClickListener(share);
            this.tvLinkShare.setOnClickListener(share);
            this.ivLinkReset.setOnClickListener(reset);
            this.tvLinkReset.setOnClickListener(reset);
        }
        // Example: after setInviteLink(true) the flags are 0x1, and 0x1 & 0x9 is nonzero, so the
        // text becomes the turn-off string. A null Boolean unboxes to false and shows the turn-on
        // string.
        if ((dirtyFlags & 0x9L) != 0) {
            // The state button offers the opposite of the link's state: off while it is on.
            this.btnState.setText(androidx.databinding.ViewDataBinding.safeUnbox(inviteLink)
                    ? id.jalvevio.android.R.string.group_invite_link_turn_off : id.jalvevio.android.R.string.group_invite_link_turn_on);
        }
        // safeUnbox turns null into false, so the bar stays GONE until progressbar is set to true.
        // GONE, unlike INVISIBLE, also frees the bar's space in the layout.
        if ((dirtyFlags & 0xaL) != 0) {
            this.progresBar.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(progressbar) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inviteLink
        flag 1 (0x2L): progressbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
