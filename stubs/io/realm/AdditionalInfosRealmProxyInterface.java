package io.realm;

import com.peldavik.kiwari.appmaster.model.pojo.*;
import java.util.Date;

/**
 * Stands in for the accessor interface that Realm's annotation processor of the model's time wrote
 * for AdditionalInfos (this naming, without the package prefix, is older than the served Realm 10's
 * processor): the realmGet$/realmSet$ accessors the model class declares.
 */
public interface AdditionalInfosRealmProxyInterface {
    String realmGet$autoResponder();
    String realmGet$autoStarter();
    String realmGet$categoryAs();
    String realmGet$inviteUrl();
    String realmGet$subscriber();
    Tag realmGet$tag();
    String realmGet$username();
    void realmSet$autoResponder(String autoResponder);
    void realmSet$autoStarter(String autoStarter);
    void realmSet$categoryAs(String categoryAs);
    void realmSet$inviteUrl(String inviteUrl);
    void realmSet$subscriber(String subscriber);
    void realmSet$tag(Tag tag);
    void realmSet$username(String username);
}
