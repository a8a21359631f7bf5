/*
 * Fills a chat_item_card_from row for a card message from another sender. A Card's title,
 * description and image, the comment's state, and the showDate, forwarded and selected flags drive
 * the row's views. Setters store a value and set a dirty bit; executeBindings takes and clears the
 * bits under the lock and updates only the affected views. No observable fields are tracked, so
 * updates arrive only through setters or invalidateAll.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;
import id.jalvevio.domain.models.chat.Card;

public class ChatItemCardFromBindingImpl extends ChatItemCardFromBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. The date view and the buttons container are found by id and
    // placed in array slots 9 and 10.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dateOfMessage, 9);
    sViewsWithIds.put(R.id.buttons_container, 10);
  }

  // views
  @NonNull
  private final LinearLayout mboundView3;

  /**
   * mboundView3 and mboundView4 have no public field. mboundView3's visibility follows forwarded,
   * and mboundView4 receives the forwarded label text.
   */
  @NonNull
  private final TextView mboundView4;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ChatItemCardFromBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ChatItemCardFromBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observed local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (CheckBox) bindings[1]
        , (TextView) bindings[9]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[2]
        );
    this.cardTitle.setTag(null);
    this.chatText.setTag(null);
    this.chatTime.setTag(null);
    this.checkBox.setTag(null);
    this.imgCard.setTag(null);
    this.layoutFrom.setTag(null);
    this.linearLayout14.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the flags to 0x40 alone. Every block tests 0x40 together with its own bit, and the
   * forwarded label is written only on 0x40, so it is set on the first bind and after each full
   * invalidation.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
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

  /**
   * Variable ids: 10 card, 15 comment, 119 room, 130 showDate, 40 forwarded, 127 selected. Unknown
   * ids return false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setCard((Card) variable);
    }
    else if (15 == variableId) {
      setComment((PeldavikComment) variable);
    }
    else if (119 == variableId) {
      setRoom((PeldavikChatRoom) variable);
    }
    else if (130 == variableId) {
      setShowDate((Boolean) variable);
    }
    else if (40 == variableId) {
      setForwarded((Boolean) variable);
    }
    else if (127 == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bits: 0x1 card, 0x2 comment, 0x8 showDate, 0x10 forwarded, 0x20 selected, 0x40 full
   * invalidation.
   */
  @Override
  public void setCard(@Nullable Card Card) {
    this.mCard = Card;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setComment(@Nullable PeldavikComment Comment) {
    this.mComment = Comment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setRoom(@Nullable PeldavikChatRoom Room) {
    this.mRoom = Room;
  }
  @Override
  public void setShowDate(@Nullable Boolean ShowDate) {
    this.mShowDate = ShowDate;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(130);
    super.requestRebind();
  }
  @Override
  public void setForwarded(@Nullable Boolean Forwarded) {
    this.mForwarded = Forwarded;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Copying and clearing the flags under the lock keeps a setter's bits for the next pass. Blocks
   * run on their own bit or 0x40: 0x41 card, 0x42 comment, 0x48 showDate, 0x50 forwarded, 0x60
   * selected.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dateVisibility = 0;
    int checkBoxVisibility = 0;
    int forwardedVisibility = 0;
    int chatTimeColor = 0;
    boolean selectedValue = false;
    Boolean showDate = mShowDate;
    Boolean forwarded = mForwarded;
    PeldavikComment comment = mComment;
    Card card = mCard;
    String cardImage = null;
    String cardTitleText = null;
    String cardDescription = null;
    Boolean selected = mSelected;

    // A null card leaves title, description and image null, and those nulls are passed on to the
    // text views and the image adapter.
    if ((dirtyFlags & 0x41L) != 0) {
            if (card != null) {
                cardTitleText = card.getTitle();
                cardDescription = card.getDescription();
                cardImage = card.getImage();
            }
    }
    // The time colour depends only on whether the state equals 5. A state of 5 gives colorAccent,
    // while anything else, such as state 2, gives chatTextTimeOther. Both colours are resolved
    // through chatTime.
    if ((dirtyFlags & 0x42L) != 0) {
            // a missing comment counts as state 0
            boolean stateIsFive = (comment != null ? comment.getState() : 0) == 5;
        if((dirtyFlags & 0x42L) != 0) {
            if(stateIsFive) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
            chatTimeColor = ((stateIsFive) ? (getColorFromResource(chatTime, R.color.colorAccent)) : (getColorFromResource(chatTime, R.color.chatTextTimeOther)));
    }
    // safeUnbox turns a null showDate into false, which hides the date row.
    if ((dirtyFlags & 0x48L) != 0) {
            boolean showDateValue = ViewDataBinding.safeUnbox(showDate);
        if((dirtyFlags & 0x48L) != 0) {
            if(showDateValue) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
            dateVisibility = ((showDateValue) ? (View.VISIBLE) : (View.GONE));
    }
    // forwarded controls only mboundView3's visibility; the label text inside it is written
    // separately, on full invalidation.
    if ((dirtyFlags & 0x50L) != 0) {
            boolean forwardedValue = ViewDataBinding.safeUnbox(forwarded);
        if((dirtyFlags & 0x50L) != 0) {
            if(forwardedValue) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
            forwardedVisibility = ((forwardedValue) ? (View.VISIBLE) : (View.GONE));
    }
    // selected sets both the checked state and visibility, so the checkbox is shown only while it
    // is checked.
    if ((dirtyFlags & 0x60L) != 0) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
        if((dirtyFlags & 0x60L) != 0) {
            if(selectedValue) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
            checkBoxVisibility = ((selectedValue) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.cardTitle, cardTitleText);
            // chatText shows the card's description, not any comment text.
            TextViewBindingAdapter.setText(this.chatText, cardDescription);
            BindingAdapters.setGlideImageNoResize(this.imgCard, cardImage);
    }
    if ((dirtyFlags & 0x42L) != 0) {
            this.chatTime.setTextColor(chatTimeColor);
    }
    if ((dirtyFlags & 0x60L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selectedValue);
            this.checkBox.setVisibility(checkBoxVisibility);
    }
    if ((dirtyFlags & 0x48L) != 0) {
            this.linearLayout14.setVisibility(dateVisibility);
    }
    if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView3.setVisibility(forwardedVisibility);
    }
    // The label comes from a string resource and depends on no variable, so only 0x40 triggers it.
    if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, this.mboundView4.getResources().getString(R.string.txt_forwarded));
    }
  }
}
