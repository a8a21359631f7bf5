/*
 * Fullscreen dialog that pages through a room's files. It opens on the requested page and tells
 * the adapter each time another page is selected.
 */
package com.jalvodex.id.jalvevio.view.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.model.media.ModelMedia;
import com.jalvodex.id.jalvevio.mvvm.adapter.preview.PreviewAdapter;

/**
 * Full-screen pager over a room's media, opened from a tapped grid cell: arguments EXTRA_PHOTO
 * (ModelMedia with the files), EXTRA_ROOM_ID and "pos" (the page to open at).
 */
public class PreviewFragment extends DialogFragment {

    private PreviewAdapter previewAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the fullscreen theme
        // without a title bar applies.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview, container, false);
        // The arguments and EXTRA_PHOTO are required; without them, reading getFileManagers fails.
        ModelMedia modelMedia = getArguments().getParcelable("EXTRA_PHOTO");
        // A missing "pos" opens the first page.
        int pos = getArguments().getInt("pos", 0);

        ViewPager viewPager = view.findViewById(R.id.viewPagerPreview);
        previewAdapter = new PreviewAdapter(getContext(), modelMedia.getFileManagers());
        viewPager.setAdapter(previewAdapter);
        viewPager.setCurrentItem(pos, false);
        // The listener is added after setCurrentItem, so only pages the user moves to reach
        // startAt, never the opening one.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                previewAdapter.startAt(position);
            }
        });
        return view;
    }
}
