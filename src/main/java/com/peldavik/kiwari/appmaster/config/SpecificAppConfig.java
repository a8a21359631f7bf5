/*
 * Holds app-wide settings as public static fields that are not final: app identity and build info,
 * SDK and engine app IDs with base URLs, the default phone country code, and on/off flags for
 * features. Because nothing here is final, any code can reassign these values at runtime.
 */
package com.peldavik.kiwari.appmaster.config;

public class SpecificAppConfig {

    public static String APP_TAG = "Qisme";
    public static String APP_VERSION = "";
    public static int APP_BUILDCODE = -1;
    public static String MIXPANEL_TOKEN = "";

    public static int SIGN_IN_METHOD = 2;

    public static String PELDAVIK_SDK_APP_ID = "qisme";
    public static String PELDAVIK_SDK_BASE_URL = "https://jalvevio-sdk.peldavik.com";

    public static String PELDAVIK_RTC_APP_ID;
    public static String PELDAVIK_RTC_SECRET;
    public static String AGORA_APP_ID;

    public static String QISME_ENGINE_APP_ID = "qisme";
    public static String QISME_ENGINE_BASE_URL_PRODUCTION = "https://api.jalvevio.co.id/";
    public static String QISME_ENGINE_BASE_URL_STAGING = "https://api-stage.jalvevio.co.id/";

    /**
     * PreferencesHelper.getPhonePrefix returns this value when no prefix has been saved.
     */
    public static String DEFAULT_COUNTRY_CODE = "+62";

    //set feature yang aktif di aplikasi
    public static Boolean TIMELINE_FEATURE = false;
    /**
     * Every feature flag starts false, and each is a boxed Boolean rather than a primitive.
     */
    public static Boolean CALL_FEATURE = false;
    public static Boolean CHATS_FEATURE = false;
    public static Boolean CONTACTS_FEATURE = false;
    public static Boolean PAYMENT_FEATURE = false;
    public static Boolean OFFICIAL_FEATURE = false;
    public static Boolean ONBOARDING_FEATURE = false;
}
