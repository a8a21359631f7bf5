// TEMPORARY copy for uib's compile (needs src/main/java/com/peldavik/kiwari/appmaster/ui/base/BasePresenter.java, owner core): members uib calls only; drop at merge for the owner's file.
package com.peldavik.kiwari.appmaster.ui.base;

import android.content.Context;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;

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

    public void checkViewAttached() {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public Context getContext() {
        if (mvpView instanceof Context) return (Context) mvpView;
        return KiwariMasterApp.getInstance();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }
}
