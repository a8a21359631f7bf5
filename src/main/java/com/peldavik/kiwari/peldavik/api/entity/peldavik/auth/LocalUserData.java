/*
 * Keeps the local user's tokens and profile as a single ORMLite row and lets them pass between
 * Android components as a Parcelable. The static from method builds an instance from a login
 * result, a verification result and Firebase details, and marks it unsynced. writeToParcel and the
 * Parcel constructor walk the same fixed field order, so a field added to one must be added to the
 * other at the same position.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.login_result.LoginResult;
import com.peldavik.kiwari.peldavik.api.entity.verification_result.VerificationResult;

@DatabaseTable
public class LocalUserData implements Parcelable {

    /**
     * Rebuilds instances for Android through the protected Parcel constructor; newArray returns an
     * array of nulls for the framework to fill.
     */
    public static final Creator<LocalUserData> CREATOR = new Creator<LocalUserData>() {
        @Override
        public LocalUserData createFromParcel(Parcel in) {
            return new LocalUserData(in);
        }

        @Override
        public LocalUserData[] newArray(int size) {
            return new LocalUserData[size];
        }
    };
    @DatabaseField
    String nonce;
    @DatabaseField
    String myPeldavikMail;
    @DatabaseField
    String phoneNumber;
    @DatabaseField
    String myRtKey;
    @DatabaseField
    String peldavikUsername;
    @DatabaseField
    String myAvatar;
    /**
     * Taken by from from the login result's user id, and read back last from a parcel.
     */
    @DatabaseField
    long myUserId;
    /**
     * No setter exists for firstSyncTime here; it gets a value only from a parcel or from a row
     * ORMLite loads, and starts at zero otherwise.
     */
    @DatabaseField
    long firstSyncTime;
    @DatabaseField
    String myNumber;
    /**
     * Each constructor leaves this false; only setContactReady, a parcel or a loaded row make it
     * true.
     */
    @DatabaseField
    boolean contactReady;
    // Single-row table: the local user always has id 1
    @DatabaseField(id = true)
    final long id = 1L;
    /**
     * User
     */
    @DatabaseField
    String firebaseId;
    @DatabaseField
    String firebaseToken;
    /**
     * === auth ===
     */
    @DatabaseField
    String peldavikToken;
    @DatabaseField
    String accessToken;
    @DatabaseField
    String identityToken;
    @DatabaseField
    boolean synced = false;
    /**
     * This default is kept by the no-argument and six-argument constructors and by from, none of
     * which call setAppId.
     */
    @DatabaseField
    String appId = "kiwari-prod";
    @DatabaseField
    String myContact;
    // == end == auth

    public LocalUserData() {
        contactReady = false;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, the three tokens, synced as a byte,
     * appId, mail, nonce, myContact, the Firebase pair, phone, username, avatar, myRtKey,
     * firstSyncTime, the contactReady byte, then the user id.
     */
    protected LocalUserData(Parcel in) {
        contactReady = false;
        // Stored id is skipped; it is always 1
        in.readLong();
        peldavikToken = in.readString();
        accessToken = in.readString();
        identityToken = in.readString();
        // A boolean travels as one byte, and any non-zero value reads back as true.
        synced = in.readByte() != 0;
        appId = in.readString();
        myPeldavikMail = in.readString();
        nonce = in.readString();
        myContact = in.readString();
        firebaseId = in.readString();
        firebaseToken = in.readString();
        phoneNumber = in.readString();
        peldavikUsername = in.readString();
        myAvatar = in.readString();
        myRtKey = in.readString();
        firstSyncTime = in.readLong();
        contactReady = in.readByte() != 0;
        // myUserId is read last; reading one value more or fewer than was written shifts every
        // later field.
        myUserId = in.readLong();
    }

    /**
     * Sets only the tokens and appId; profile, Firebase and contact fields stay null and synced
     * stays false.
     */
    public LocalUserData(String peldavikToken, String accessToken, String identityToken, String appId) {
        this.peldavikToken = peldavikToken;
        this.accessToken = accessToken;
        this.identityToken = identityToken;
        this.appId = appId;
    }

    public LocalUserData(String peldavikToken, String accessToken, String identityToken, String appId, String myContact) {
        this.peldavikToken = peldavikToken;
        this.accessToken = accessToken;
        this.identityToken = identityToken;
        this.appId = appId;
        this.myContact = myContact;
    }

    /**
     * Unlike the other token constructors, this one takes mail and nonce and leaves appId at its
     * default.
     */
    public LocalUserData(String peldavikToken, String accessToken, String identityToken, String userMail, String nonce, String myContact) {
        this.peldavikToken = peldavikToken;
        this.accessToken = accessToken;
        this.identityToken = identityToken;
        this.myPeldavikMail = userMail;
        this.nonce = nonce;
        this.myContact = myContact;
    }

    public String getMyNumber() {
        return myNumber;
    }

    public void setMyNumber(String myNumber) {
        this.myNumber = myNumber;
    }

    public long getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(long myUserId) {
        this.myUserId = myUserId;
    }

    public String getMyRtKey() {
        return myRtKey;
    }

    public void setMyRtKey(String myRtKey) {
        this.myRtKey = myRtKey;
    }

    public String getPeldavikUsername() {
        return peldavikUsername;
    }

    public void setPeldavikUsername(String peldavikUsername) {
        this.peldavikUsername = peldavikUsername;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getFirebaseId() {
        return firebaseId;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public String getPeldavikToken() {
        return peldavikToken;
    }

    public void setPeldavikToken(String peldavikToken) {
        this.peldavikToken = peldavikToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getIdentityToken() {
        return identityToken;
    }

    public void setIdentityToken(String identityToken) {
        this.identityToken = identityToken;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMyPeldavikMail() {
        return myPeldavikMail;
    }

    public void setMyPeldavikMail(String myPeldavikMail) {
        this.myPeldavikMail = myPeldavikMail;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getMyContact() {
        return myContact;
    }

    public void setMyContact(String myContact) {
        this.myContact = myContact;
    }

    public String getMyAvatar() {
        return myAvatar;
    }

    public void setMyAvatar(String myAvatar) {
        this.myAvatar = myAvatar;
    }

    /**
     * Copies the access and identity tokens from verificationResult, and the id, mail, myRtKey,
     * avatar, peldavik token and username from the user inside loginResult; the same phoneNumber
     * goes into both myContact and phoneNumber. Both result objects, loginResult's results and its
     * user must be non-null, since each is dereferenced. myNumber, firstSyncTime, contactReady and
     * appId keep their defaults.
     */
    public static LocalUserData from(LoginResult loginResult, VerificationResult verificationResult, String firebaseId, String firebaseToken, String phoneNumber, String nonce) {
        LocalUserData localUserData = new LocalUserData();
        localUserData.setAccessToken(verificationResult.getAccessToken());
        localUserData.setFirebaseId(firebaseId);
        localUserData.setFirebaseToken(firebaseToken);
        localUserData.setIdentityToken(verificationResult.getIdentityToken());
        localUserData.setMyContact(phoneNumber);
        localUserData.setMyUserId(loginResult.getResults().getUser().getId());
        localUserData.setMyPeldavikMail(loginResult.getResults().getUser().getEmail());
        localUserData.setMyRtKey(loginResult.getResults().getUser().getRtKey());
        localUserData.setMyAvatar(loginResult.getResults().getUser().getAvatarUrl());
        localUserData.setNonce(nonce);
        localUserData.setPhoneNumber(phoneNumber);
        localUserData.setPeldavikToken(loginResult.getResults().getUser().getToken());
        localUserData.setPeldavikUsername(loginResult.getResults().getUser().getUsername());
        localUserData.setSynced(false);
        return localUserData;
    }

    public boolean isContactReady() {
        return contactReady;
    }

    public void setContactReady(boolean contactReady) {
        this.contactReady = contactReady;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written only to keep the layout aligned with the reader, which discards it.
        dest.writeLong(id);
        dest.writeString(peldavikToken);
        dest.writeString(accessToken);
        dest.writeString(identityToken);
        // synced and contactReady are written as 1 or 0, because they are stored in the parcel as
        // bytes rather than booleans.
        dest.writeByte((byte) (synced ? 1 : 0));
        dest.writeString(appId);
        dest.writeString(myPeldavikMail);
        dest.writeString(nonce);
        dest.writeString(myContact);
        dest.writeString(firebaseId);
        dest.writeString(firebaseToken);
        dest.writeString(phoneNumber);
        dest.writeString(peldavikUsername);
        dest.writeString(myAvatar);
        dest.writeString(myRtKey);
        dest.writeLong(firstSyncTime);
        dest.writeByte((byte) (contactReady ? 1 : 0));
        dest.writeLong(myUserId);
    }
}
