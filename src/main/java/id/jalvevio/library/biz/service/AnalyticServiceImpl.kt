/*
 * Forwards analytics calls straight to Firebase Analytics, fetching the instance from the passed
 * context on every call, so this class keeps no state of its own.
 */
package id.jalvevio.library.biz.service

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends events and user properties to Firebase Analytics through the instance of the context given.
 */
class AnalyticServiceImpl : AnalyticService {

  override fun firebaseEvent(eventName: String, bundle: Bundle, context: Context) {
    FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
  }

  override fun firebaseUserProperties(propertyName: String, value: String, context: Context) {
    FirebaseAnalytics.getInstance(context).setUserProperty(propertyName, value)
  }
}
