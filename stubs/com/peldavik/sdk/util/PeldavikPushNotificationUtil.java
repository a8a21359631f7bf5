/* Stand-in for the older chat SDK's push notification helper (com.peldavik.sdk.util.PeldavikPushNotificationUtil): written from its callers. */
package com.peldavik.sdk.util;

public class PeldavikPushNotificationUtil {
}
