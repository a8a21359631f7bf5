/*
 * Supplies the first intro page by inflating its layout. SectionsPagerAdapter returns it for
 * position 0.
 */
package com.peldavik.kiwari.custom.ui.pager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peldavik.kiwari.R;

public class PagerOneFragment extends Fragment {
    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the pager's fragment machinery adds the returned view to
        // the container itself. Passing container still applies its layout params.
        return inflater.inflate(R.layout.jalvevio_fragment_pager_one, container, false);
    }
}
