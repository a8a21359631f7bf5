/*
 * Declares two analytics calls, one for a named event with a Bundle and one for a user property,
 * each taking a Context.
 */
package id.jalvevio.library.biz.service

import android.content.Context
import android.os.Bundle

interface AnalyticService {

  fun firebaseEvent(eventName: String, bundle: Bundle, context: Context)

  fun firebaseUserProperties(propertyName: String, value: String, context: Context)
}
