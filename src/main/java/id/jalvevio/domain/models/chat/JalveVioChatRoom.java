/*
 * Adds a comments list to the SDK chat room; the setter keeps the given list itself and the getter
 * returns it, null until set.
 */
package id.jalvevio.domain.models.chat;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import java.util.List;

public class JalveVioChatRoom extends PeldavikChatRoom {

    protected List<PeldavikComment> comments;


    public List<PeldavikComment> getComments() {
        return comments;
    }

    public void setComments(List<PeldavikComment> comments) {
        this.comments = comments;
    }
}
