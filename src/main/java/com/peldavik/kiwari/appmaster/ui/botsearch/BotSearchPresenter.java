/*
 * Runs the bot search and add-bot requests for a BotSearchMvpView. Each public method checks that
 * the view is attached and shows loading. It then subscribes to the DataManager observable on the
 * Android main thread. Only while the view is still attached does it report the result and dismiss
 * loading. Search results arrive as a JSON object; when its "error" member is present, an error
 * message is shown instead of a User.
 */
package com.peldavik.kiwari.appmaster.ui.botsearch;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.kiwari.appmaster.util.JalvevioCommonUtil;
import com.peldavik.kiwari.appmaster.util.DataUtil;

import rx.android.schedulers.AndroidSchedulers;

public class BotSearchPresenter extends BasePresenter<BotSearchMvpView> {

    private final DataManager dataManager;

    public BotSearchPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void searchBotName(String keyword){
        checkViewAttached();
        getMvpView().showLoading();

        dataManager.searchBot(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // If the view detached in the meantime, the result is dropped, including the
                    // dismissLoading call.
                    if (isViewAttached()) {

                        if (response.get("error") != null){

                            String error = response.toString();
                            // With an error object carrying a message, for example
                            // {"error":{"message":"x"}}, the shown text is the Gson toString of
                            // the message element, which keeps the quotes for a string. Otherwise
                            // the whole response is shown.
                            if (response.get("error") != null && response.get("error").getAsJsonObject().get("message") != null){
                                error = response.get("error").getAsJsonObject().get("message").toString();
                            }

                            // This branch leaves the found and not-found layouts as they were;
                            // only the failure path below calls showBotNotFound.
                            getMvpView().showToast(error);

                        } else {
                            User user = DataUtil.getData(response, User.class);
                            getMvpView().showBot(user);
                        }

                        getMvpView().dismissLoading();

                    }

                }, error -> {

                    error.printStackTrace();

                    if (isViewAttached()) {
                        String errorMessage;
                        errorMessage = errorMessage(error);
                        getMvpView().showToast(errorMessage);
                        getMvpView().showBotNotFound();
                        getMvpView().dismissLoading();
                    }
                });
    }

    public void addBot(int botId, String password){
        checkViewAttached();
        getMvpView().showLoading();

        dataManager.addBot(botId, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {

                    if (isViewAttached()) {
                        // startMainActivity finishes the activity, and dismissLoading still runs
                        // afterwards on the same thread.
                        getMvpView().startMainActivity();
                        getMvpView().dismissLoading();
                    }

                }, error -> {

                    error.printStackTrace();

                    if (isViewAttached()) {
                        getMvpView().passwordFailed();
                        getMvpView().showToast(errorMessage(error));
                        getMvpView().dismissLoading();
                    }

                });
    }

    /**
     * Both failure paths turn the Throwable into display text through this one method.
     */
    protected String errorMessage(Throwable throwable){
        return JalvevioCommonUtil.findErrorMessageFromResponse(throwable);
    }

}
