/*
 * Implements the add-bot sheet binding. setAccount sets bit 0x2 and schedules a rebind.
 * executeBindings then reads the account's description, avatar URL, full name and public-bot flag,
 * and pushes all of them into the views in one block. The avatar URL feeds both the round avatar
 * and the background image through two different adapters. The public-bot flag sets one visibility
 * value shared by the username field, the password field, txtT2 and viewDivider2. setListener only
 * stores its argument, so changing the listener never starts a pass.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class DiscoverAddBotBottomSheetBindingImpl extends DiscoverAddBotBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views mapped by id into slots 9 to 13 go to the base class but are never bound, so their
        // tags are not cleared below.
        sViewsWithIds.put(R.id.btn_close_sheet, 9);
        sViewsWithIds.put(R.id.viewDivider1, 10);
        sViewsWithIds.put(R.id.txtT1, 11);
        sViewsWithIds.put(R.id.viewDivider3, 12);
        sViewsWithIds.put(R.id.btn_add_bot, 13);
    }
    // 0x2L: account, 0x4L: initial binding
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public DiscoverAddBotBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0, eight tagged bound views at 1 to 8, and five id-listed
        // views at 9 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DiscoverAddBotBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[12]
            );
        // Only views used in a binding expression are tagged, and their tags are cleared once
        // mapping is done.
        this.etPassword.setTag(null);
        this.etUsername.setTag(null);
        this.imgAvatar.setTag(null);
        this.imgBackground.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtBotName.setTag(null);
        this.txtDescription.setTag(null);
        this.txtT2.setTag(null);
        this.viewDivider2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so this bit alone makes the next pass redo every
                // bound view.
                mDirtyFlags = 0x4L;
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
        // 76 routes to setListener and 1 routes to setAccount. Any other id returns false and
        // changes nothing.
        if (76 == variableId) {
            setListener((id.jalvevio.android.ui.discover.AddBotBottomSheet.AddBotListener) variable);
        }
        else if (1 == variableId) {
            setAccount((id.jalvevio.domain.models.OtherUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable id.jalvevio.android.ui.discover.AddBotBottomSheet.AddBotListener Listener) {
        // Sets no dirty bit, calls no notifyPropertyChanged and requests no rebind, so observers
        // of this binding are not told about a new listener.
        this.mListener = Listener;
    }
    @Override
    public void setAccount(@Nullable id.jalvevio.domain.models.OtherUser Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // account
        id.jalvevio.domain.models.OtherUser Account = mAccount;
        // account.description
        java.lang.String AccountDescription = null;
        // account.avatarUrl
        java.lang.String AccountAvatarUrl = null;
        // account.fullname
        java.lang.String AccountFullname = null;
        // account.publicBot ? GONE : VISIBLE
        int accountPublicBotVisibility = 0;
        // account.publicBot
        boolean accountPublicBot = false;
        // !(account.publicBot)
        boolean accountNotPublicBot = false;

        // 0x6 covers the account bit and the initial bit, so both setAccount and invalidateAll
        // reach this block.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null account, all three strings stay null and accountPublicBot stays false.
            if (Account != null) {
                // read account.description
                AccountDescription = Account.getDescription();
                // read account.avatarUrl
                AccountAvatarUrl = Account.getAvatarUrl();
                // read account.fullname
                AccountFullname = Account.getFullname();
                // read account.publicBot
                accountPublicBot = Account.isPublicBot();
            }
            // Example: isPublicBot() returning true gives accountNotPublicBot false and a
            // visibility of GONE. A false result, or a null account, gives VISIBLE.
            accountNotPublicBot = !(accountPublicBot);
            if (accountNotPublicBot) {
                dirtyFlags |= 0x10L;
            }
            else  {
                dirtyFlags |= 0x8L;
            }
            // credential fields are hidden for public bots
            accountPublicBotVisibility = ((accountNotPublicBot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the block above, so the values computed there are always fresh
        // when applied here.
        if ((dirtyFlags & 0x6L) != 0) {
            this.etPassword.setVisibility(accountPublicBotVisibility);
            this.etUsername.setVisibility(accountPublicBotVisibility);
            id.jalvevio.android.utils.BindingAdapters.setGlideImageDiscoverAvatar(this.imgAvatar, AccountAvatarUrl);
            id.jalvevio.android.utils.BindingAdapters.setGlideImageDiscoverBgAccount(this.imgBackground, AccountAvatarUrl);
            // A null name or description passes null to setText, which empties that text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBotName, AccountFullname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, AccountDescription);
            this.txtT2.setVisibility(accountPublicBotVisibility);
            this.viewDivider2.setVisibility(accountPublicBotVisibility);
        }
    }
}
