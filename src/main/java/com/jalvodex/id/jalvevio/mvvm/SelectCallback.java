/*
 * Lets row holders record selected ids and query or switch selection mode.
 */
package com.jalvodex.id.jalvevio.mvvm;

public interface SelectCallback {
    void addItemSelected(Long id);
    void removeItemSelected(Long id);
    void setActiveSelect(Boolean activeSelect);
    boolean selectActive ();
}
