/*
 * Concrete attachment-sheet binding that wires five image views to click callbacks and forwards
 * each click to the bound Listener. The constructor maps the views, builds one OnClickListener per
 * image with source ids 1 to 5 and schedules a full pass. executeBindings attaches those listeners
 * on the full-refresh bit only. At click time _internalCallbackOnClick reads mListener again and
 * dispatches by source id, so replacing the listener needs no change to the views.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentChatAttachmentBindingImpl extends FragmentChatAttachmentBinding implements id.jalvevio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // gridMenu is found by its view id and placed in slot 6. Slots 0 to 5 hold the root and
        // the five image views, which gives the array size of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.gridMenu, 6);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentChatAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChatAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, and it becomes the bottomSheet field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.gridlayout.widget.GridLayout) bindings[6]
            );
        this.bottomSheet.setTag(null);
        // The parent class has no fields for the five image views, so they are kept here to
        // receive the click callbacks.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new id.jalvevio.android.generated.callback.OnClickListener(this, 3);
        mCallback8 = new id.jalvevio.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new id.jalvevio.android.generated.callback.OnClickListener(this, 1);
        mCallback6 = new id.jalvevio.android.generated.callback.OnClickListener(this, 2);
        mCallback9 = new id.jalvevio.android.generated.callback.OnClickListener(this, 5);
        // Comes after the five callbacks are built, because the first pass attaches them.
        // mCallback5 carries id 1 and goes on mboundView1 (gallery), and the ids run in order up
        // to mCallback9, which carries id 5 and goes on mboundView5 (location).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only bit that executeBindings acts on. The
                // flag mapping below gives 0x1 to the listener.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 76 goes to setListener, and the cast throws ClassCastException for a value that is
        // not a Listener. Any other id returns false.
        if (76 == variableId) {
            setListener((id.jalvevio.android.ui.chat.bottomsheet.Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable id.jalvevio.android.ui.chat.bottomsheet.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // This bit requests a pass, but the pass changes nothing, because the callbacks
            // already read mListener when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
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
            mDirtyFlags = 0;
        }
        id.jalvevio.android.ui.chat.bottomsheet.Listener listener = mListener;
        // Click listeners are attached only on a full refresh. The same five callback objects stay
        // in place after that.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback8);
            this.mboundView5.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean listenerJavaLangObjectNull = false;
        // listener
        id.jalvevio.android.ui.chat.bottomsheet.Listener listener = mListener;

        // mListener is read once per click, so a listener that is set or cleared later takes
        // effect on the next click. Each case checks for null first, so a click with no listener
        // is ignored.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onGalleryClick();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onDocumentClick();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onContactClick();
                }
                break;
            }
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onVoiceNoteClick();
                }
                break;
            }
            case 5: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onLocationClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
