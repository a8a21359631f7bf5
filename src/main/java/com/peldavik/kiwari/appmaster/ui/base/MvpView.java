package com.peldavik.kiwari.appmaster.ui.base;

/**
 * Marker for the views (activities, fragments) that a BasePresenter drives.
 */
public interface MvpView {
}
