/*
 * Concrete form footer binding that turns the page number, the payload and the sent flag into the
 * footer's page text, enabled states and visibilities. The page, payload and sent setters each
 * store their value, set a dirty bit under synchronized(this), notify the property and request a
 * rebind. executeBindings later copies and clears the bits, derives the values it needs and
 * updates only the views whose inputs changed. Bits 0x1, 0x4 and 0x8 mark the page, the payload
 * and the sent flag, and 0x10 marks a full refresh. Higher bits record which branch each derived
 * boolean took during the pass.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import id.jalvevio.domain.models.comment.FormPayload;

import java.util.List;

public class FormFooterBindingImpl extends FormFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every bound view is reached through its layout tag and not through a view
        // id. mapBindings fills six slots, with the root in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FormFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FormFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Once the views are held in fields, the tags that were used to find them are cleared, and
        // setRootTag then attaches this binding to the root.
        this.btnBack.setTag(null);
        this.btnKirim.setTag(null);
        this.btnNext.setTag(null);
        // The parent class has no field for the root ConstraintLayout, so it is kept here, taken
        // from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView27.setTag(null);
        this.textView28.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask tested in executeBindings (0x1d, 0x15,
                // 0x1c, 0x18) includes it, so the first pass sets every view.
                mDirtyFlags = 0x10L;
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
        // Each known id goes to its typed setter, and the cast throws ClassCastException if the
        // value has the wrong type. Unknown ids return false.
        if (20 == variableId) {
            setCurrentPage((java.lang.Integer) variable);
        }
        else if (73 == variableId) {
            setKirimEnable((java.lang.Boolean) variable);
        }
        else if (102 == variableId) {
            setPayload((id.jalvevio.domain.models.comment.FormPayload) variable);
        }
        else if (39 == variableId) {
            setFormSent((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentPage(@Nullable java.lang.Integer CurrentPage) {
        this.mCurrentPage = CurrentPage;
        synchronized(this) {
            // The bit is set under the lock. A pass running at the same time has either already
            // copied the flags or will pick up this bit in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setKirimEnable(@Nullable java.lang.Boolean KirimEnable) {
        this.mKirimEnable = KirimEnable;
    }
    public void setPayload(@Nullable id.jalvevio.domain.models.comment.FormPayload Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public void setFormSent(@Nullable java.lang.Boolean FormSent) {
        this.mFormSent = FormSent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock means a setter that runs during this pass sets
        // its bit again and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer currentPage = mCurrentPage;
        id.jalvevio.domain.models.comment.FormPayload payload = mPayload;
        java.lang.Boolean formSent = mFormSent;
        boolean hideNavigation = true;
        int count;
        boolean nextEnabled;
        boolean pageWithinForms;
        java.lang.String pageText;
        boolean singleForm;
        boolean lastPage;

        // 0x1d covers page, payload, sent flag and full refresh, because the send button depends
        // on all of them.
        if ((dirtyFlags & 0x1dL) != 0) {
            long pageFlags = dirtyFlags & 0x15L;
            java.lang.String pagePrefix;
            if (pageFlags != 0) {
                // "Pertanyaan: <page>/"
                pagePrefix = ("Pertanyaan: " + currentPage) + "/";
            }
            else {
                pagePrefix = null;
            }
            // A null page unboxes to 0.
            count = ViewDataBinding.safeUnbox(currentPage);
            // Walks the payload safely: a null at any step gives a form count of 0.
            FormPayload.Content content = payload != null ? payload.getContent() : null;
            List<FormPayload.Content.Form> forms = content != null ? content.getForms() : null;
            int formsSize = forms != null ? forms.size() : 0;
            if (pageFlags != 0) {
                // Example: page 2 with 5 forms gives "Pertanyaan: 2/5". Next is enabled because 2
                // < 5, and the page is within the forms because 2 <= 5, which sets 0x40 for the
                // back check.
                nextEnabled = count < formsSize;
                pageWithinForms = count <= formsSize;
                pageText = pagePrefix + formsSize;
                if (pageWithinForms) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            else {
                pageText = null;
                nextEnabled = false;
                pageWithinForms = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // The result is recorded as 0x4000 for exactly one form and 0x2000 otherwise, and
                // the showKirim block below reads it back.
                singleForm = formsSize == 1;
                dirtyFlags |= singleForm ? 0x4000L : 0x2000L;
            }
            else {
                singleForm = false;
            }
            // Page 3 of 3 sets 0x10000 and page 2 of 3 sets 0x8000. With no page and no forms,
            // both values are 0 and the page also counts as last.
            lastPage = count == formsSize;
            if ((dirtyFlags & 0x1dL) != 0) {
                if (lastPage) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        else {
            // These defaults never reach a view, because every view update below is guarded by a
            // mask inside 0x1d.
            pageText = null;
            count = 0;
            lastPage = false;
            nextEnabled = false;
            pageWithinForms = false;
            singleForm = false;
        }

        boolean formSentValue;
        int formSentTextVisibility;
        if ((dirtyFlags & 0x18L) != 0) {
            // A null sent flag reads as false, which makes textView27 GONE. It becomes VISIBLE
            // only once the form is sent.
            formSentValue = ViewDataBinding.safeUnbox(formSent);
            if (formSentValue) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            formSentTextVisibility = formSentValue ? View.VISIBLE : View.GONE;
        }
        else {
            // This default is never applied, because textView27 is updated only under this same
            // 0x18 mask.
            formSentTextVisibility = View.VISIBLE;
            formSentValue = false;
        }

        // back is enabled on every page but the first one
        boolean backEnabled = (dirtyFlags & 0x40L) != 0 && count != 1;
        boolean showKirim;
        // Entered when the page is last (0x10000) or there is more than one form (0x2000). The
        // sent flag is unboxed again because the 0x18 block may not have run. Only a last page
        // gives showKirim = !sent here.
        if ((dirtyFlags & 0x12000L) != 0) {
            formSentValue = ViewDataBinding.safeUnbox(formSent);
            if ((dirtyFlags & 0x18L) != 0) {
                if (formSentValue) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                showKirim = !formSentValue;
            }
            else {
                showKirim = false;
            }
        }
        else {
            showKirim = false;
        }
        // Back stays off unless the page inputs changed and the page is within the form count.
        // Example: page 1 of 3 leaves it disabled, and page 2 of 3 enables it.
        if ((dirtyFlags & 0x15L) == 0 || !pageWithinForms) {
            backEnabled = false;
        }

        int navigationVisibility;
        if ((dirtyFlags & 0x1cL) != 0) {
            // navigation is hidden for a single form or once the form is sent
            if (!singleForm) {
                hideNavigation = formSentValue;
            }
            dirtyFlags |= hideNavigation ? 0x1000L : 0x800L;
            // Example: with 4 forms and the form not sent, back, next and the page text are
            // VISIBLE. With exactly 1 form, hideNavigation keeps its initial true and they are
            // GONE whatever the sent flag is.
            navigationVisibility = hideNavigation ? View.GONE : View.VISIBLE;
        }
        else {
            navigationVisibility = View.VISIBLE;
        }

        int kirimVisibility;
        if ((dirtyFlags & 0x1dL) != 0) {
            // send button only on the last page of an unsent form
            if (!lastPage) {
                showKirim = false;
            }
            dirtyFlags |= showKirim ? 0x400L : 0x200L;
            // Example: page 3 of 3 and not sent shows btnKirim. Once the form is sent, or on page
            // 2 of 3, btnKirim is GONE.
            kirimVisibility = showKirim ? View.VISIBLE : View.GONE;
        }
        else {
            kirimVisibility = View.VISIBLE;
        }

        // Each group of views is touched only when one of its own inputs is dirty, so a change to
        // the sent flag alone leaves the enabled states and the page text as they are.
        if ((dirtyFlags & 0x15L) != 0) {
            this.btnBack.setEnabled(backEnabled);
            this.btnNext.setEnabled(nextEnabled);
            // The data binding text adapter skips setText when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.textView28, pageText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.btnBack.setVisibility(navigationVisibility);
            this.btnNext.setVisibility(navigationVisibility);
            this.textView28.setVisibility(navigationVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.btnKirim.setVisibility(kirimVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.textView27.setVisibility(formSentTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
