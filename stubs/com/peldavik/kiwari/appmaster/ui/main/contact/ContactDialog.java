// TEMPORARY copy for uib's compile (needs src/main/java/com/peldavik/kiwari/appmaster/ui/main/contact/ContactDialog.java, owner uia): members uib calls only; drop at merge for the owner's file.
package com.peldavik.kiwari.appmaster.ui.main.contact;

import androidx.fragment.app.DialogFragment;

import com.peldavik.kiwari.appmaster.model.pojo.User;

public class ContactDialog extends DialogFragment {

    public static ContactDialog newInstance(User user) {
        return new ContactDialog();
    }
}
