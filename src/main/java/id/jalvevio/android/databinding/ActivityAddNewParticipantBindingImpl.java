/*
 * Implements the add-participant binding. The constructor gathers the layout's views into a
 * 13-slot array, clears the lookup tags and requests an initial rebind. Changing selections sets a
 * dirty bit, notifies property listeners and schedules a rebind; executeBindings then reads the
 * count once to choose the tagged-contacts list's visibility and the participant-count label. The
 * bits 0x2 for selections and 0x4 for a full invalidate are shared under synchronized(this), while
 * bits 0x8 to 0x40 live only inside one executeBindings pass to record which branch of the count
 * test was taken.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.jalvevio.android.R;

public class ActivityAddNewParticipantBindingImpl extends ActivityAddNewParticipantBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 0, 1 and 2 are absent from this table: they hold the root coordinator,
    // rvTaggedContacts and tvParticipantCountLabel, the views executeBindings writes to, and
    // mapBindings finds them by their layout tags rather than their ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 3);
    sViewsWithIds.put(R.id.app_bar, 4);
    sViewsWithIds.put(2131363044, 5);
    sViewsWithIds.put(R.id.et_search, 6);
    sViewsWithIds.put(R.id.rl_participant_count, 7);
    sViewsWithIds.put(2131362802, 8);
    sViewsWithIds.put(R.id.rlNoResults, 9);
    sViewsWithIds.put(R.id.tvNoResults, 10);
    sViewsWithIds.put(2131362656, 11);
    sViewsWithIds.put(R.id.fab, 12);
  }

  public ActivityAddNewParticipantBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 covers slots 0 through 12, the highest being fab at 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityAddNewParticipantBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[4]
        , (LinearLayout) bindings[3]
        , (CoordinatorLayout) bindings[0]
        , (EditText) bindings[6]
        , (FloatingActionButton) bindings[12]
        , (TextView) bindings[11]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[7]
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[1]
        , (MaterialToolbar) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        );
    // These three views are the ones located through layout tags, so their tags are reset to null
    // once mapping is done.
    this.coordinator.setTag(null);
    this.rvTaggedContacts.setTag(null);
    this.tvParticipantCountLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-everything bit; because the executeBindings mask 0x6 includes it,
        // a full invalidate recomputes the label and visibility just as a selections change does.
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
    // Variable id 86 goes to setMode and 129 to setSelections; the value is unboxed from Integer,
    // so null throws NullPointerException and a non-Integer throws ClassCastException before any
    // state changes.
    if (86 == variableId) {
      setMode((Integer) variable);
    }
    else if (129 == variableId) {
      setSelections((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMode(int Mode) {
    this.mMode = Mode;
  }
  @Override
  public void setSelections(int Selections) {
    this.mSelections = Selections;
    synchronized(this) {
        // ORs in only the selections bit 0x2, so a pending 0x4 from invalidateAll is kept.
        mDirtyFlags |= 0x2L;
    }
    // Uses the same id 129 that setVariable routes to selections, so listeners for that property
    // hear of the change before the rebind is scheduled.
    notifyPropertyChanged(129);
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
        dirtyFlags = mDirtyFlags;
        // Copying and zeroing the flags in one locked step means that a setSelections arriving
        // while bindings run sets a fresh bit and schedules another pass, so the change is not
        // lost.
        mDirtyFlags = 0;
    }
    boolean selectionsIsZero = false;
    boolean selectionsIsNonZero = false;
    String participantCountLabel = null;
    String contactsAddedLabel = null;
    int taggedContactsVisibility = 0;
    // The count is read into a local once, so every branch below sees the same value even if
    // setSelections runs meanwhile.
    int mSelections = this.mSelections;

    // Exactly one bit of each pair is set: for mSelections = 3 after setSelections the flags
    // become 0x2|0x8|0x40 = 0x4A, and for 0 they become 0x2|0x10|0x20 = 0x32.
    if ((dirtyFlags & 0x6L) != 0) {
            selectionsIsZero = mSelections == 0;
            selectionsIsNonZero = mSelections != 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(selectionsIsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(selectionsIsNonZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // the tagged contacts list is hidden while nothing is selected
            taggedContactsVisibility = ((selectionsIsZero) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x40L) != 0) {
                // The formatted string is built only when 0x40 marks a non-zero count, e.g. 3
                // becomes the format argument of add_participants_bla_contacts_added; for 0,
                // contactsAddedLabel stays null and is not used.
                contactsAddedLabel = tvParticipantCountLabel.getResources().getString(R.string.add_participants_bla_contacts_added, Integer.valueOf(mSelections));
    }
    if ((dirtyFlags & 0x6L) != 0) {
            // With no selection, the label falls back to the fixed add_participants_sub string.
            participantCountLabel = ((selectionsIsNonZero) ? (contactsAddedLabel) : (tvParticipantCountLabel.getResources().getString(R.string.add_participants_sub)));

        if((dirtyFlags & 0x6L) != 0) {
            // The views are updated only when the count or a full invalidate is pending.
            this.rvTaggedContacts.setVisibility(taggedContactsVisibility);
            // TextViewBindingAdapter.setText skips the update when the new text matches what the
            // view already shows.
            TextViewBindingAdapter.setText(this.tvParticipantCountLabel, participantCountLabel);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
