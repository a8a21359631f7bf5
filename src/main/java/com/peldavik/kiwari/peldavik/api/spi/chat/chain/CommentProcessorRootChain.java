/*
 * Turns a raw chat comment JSON object into a Comment by running it through a chain of per-type
 * processors, then adjusts two flags on the result. The constructor builds each link with the one
 * built before it as its next. That leaves the CommentProcessorResponseUnlockSFTChain link at the
 * head, held in root, and the text link, which has no next, at the tail. process hands the JSON to
 * root. It then marks ownership against the local user's mail, but only if setLocalUserData was
 * called first, and copies the forwarded flag from extras. The payload methods pass the same JSON
 * straight to root's payload path.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;

import org.json.JSONObject;

public class CommentProcessorRootChain implements CommentProcessor{
  /**
   * Head of the chain; it is protected so a subclass constructor can replace it after this
   * constructor has run.
   */
  protected CommentProcessorChain root;
  LocalUserData mLocalUserData;
  public CommentProcessorRootChain() {
    CommentProcessorChain text = new CommentProcessorChainText(null);
    CommentProcessorChain location = new CommentProcessorChainLocation(text);
    CommentProcessorChain contact = new CommentProcessorChainContact(location);
    CommentProcessorChain attachment = new CommentProcessorChainAttachment(contact);
    CommentProcessorChain custom = new CommentProcessorChainCustom(attachment);
    CommentProcessorChain button = new CommentProcessorChainButton(custom);
    CommentProcessorChain account_linkling = new CommentProcessorChainAccountLinking(button);
    CommentProcessorChain card = new CommentProcessorChainCard(account_linkling);
    CommentProcessorChain deleted_message = new CommentProcessorChainDeletedMessage(card);
    CommentProcessorChain call_message = new CommentProcessorChainReceiveCall(deleted_message);
    CommentProcessorChain reply = new CommentProcessorChainReply(call_message);
    CommentProcessorChain req_secure_room = new CommentProcessorReqUnlockSFTChain(reply);
    CommentProcessorChain res_secure_room = new CommentProcessorResponseUnlockSFTChain(req_secure_room);

    root = res_secure_room;
  }

  @Override
  public Comment process(JSONObject jsonObject) {
    Comment comment = root.processChain(jsonObject);

    // Ownership is changed only when a comment came back, local user data has been set and both
    // mails are non-null; otherwise isOwned keeps whatever the chain produced.
    if(comment != null && mLocalUserData != null) {
      if(mLocalUserData.getMyPeldavikMail() != null && comment.getEmail() != null) {
        // This is exact, case-sensitive string equality: a comment carrying the local user's own
        // mail is owned, and any other mail is not.
        comment.setIsOwned(mLocalUserData.getMyPeldavikMail().equals(comment.getEmail()));
      }
    }

    if(jsonObject.has("extras")) {
       // getBoolean accepts a JSON boolean or the strings true and false, and throws JSONException
       // for anything else; an extras object without is_forwarded leaves the flag untouched.
       if(jsonObject.getJSONObject("extras").has("is_forwarded")) {
         comment.setForwarded(jsonObject.getJSONObject("extras").getBoolean("is_forwarded"));
       }
    }
    return comment;
  }

  @Override
  public <D extends Payload> D processPayload(JSONObject jsonObject, Class<D> tClass) {
    // The cast to D is unchecked at runtime, so the payload's real type is only tested where the
    // caller assigns the result.
    D model = (D) root.processChainPayload(jsonObject);
    return model;

  }

  @Override
  public Payload processPayload(JSONObject jsonObject) {
    return root.processChainPayload(jsonObject);
  }

  @Override
  public LocalUserData getLocalUserData() {
    return mLocalUserData;
  }

  @Override
  public void setLocalUserData(LocalUserData userData) {
    mLocalUserData = userData;
  }


  /**
   * Builds a sample text comment whose extras.is_forwarded is true and runs it through a fresh
   * chain with no local user data, so the ownership step is skipped, then prints the forwarded
   * flag.
   */
  public static void main(String[] args) {
    JSONObject data = new JSONObject("{\n" +
            "        \"comment_before_id\": 97080482,\n" +
            "        \"comment_before_id_str\": \"97080482\",\n" +
            "        \"disable_link_preview\": false,\n" +
            "        \"email\": \"userid_10001_0000000001@chat.example\",\n" +
            "        \"extras\": {\n" +
            "          \"is_forwarded\": true\n" +
            "        },\n" +
            "        \"id\": 97080578,\n" +
            "        \"id_str\": \"97080578\",\n" +
            "        \"is_deleted\": false,\n" +
            "        \"is_public_channel\": false,\n" +
            "        \"message\": \"Wii tq mass\",\n" +
            "        \"payload\": {\n" +
            "          \n" +
            "        },\n" +
            "        \"room_avatar\": \"https://cdn.example/image/upload/room-avatar.png\",\n" +
            "        \"room_id\": 5006340,\n" +
            "        \"room_id_str\": \"5006340\",\n" +
            "        \"room_name\": \"userid_10001_0000000001@chat.example userid_10002_0000000002@chat.example\",\n" +
            "        \"room_type\": \"single\",\n" +
            "        \"status\": \"read\",\n" +
            "        \"timestamp\": \"2019-12-02T07:09:05Z\",\n" +
            "        \"topic_id\": 5006340,\n" +
            "        \"topic_id_str\": \"5006340\",\n" +
            "        \"type\": \"text\",\n" +
            "        \"unique_temp_id\": \"android_1575270544189cw3s1bikd3c580845bcdfffb\",\n" +
            "        \"unix_nano_timestamp\": 1575270545202573000,\n" +
            "        \"unix_timestamp\": 1575270545,\n" +
            "        \"user_avatar\": {\n" +
            "          \"avatar\": {\n" +
            "            \"url\": \"https://cdn.example/image/upload/user-avatar.jpg\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"user_avatar_url\": \"https://cdn.example/image/upload/user-avatar.jpg\",\n" +
            "        \"user_id\": 48948794,\n" +
            "        \"user_id_str\": \"48948794\",\n" +
            "        \"username\": \"Sample User\"\n" +
            "      }");

    Comment comment = new CommentProcessorRootChain().process(data);
    System.out.println(comment.getForwarded());
  }
}
