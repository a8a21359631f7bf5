/*
 * Stand-in for the older chat SDK's presence presenter (com.peldavik.sdk.presenter.PeldavikUserStatusPresenter):
 * written from its callers. Follows users' presence on the realtime feed and hands changes to its View.
 */
package com.peldavik.sdk.presenter;

import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi;
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PeldavikUserStatusPresenter {

    public interface View {
        void onUserStatusChanged(String user, boolean online, Date lastActive);
    }

    private final View view;
    private final Set<String> users = new HashSet<>();

    public PeldavikUserStatusPresenter(View view) {
        this.view = view;
    }

    public void listenUser(String email) {
        if (email == null) return;
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        users.add(email.toLowerCase());
        PeldavikPusherApi.getInstance().subscribeUserOnlinePresence(email);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStatusEvent(PeldavikUserStatusEvent event) {
        if (event.getUser() != null && users.contains(event.getUser().toLowerCase())) {
            view.onUserStatusChanged(event.getUser(), event.isOnline(), event.getLastActive());
        }
    }

    public void detachView() {
        for (String email : users) PeldavikPusherApi.getInstance().unsubscribeUserOnlinePresence(email);
        users.clear();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
