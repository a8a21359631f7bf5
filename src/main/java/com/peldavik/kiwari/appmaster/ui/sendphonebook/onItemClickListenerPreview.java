/*
 * Lets a preview list report the tapped view and its row position.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.view.View;

/**
 * A tap on a preview row's checkbox, with the row's position.
 */
public interface onItemClickListenerPreview {
    void onItemClickPreview(View v, int position);
}
