/*
 * Binds a document row. The constructor maps six views into an array, hands them to the superclass
 * and forces a first bind. setDoc stores the document and sets dirty bit 0x1, and invalidateAll
 * sets 0x2. When either bit is set, executeBindings reads the file size, extension and name. It
 * formats the size and extension through a string resource, then passes the document to
 * BindingAdapters.setFileIcon for the icon and writes the two labels.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ItemAttachmentDocumentBindingImpl extends ItemAttachmentDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // bg_doc and checkmark carry ids and take slots 4 and 5; slots 0 to 3 are the root, icon
        // and two labels, which receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_doc, 4);
        sViewsWithIds.put(R.id.checkmark, 5);
    }

    public ItemAttachmentDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAttachmentDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the slots: 0 root, 4 background, 5 checkmark, 1 icon, 2 file-name
        // label, 3 size label. No local fields are observed, so the count is 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used on the four views that receive bound values.
        this.attDocLayout.setTag(null);
        this.imageView2.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        setRootTag(root);
        // Ensures a first pass runs, so the labels and icon are set even with no document.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 outright, discarding any pending 0x1; both bits lead to the same
                // writes.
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
        // Only the doc variable id is handled; other ids report false.
        if (27 == variableId) {
            setDoc((id.jalvevio.domain.models.attachment.ExternalDocument) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoc(@Nullable id.jalvevio.domain.models.attachment.ExternalDocument Doc) {
        // Stored before flagging so the rebind that follows reads it.
        this.mDoc = Doc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
            // Taking and clearing under the lock means a setDoc arriving mid-pass re-flags itself
            // and gets another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String attDocSizeAndExtensionAttInDocGetFile_sizeAttInDocGetExtension = null;
        java.lang.String docFileName = null;
        int docFileSize = 0;
        java.lang.String docExtension = null;
        id.jalvevio.domain.models.attachment.ExternalDocument doc = mDoc;

        // Either bit passes the 0x3 mask: 0x1 after setDoc, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null doc the defaults remain: size 0, extension and file name null.
                if (doc != null) {
                    // read doc.file_size
                    docFileSize = doc.getFile_size();
                    // read doc.extension
                    docExtension = doc.getExtension();
                    // read doc.file_name
                    docFileName = doc.getFile_name();
                }


                // read @string/attachment_document_size_and_ext
                attDocSizeAndExtensionAttInDocGetFile_sizeAttInDocGetExtension = textView14.getResources().getString(R.string.attachment_document_size_and_ext, docFileSize, docExtension);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The document, which may be null, is passed as is; setFileIcon decides the icon from
            // it.
            id.jalvevio.android.utils.BindingAdapters.setFileIcon(this.imageView2, doc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, docFileName);
            // Sets textView14 to the formatted line that was built with textView14's own
            // resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, attDocSizeAndExtensionAttInDocGetFile_sizeAttInDocGetExtension);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doc
        flag 1 (0x2L): null
    flag mapping end*/
}
