/* Stand-in for the older chat SDK's PeldavikBaseChatFragment (minimal: the permission lists uib reads; owner chatui). */
package com.peldavik.sdk.ui.fragment;

import android.Manifest;

import androidx.fragment.app.Fragment;

public abstract class PeldavikBaseChatFragment extends Fragment {
    public static final String[] FILE_PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] CONTACT_PERMISSION = {
            Manifest.permission.READ_CONTACTS
    };
}
