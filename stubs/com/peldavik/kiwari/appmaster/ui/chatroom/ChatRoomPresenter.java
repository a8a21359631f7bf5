// TEMPORARY (uia; needs owner chatui): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when chatui's class is in the build.
package com.peldavik.kiwari.appmaster.ui.chatroom;

import com.peldavik.kiwari.appmaster.model.DataManager;

public class ChatRoomPresenter {
    private final DataManager dataManager;

    public ChatRoomPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void systemEventMessege(String caller, String callee, Boolean videoCall, String callId, String subjectCall) {
        dataManager.systemEventMessege(caller, subjectCall, callee, videoCall, callId).subscribe(o -> { }, Throwable::printStackTrace);
    }
}
