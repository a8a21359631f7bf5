/*
 * Holds client settings for the messaging API: two base URLs, an MQTT address, HTTP timeouts,
 * device descriptors and a shared ORMLite database connection. The file-based constructor opens a
 * SQLite JDBC connection into a static field, so every AppConfig instance and subclass sees
 * whichever source was assigned last. getOkHttp builds one OkHttp client from the current timeout
 * values on first use and caches it. Timeout setters therefore only take effect after
 * recreateOkHttp drops the cached client and builds a new one. buildForUri joins one of the two
 * base URLs with a caller-supplied path.
 */
package com.peldavik.kiwari.peldavik.api.conf;

import com.j256.ormlite.jdbc.JdbcConnectionSource;
import com.j256.ormlite.support.ConnectionSource;

import java.io.File;
import java.sql.SQLException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

public class AppConfig {

    private String baseKiwariUrl = "https://api.messenger-app.example/";
    private String appId = "YOUR_APP_ID";
    private String basePeldavikUrl = "https://api.messaging-sdk.example/";
    String mqttUrl = "ssl://mqtt.messaging-sdk.example:1885";
    /**
     * All three timeouts are in seconds, because getOkHttp applies them with TimeUnit.SECONDS.
     */
    long connectTimeout = 30;
    long callTimeout = 30;
    long readTimeout = 30;
    String versionName = "3.1.1";
    private static String androidVersionName;
    String brand = "SamplePhone";
    String model = "SampleVendor";
    String osVersion = "1.2.2";
    boolean usingOldAndroidNetwork = false;

    /**
     * Stays null until the first getOkHttp call and is set back to null briefly by recreateOkHttp.
     */
    private OkHttpClient mOkHttpClient;


    /**
     * Static, so it is shared by every instance, and each constructor that assigns it replaces the
     * source for all of them.
     */
    protected static ConnectionSource mConnectionSource;

    /**
     * Assigns no connection source, so getConnectionSource returns whatever an earlier constructor
     * set, or null if none ran.
     */
    public AppConfig() {
    }

    /**
     * The JDBC URL is "jdbc:sqlite:" followed by the absolute path of the file. On SQLException
     * the error is only logged, and the static source keeps its previous value.
     */
    public AppConfig(File dbPath) {
        try {
            mConnectionSource = new JdbcConnectionSource("jdbc:sqlite:" + dbPath.getAbsolutePath());

        } catch (SQLException e) {
            Logger.getLogger(AppConfig.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    public boolean isUsingOldAndroidNetwork() {
        return usingOldAndroidNetwork;
    }

    public void setUsingOldAndroidNetwork(boolean usingOldAndroidNetwork) {
        this.usingOldAndroidNetwork = usingOldAndroidNetwork;
    }

    /**
     * May return null if no constructor that opens a database has run in this process.
     */
    public ConnectionSource getConnectionSource() {
        return mConnectionSource;

    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * A client built before any timeout setter is called uses the 30-second defaults. Later calls
     * return that same cached client unchanged.
     */
    public OkHttpClient getOkHttp() {
        if (mOkHttpClient != null) {
            return mOkHttpClient;
        }

        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .callTimeout(callTimeout, TimeUnit.SECONDS)
                .build();

        return mOkHttpClient;
    }

    /**
     * Needed after calling a timeout setter, since the cached client keeps the values it was built
     * with.
     */
    public void recreateOkHttp() {
        mOkHttpClient = null;
        getOkHttp();
    }

    /**
     * The path is appended as is, with no slash added or removed. A path that begins with "/"
     * therefore produces a double slash after the base URL.
     */
    public String buildForUri(boolean usePeldavik, String path) {
        return new StringBuilder(usePeldavik ? basePeldavikUrl : baseKiwariUrl)
                .append(path)
                .toString();
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getMqttUrl() {
        return mqttUrl;
    }

    public void setMqttUrl(String mqttUrl) {
        this.mqttUrl = mqttUrl;
    }

    public void setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setCallTimeout(long callTimeout) {
        this.callTimeout = callTimeout;
    }

    public void setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
    }

    public String getBrand() {
        return brand;
    }
}
