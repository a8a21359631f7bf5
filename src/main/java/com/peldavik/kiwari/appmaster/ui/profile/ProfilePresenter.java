/*
 * Shows and edits the logged-in user's profile through a ProfileMvpView. getInitialData first
 * fills the view from the locally stored user. When the account is not on its first registration
 * and the network is up, it then fetches the current profile from the server and overwrites the
 * same fields on the main thread. updateAvatar compresses the picked image before uploading it,
 * and saveProfile uploads the edited fields, then routes to contact sync on first registration or
 * to the main screen otherwise. Every async result checks isViewAttached before touching the view,
 * because the view may detach while a request is still running.
 */
package com.peldavik.kiwari.appmaster.ui.profile;

import android.net.Uri;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.FileUtil;
import com.peldavik.tracker.Tracker;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;

public class ProfilePresenter extends BasePresenter<ProfileMvpView> {

    private final DataManager dataManager;

    public ProfilePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * A stored user with a null full name counts as a first sign-in; any set name, even an empty
     * string, does not.
     */
    public boolean isFirstSignIn() {
        User user = dataManager.getPreferencesHelper().getLoggedInUser();
        return user.getFullname() == null;
    }

    /**
     * Fills the view synchronously from preferences, so values show before the network refresh in
     * cekCurrentUser replaces them.
     */
    public void getInitialData() {
        checkViewAttached();

        User user = dataManager.getPreferencesHelper().getLoggedInUser();
        getMvpView().loadAvatar(user.getAvatarUrl());
        getMvpView().showName(user.getFullname());
        getMvpView().showDateOfBirth(user.getDateOfBirth());
        getMvpView().showStatus(user.getDescription());
        getMvpView().showPhoneNumber(user.getPhoneNumber());

        cekCurrentUser();
    }

    private void cekCurrentUser() {
        checkViewAttached();
        // No request is made during first registration or while offline, so in those cases the
        // view keeps only the locally stored values.
        if (!dataManager.getPreferencesHelper().isFirstRegisterAccount() && AndroidUtil.isNetworkConnected()) {
            dataManager.getCurrentProfile()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                                if (isViewAttached()) {
                                    getMvpView().dismissLoading();

                                    getMvpView().loadAvatar(user.getAvatarUrl());
                                    getMvpView().showName(user.getFullname());
                                    getMvpView().showDateOfBirth(user.getDateOfBirth());
                                    getMvpView().showStatus(user.getDescription());
                                    getMvpView().showPhoneNumber(user.getPhoneNumber());
                                }
                            }
                            , e -> {
                                // A failure is logged and its message shown as a toast, and the
                                // values already on screen stay as they are.
                                e.printStackTrace();
                                if (isViewAttached()) {
                                    getMvpView().showToast(e.getMessage());
                                    getMvpView().dismissLoading();
                                }
                            });
        }
    }

    public User getUserData() {
        checkViewAttached();
        return dataManager.getPreferencesHelper().getLoggedInUser();
    }

    /**
     * The showLoading here is followed by dismissLoading on every path while the view is attached:
     * the no-path branch, the upload success and the upload error.
     */
    public void updateAvatar(Uri uriFile) {
        checkViewAttached();
        getMvpView().showLoading();
        // A Uri that FileUtil cannot turn into a file path ends the call without an upload.
        String filePath = FileUtil.getRealPathFromUri(getContext(), uriFile);

        File file = null;
        if (filePath != null) {
            file = new File(filePath);

            try {
                // The image is scaled to at most 480 wide and 640 high and re-encoded at quality
                // 85 before upload, which keeps the uploaded file smaller than the picked
                // original.
                file = new Compressor(getContext())
                        .setMaxWidth(480)
                        .setMaxHeight(640)
                        .setQuality(85)
                        .compressToFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                // After a compression failure the call goes on with file set to null.
                file = null;
            }

            dataManager.updateAvatar(file)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                                if (isViewAttached()) {
                                    getMvpView().loadAvatar(user.getAvatarUrl());
                                    getMvpView().dismissLoading();
                                }
                            }
                            , e -> {
                                e.printStackTrace();
                                if (isViewAttached()) {
                                    getMvpView().showToast(e.getMessage());
                                    getMvpView().dismissLoading();
                                }
                            });
        } else {
            getMvpView().dismissLoading();
        }


    }

    public void saveProfile(String fullname, String description, String dateOfBirth, String phone, String email) {
        checkViewAttached();

        // The tracker event fires before the request, so it counts submissions, not successful
        // saves.
        Tracker.track("submit-profile");
        getMvpView().showLoading();
        dataManager.updateProfile(fullname, description, dateOfBirth, phone, email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                            if (isViewAttached()) {
                                getMvpView().dismissLoading();
                                // The first-register flag is read only after a successful save and
                                // cleared only after contact sync is started. A failed save leaves
                                // it set, so the next save still routes to contact sync, and
                                // cekCurrentUser keeps skipping the server fetch.
                                if (dataManager.getPreferencesHelper().isFirstRegisterAccount()) {
                                    getMvpView().startContactSyncActivity();
                                    dataManager.getPreferencesHelper().putFirstRegisterAccount(false);
                                } else {
                                    getMvpView().startMainActivity();
                                }
                            }
                        }
                        , e -> {
                            e.printStackTrace();
                            if (isViewAttached()) {
                                getMvpView().showToast(e.getMessage());
                                getMvpView().dismissLoading();
                            }
                        });

    }
}
