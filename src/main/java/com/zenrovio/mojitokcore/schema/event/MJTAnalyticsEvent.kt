/*
 * r is copied into its own mutable list, so later additions leave the caller's list untouched.
 */
package com.zenrovio.mojitokcore.schema.event

/** One analytics event: ts (ISO instant), s (source code), et (event code), r (resource ids). */
class MJTAnalyticsEvent(
    val ts: String,
    val s: String,
    val et: String,
    r: List<String>
) {
    val r: MutableList<String> = r.toMutableList()
}
