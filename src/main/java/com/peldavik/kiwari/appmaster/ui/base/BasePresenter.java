/*
 * Holds one view reference between attachView and detachView, and checkViewAttached guards calls
 * that need it. getContext picks a Context from the view, or from the application when the view
 * gives none. Because detachView drops the reference, asynchronous callbacks must test
 * isViewAttached before using the view.
 */
package com.peldavik.kiwari.appmaster.ui.base;

import android.content.Context;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;

/**
 * Base of the presenters: holds the attached view between attachView and detachView.
 */
public class BasePresenter<T extends MvpView> {

    private T mvpView;

    public void attachView(T mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public T getMvpView() {
        return mvpView;
    }

    /**
     * Throws at once instead of letting a later getMvpView call fail with NullPointerException.
     */
    public void checkViewAttached() {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    /** The view when it is a Context, else the application. */
    public Context getContext() {
        // An attached activity is itself a Context.
        if (mvpView instanceof Context) return (Context) mvpView;
        // A fragment has no Context while detached, so it is used only when getContext is
        // non-null; a detached view also falls through.
        if (mvpView instanceof androidx.fragment.app.Fragment && ((androidx.fragment.app.Fragment) mvpView).getContext() != null)
            return ((androidx.fragment.app.Fragment) mvpView).getContext();
        return KiwariMasterApp.getInstance();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }
}
