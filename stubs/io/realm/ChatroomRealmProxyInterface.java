package io.realm;

import com.peldavik.kiwari.appmaster.model.pojo.*;
import java.util.Date;

/**
 * Stands in for the accessor interface that Realm's annotation processor of the model's time wrote
 * for Chatroom (this naming, without the package prefix, is older than the served Realm 10's
 * processor): the realmGet$/realmSet$ accessors the model class declares.
 */
public interface ChatroomRealmProxyInterface {
    AdditionalInfos realmGet$additionalInfos();
    RealmList realmGet$admins();
    String realmGet$chatAvatarUrl();
    String realmGet$chatName();
    com.peldavik.kiwari.appmaster.model.pojo.Creator realmGet$creator();
    String realmGet$distinctId();
    RealmList realmGet$groupAdmins();
    String realmGet$groupAvatarUrlSdk();
    String realmGet$group_avatar_url();
    long realmGet$id();
    int realmGet$idx();
    boolean realmGet$isGroupChat();
    boolean realmGet$isOfficialChat();
    boolean realmGet$isPinChat();
    boolean realmGet$is_channel();
    String realmGet$lastMessage();
    long realmGet$lastMessageId();
    Date realmGet$lastMessageTimestamps();
    Integer realmGet$pinChatRoomId();
    String realmGet$peldavikRoomId();
    String realmGet$peldavikTopicId();
    String realmGet$peldavik_room_name();
    int realmGet$unreadCount();
    RealmList realmGet$users();
    void realmSet$additionalInfos(AdditionalInfos additionalInfos);
    void realmSet$admins(RealmList admins);
    void realmSet$chatAvatarUrl(String chatAvatarUrl);
    void realmSet$chatName(String chatName);
    void realmSet$creator(com.peldavik.kiwari.appmaster.model.pojo.Creator creator);
    void realmSet$distinctId(String distinctId);
    void realmSet$groupAdmins(RealmList groupAdmins);
    void realmSet$groupAvatarUrlSdk(String groupAvatarUrlSdk);
    void realmSet$group_avatar_url(String group_avatar_url);
    void realmSet$id(long id);
    void realmSet$idx(int idx);
    void realmSet$isGroupChat(boolean isGroupChat);
    void realmSet$isOfficialChat(boolean isOfficialChat);
    void realmSet$isPinChat(boolean isPinChat);
    void realmSet$is_channel(boolean is_channel);
    void realmSet$lastMessage(String lastMessage);
    void realmSet$lastMessageId(long lastMessageId);
    void realmSet$lastMessageTimestamps(Date lastMessageTimestamps);
    void realmSet$pinChatRoomId(Integer pinChatRoomId);
    void realmSet$peldavikRoomId(String peldavikRoomId);
    void realmSet$peldavikTopicId(String peldavikTopicId);
    void realmSet$peldavik_room_name(String peldavik_room_name);
    void realmSet$unreadCount(int unreadCount);
    void realmSet$users(RealmList users);
}
