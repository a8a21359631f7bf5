/*
 * Binds the account screen: a scroll view root, profile views, a story area and seven included
 * menu-item bindings, fed by a user, a story-loading flag and fixed menu text. Each setter records
 * what changed as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits are set. The seven
 * child bindings follow the parent: invalidation, pending checks, the lifecycle owner and
 * execution are forwarded to each of them, and their change notifications come back through
 * onFieldChange.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class FragmentMainAccountBindingImpl extends FragmentMainAccountBinding {

    /**
     * Lists the layouts included inside the mapped hierarchy; it is sized 31 to match the slot
     * count that the constructor passes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // Seven copies of item_menu_akun are included under the view in slot 1 (mboundView1) and
        // land in slots 8 through 14, which the private constructor casts to ItemMenuAkunBinding.
        sIncludes.setIncludes(1, 
            new String[] {"item_menu_akun", "item_menu_akun", "item_menu_akun", "item_menu_akun", "item_menu_akun", "item_menu_akun", "item_menu_akun"},
            new int[] {8, 9, 10, 11, 12, 13, 14},
            new int[] {id.jalvevio.android.R.layout.item_menu_akun, id.jalvevio.android.R.layout.item_menu_akun, id.jalvevio.android.R.layout.item_menu_akun,
                id.jalvevio.android.R.layout.item_menu_akun, id.jalvevio.android.R.layout.item_menu_akun, id.jalvevio.android.R.layout.item_menu_akun,
                id.jalvevio.android.R.layout.item_menu_akun});
        // Views that have an android id but no binding expression are found by id and placed in
        // slots 15 to 30; slots 0 to 7 hold the root, mboundView1 and the views that receive bound
        // values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.view_edit_profile, 15);
        sViewsWithIds.put(id.jalvevio.android.R.id.linearLayout6, 16);
        sViewsWithIds.put(id.jalvevio.android.R.id.imageView15, 17);
        sViewsWithIds.put(id.jalvevio.android.R.id.view_story, 18);
        sViewsWithIds.put(id.jalvevio.android.R.id.ic_add_story, 19);
        sViewsWithIds.put(id.jalvevio.android.R.id.guideline, 20);
        sViewsWithIds.put(id.jalvevio.android.R.id.txt_my_story, 21);
        sViewsWithIds.put(id.jalvevio.android.R.id.txt_create_new_story, 22);
        sViewsWithIds.put(id.jalvevio.android.R.id.imageView16, 23);
        sViewsWithIds.put(id.jalvevio.android.R.id.divider, 24);
        sViewsWithIds.put(id.jalvevio.android.R.id.txt_story_jalvevio, 25);
        sViewsWithIds.put(id.jalvevio.android.R.id.imageView18, 26);
        sViewsWithIds.put(id.jalvevio.android.R.id.view, 27);
        sViewsWithIds.put(id.jalvevio.android.R.id.view16, 28);
        sViewsWithIds.put(id.jalvevio.android.R.id.view5, 29);
        sViewsWithIds.put(id.jalvevio.android.R.id.view6, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks root once and fills a 31-slot array from the view tags, sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its field.
     */
    public FragmentMainAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentMainAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, one per included menu binding, matching
        // localFieldId 0 to 6 in onFieldChange; the slot order here must match the parameter order
        // of the parent constructor.
        super(bindingComponent, root, 7
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (id.jalvevio.android.databinding.ItemMenuAkunBinding) bindings[12]
            , (id.jalvevio.android.databinding.ItemMenuAkunBinding) bindings[8]
            , (id.jalvevio.android.databinding.ItemMenuAkunBinding) bindings[14]
            , (id.jalvevio.android.databinding.ItemMenuAkunBinding) bindings[13]
            , (id.jalvevio.android.databinding.ItemMenuAkunBinding) bindings[9]
            , (id.jalvevio.android.databinding.ItemMenuAkunBinding) bindings[11]
            , (id.jalvevio.android.databinding.ItemMenuAkunBinding) bindings[10]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        // Clears the tags that marked the bound views for mapping, once references to them are
        // held; the root gets this binding recorded through setRootTag instead.
        this.avatar.setTag(null);
        this.imgAvatar.setTag(null);
        this.loadingStory.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.rvContactStories.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point;
        // invalidateAll narrows it to 0x400, which schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending child bits, yet nothing is
                // missed: 0x400 alone makes executeBindings refresh the user views, the loading
                // views and the menu text, and every child is executed whatever its bit.
                mDirtyFlags = 0x400L;
        }
        // Each included menu binding is invalidated too, so a full refresh also reaches the views
        // inside the menu items.
        btnJelajah.invalidateAll();
        btnSimply.invalidateAll();
        btnWeb.invalidateAll();
        btnTelkomsel.invalidateAll();
        btnInvite.invalidateAll();
        btnPengaturan.invalidateAll();
        btnLapor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own bits are checked first, then each child in turn; the first child
            // with pending work ends the scan with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnJelajah.hasPendingBindings()) {
            return true;
        }
        if (btnSimply.hasPendingBindings()) {
            return true;
        }
        if (btnWeb.hasPendingBindings()) {
            return true;
        }
        if (btnTelkomsel.hasPendingBindings()) {
            return true;
        }
        if (btnInvite.hasPendingBindings()) {
            return true;
        }
        if (btnPengaturan.hasPendingBindings()) {
            return true;
        }
        if (btnLapor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each recognised variable id is sent to its typed setter, and any other id leaves the
        // binding untouched and returns false. A value of the wrong type fails at the cast, and a
        // null passed for id 64 fails when it is unboxed to boolean.
        boolean variableSet = true;
        if (156 == variableId) {
            setVm((id.jalvevio.android.ui.main.fragment.account.AccountViewModel) variable);
        }
        else if (152 == variableId) {
            setUser((id.jalvevio.domain.models.user.CaUser) variable);
        }
        else if (64 == variableId) {
            setIsLoadingStory((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable id.jalvevio.android.ui.main.fragment.account.AccountViewModel Vm) {
        this.mVm = Vm;
    }

    /**
     * Sets bit 0x100, notifies listeners for id 152 and requests a rebind; the views themselves
     * change later, in executeBindings.
     */
    public void setUser(@Nullable id.jalvevio.domain.models.user.CaUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    /**
     * Same pattern with bit 0x200 and id 64; this flag decides whether loadingStory or
     * rvContactStories is shown.
     */
    public void setIsLoadingStory(boolean IsLoadingStory) {
        this.mIsLoadingStory = IsLoadingStory;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the owner to every included menu binding, so their observers follow the same
        // lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        btnJelajah.setLifecycleOwner(lifecycleOwner);
        btnSimply.setLifecycleOwner(lifecycleOwner);
        btnWeb.setLifecycleOwner(lifecycleOwner);
        btnTelkomsel.setLifecycleOwner(lifecycleOwner);
        btnInvite.setLifecycleOwner(lifecycleOwner);
        btnPengaturan.setLifecycleOwner(lifecycleOwner);
        btnLapor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 6 are the seven observed child bindings, in the order the flag mapping
        // lists them; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBtnTelkomsel((id.jalvevio.android.databinding.ItemMenuAkunBinding) object, fieldId);
            case 1 :
                return onChangeBtnWeb((id.jalvevio.android.databinding.ItemMenuAkunBinding) object, fieldId);
            case 2 :
                return onChangeBtnPengaturan((id.jalvevio.android.databinding.ItemMenuAkunBinding) object, fieldId);
            case 3 :
                return onChangeBtnLapor((id.jalvevio.android.databinding.ItemMenuAkunBinding) object, fieldId);
            case 4 :
                return onChangeBtnJelajah((id.jalvevio.android.databinding.ItemMenuAkunBinding) object, fieldId);
            case 5 :
                return onChangeBtnInvite((id.jalvevio.android.databinding.ItemMenuAkunBinding) object, fieldId);
            case 6 :
                return onChangeBtnSimply((id.jalvevio.android.databinding.ItemMenuAkunBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets this child's bit and returns true; any other field id of the child is
     * ignored. The six handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeBtnTelkomsel(id.jalvevio.android.databinding.ItemMenuAkunBinding BtnTelkomsel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnWeb(id.jalvevio.android.databinding.ItemMenuAkunBinding BtnWeb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnPengaturan(id.jalvevio.android.databinding.ItemMenuAkunBinding BtnPengaturan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnLapor(id.jalvevio.android.databinding.ItemMenuAkunBinding BtnLapor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnJelajah(id.jalvevio.android.databinding.ItemMenuAkunBinding BtnJelajah, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnInvite(id.jalvevio.android.databinding.ItemMenuAkunBinding BtnInvite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnSimply(id.jalvevio.android.databinding.ItemMenuAkunBinding BtnSimply, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the lock, so a setter that runs during
        // this pass sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every view updated in this pass sees the same user
        // and loading value.
        id.jalvevio.domain.models.user.CaUser user = mUser;
        java.lang.String txtUserName = null;
        java.lang.String avatarUrl = null;
        java.lang.String txtUsername = null;
        boolean isLoadingStory = mIsLoadingStory;
        int contactIconVisibility = 0;
        int loadingIconVisibility = 0;

        // 0x500 is the user bit 0x100 plus the full-refresh bit 0x400. Example: after only
        // setUser, dirtyFlags is 0x100, so this block runs while the 0x600 and 0x400 blocks are
        // skipped.
        if ((dirtyFlags & 0x500L) != 0) {


            // A null user leaves all three strings null, and they are still applied below, so both
            // avatar adapters and both text views receive null.
            if (user != null) {
                // read user.phone_number
                txtUserName = user.getPhone_number();
                // read user.avatar_url
                avatarUrl = user.getAvatar_url();
                // read user.fullname
                txtUsername = user.getFullname();
            }
        }
        // 0x600 is the loading bit 0x200 plus 0x400; the loading indicator and the story list
        // always get opposite visibilities.
        if ((dirtyFlags & 0x600L) != 0) {

                if((dirtyFlags & 0x600L) != 0) {
                    // Example: isLoadingStory true gives loadingStory VISIBLE and rvContactStories
                    // GONE, and false gives the reverse.
                    if(isLoadingStory) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read isLoadingStory ? View.GONE : View.VISIBLE
                contactIconVisibility = ((isLoadingStory) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isLoadingStory ? View.VISIBLE : View.GONE
                loadingIconVisibility = ((isLoadingStory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One avatar url feeds two views through two project adapters. name receives the full
        // name, and phone receives the phone number, which is held in txtUserName.
        if ((dirtyFlags & 0x500L) != 0) {

            id.jalvevio.android.utils.BindingAdapters.setGlideImageDiscoverAvatar(this.avatar, avatarUrl);
             id.jalvevio.android.utils.BindingAdapters.setGlideImageNoResize(this.imgAvatar, avatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, txtUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, txtUserName);
        }
        // Menu titles, descriptions and icon keys are written only on a full refresh (0x400), with
        // the strings read from the root view's resources; setUser or setIsLoadingStory alone
        // never rewrites them.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnInvite.setDescription(getRoot().getResources().getString(R.string.main_invite_friend_desc));
            this.btnInvite.setIcon("invite");
            this.btnInvite.setTitle(getRoot().getResources().getString(R.string.main_invite_friend_title));
            this.btnJelajah.setDescription(getRoot().getResources().getString(R.string.main_discover_desc));
            this.btnJelajah.setIcon("jelajah");
            this.btnJelajah.setTitle(getRoot().getResources().getString(R.string.main_discover_title));
            this.btnLapor.setDescription(getRoot().getResources().getString(R.string.main_report_desc));
            this.btnLapor.setIcon("lapor");
            this.btnLapor.setTitle(getRoot().getResources().getString(R.string.main_report_title));
            this.btnPengaturan.setDescription(getRoot().getResources().getString(R.string.main_setting_desc));
            this.btnPengaturan.setIcon("setting");
            this.btnPengaturan.setTitle(getRoot().getResources().getString(R.string.main_setting_title));
            this.btnSimply.setDescription(getRoot().getResources().getString(R.string.main_simply_desc));
            this.btnSimply.setIcon("simply");
            this.btnSimply.setTitle(getRoot().getResources().getString(R.string.main_simply_title));
            this.btnTelkomsel.setDescription(getRoot().getResources().getString(R.string.main_telkomsel_desc));
            this.btnTelkomsel.setIcon("telkomsel");
            this.btnTelkomsel.setTitle(getRoot().getResources().getString(R.string.main_telkomsel_title));
            this.btnWeb.setDescription(getRoot().getResources().getString(R.string.main_jalvevio_web_desc));
            this.btnWeb.setIcon("web");
            this.btnWeb.setTitle(getRoot().getResources().getString(R.string.main_jalvevio_web_title));
        }
        // Applies the visibilities worked out above, under the same 0x600 mask.
        if ((dirtyFlags & 0x600L) != 0) {

            this.loadingStory.setVisibility(loadingIconVisibility);
            this.rvContactStories.setVisibility(contactIconVisibility);
        }
        // Children run after the parent has set their title, description and icon, so each menu
        // item shows the new values in this same pass; they run whether or not their own dirty
        // bits were set.
        executeBindingsOn(btnJelajah);
        executeBindingsOn(btnSimply);
        executeBindingsOn(btnWeb);
        executeBindingsOn(btnTelkomsel);
        executeBindingsOn(btnInvite);
        executeBindingsOn(btnPengaturan);
        executeBindingsOn(btnLapor);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnTelkomsel
        flag 1 (0x2L): btnWeb
        flag 2 (0x4L): btnPengaturan
        flag 3 (0x8L): btnLapor
        flag 4 (0x10L): btnJelajah
        flag 5 (0x20L): btnInvite
        flag 6 (0x40L): btnSimply
        flag 8 (0x100L): user
        flag 9 (0x200L): isLoadingStory
        flag 10 (0x400L): null
      flag mapping end*/
}
