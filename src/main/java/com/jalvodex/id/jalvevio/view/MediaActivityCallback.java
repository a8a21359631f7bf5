/*
 * Lets a hosted fragment toggle selection mode, clear it, or report selected ids.
 */
package com.jalvodex.id.jalvevio.view;

import java.util.ArrayList;

public interface MediaActivityCallback {

    void getActivitySelect(boolean isSelectActive);

    void refreshItem();

    void getSelectedItem(ArrayList<Long> list);
}
