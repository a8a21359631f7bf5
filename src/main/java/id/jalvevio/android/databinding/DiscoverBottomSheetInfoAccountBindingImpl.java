/*
 * Renders an OtherUser into the account bottom sheet. setAccount stores the value, raises dirty
 * bit 0x1 and requests a rebind. executeBindings snapshots and clears the bits under the instance
 * lock, reads the account, and derives local bits that choose which branch results get computed.
 * The channel flag picks the button label and subscriber visibility, and together with the
 * official flag it picks the contact-type label. The avatar URL feeds both image adapters. All
 * views are written together, and only when bit 0x1 or 0x2 was set.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;
import id.jalvevio.domain.models.OtherUser;

public class DiscoverBottomSheetInfoAccountBindingImpl extends DiscoverBottomSheetInfoAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnCloseSheet, 8);
    sViewsWithIds.put(R.id.viewDivider1, 9);
    sViewsWithIds.put(R.id.txtT1, 10);
    sViewsWithIds.put(R.id.viewDivider2, 11);
  }

  // views
  @NonNull
  private final NestedScrollView rootScrollView;

  public DiscoverBottomSheetInfoAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots: root at 0, the seven expression views found by their layout tags at 1 to 7,
    // and the four id-mapped views at 8 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DiscoverBottomSheetInfoAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's order: button 7, close 8, avatar 2, background 1, contact type
    // 4, description 6, name 3, subscriber 5, title 10, dividers 9 and 11.
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (ImageView) bindings[8]
        , (CircleImageView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (View) bindings[9]
        , (View) bindings[11]
        );
    // Clears the tags that mapBindings used to locate the seven expression views.
    this.btnBottom.setTag(null);
    this.imgAvatar.setTag(null);
    this.imgBackground.setTag(null);
    this.rootScrollView = (NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.txtContactType.setTag(null);
    this.txtDescription.setTag(null);
    this.txtName.setTag(null);
    this.txtSubscriber.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is a full refresh. It passes the 0x3 test in executeBindings even with no
        // account set, so the first pass writes the defaults.
        mDirtyFlags = 0x2L;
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
    // Id 1 is the same id that setAccount passes to notifyPropertyChanged; any other id is
    // reported as not handled.
    if (1 == variableId) {
      setAccount((OtherUser) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAccount(@Nullable OtherUser Account) {
    this.mAccount = Account;
    synchronized(this) {
      // There is no equality check, so setting the same or a null account still triggers a full
      // pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    // Schedules executeBindings rather than running it inside this call.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear happen in one locked step, so a setAccount arriving mid-pass raises a
        // fresh bit for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean accountIsChannel = false;
    java.lang.String accountDescription = null;
    java.lang.String accountAvatarUrl = null;
    java.lang.String accountFullname = null;
    int txtSubscriberVisibility = 0;
    java.lang.String btnBottomText = null;
    boolean accountIsOfficial = false;
    java.lang.String txtContactTypeText = null;

    // Read once into a local, so the whole pass uses one account even if mAccount is replaced
    // meanwhile.
    OtherUser account = mAccount;

    // Example: after setAccount the bits are 0x1, and 0x1 & 0x3 is nonzero; after invalidateAll
    // they are 0x2, which is also nonzero.
    long groupIsChannel = dirtyFlags & 0x3L;
    if (groupIsChannel != 0) {
      // With a null account every value keeps its default: not a channel, and null texts and URL.
      if (account != null) {
        // read account.isChannel
        accountIsChannel = account.isChannel();
        // read account.description
        accountDescription = account.getDescription();
        // read account.avatarUrl
        accountAvatarUrl = account.getAvatarUrl();
        // read account.fullname
        accountFullname = account.getFullname();
      }
      if(groupIsChannel != 0) {
        // These derived bits only steer the rest of this pass; they live in the local copy and are
        // never written back to mDirtyFlags.
        if(accountIsChannel) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
        }
        else {
            // For a non-channel account, 0x40 is set, and that bit is what lets the official check
            // below run.
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
        }
      }

      // subscriber count is only shown for channels
      txtSubscriberVisibility = accountIsChannel ? View.VISIBLE : View.GONE;
      // Example: a channel gets VISIBLE and the open-channel string; anything else, null included,
      // gets GONE and the start-chat string.
      btnBottomText = btnBottom.getResources().getString(accountIsChannel ? R.string.jelajah_open_channel : R.string.jelajah_start_chat);
    }
    // the official flag is only evaluated for accounts that are not channels
    long groupIsOfficial = dirtyFlags & 0x40L;
    if (groupIsOfficial != 0) {
      if (account != null) {
        // read account.isOfficial
        accountIsOfficial = account.isOfficial();
      }
      if(groupIsOfficial != 0) {
        if(accountIsOfficial) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      // Example: not a channel and not official yields the literal Bot; not a channel but official
      // yields the official-account string.
      txtContactTypeText = accountIsOfficial ? txtContactType.getResources().getString(R.string.jelajah_official_account) : "Bot";
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // For a channel the official branch was skipped and left this null, so the channel label is
      // filled in here.
      if (accountIsChannel) {
        txtContactTypeText = txtContactType.getResources().getString(R.string.jelajah_channel_account);
      }
    }
    else {
      txtContactTypeText = null;
    }
    // One combined write of all seven views; bits 0x4 to 0x200 never trigger a write on their own.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.btnBottom, btnBottomText);
      // The same avatar URL drives both the round avatar and the background image, through two
      // separate adapters.
      BindingAdapters.setGlideImageDiscoverAvatar(this.imgAvatar, accountAvatarUrl);
      BindingAdapters.setGlideImageDiscoverBgAccount(this.imgBackground, accountAvatarUrl);
      TextViewBindingAdapter.setText(this.txtContactType, txtContactTypeText);
      TextViewBindingAdapter.setText(this.txtDescription, accountDescription);
      TextViewBindingAdapter.setText(this.txtName, accountFullname);
      this.txtSubscriber.setVisibility(txtSubscriberVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): account
      flag 1 (0x2L): null
    flag mapping end*/
}
