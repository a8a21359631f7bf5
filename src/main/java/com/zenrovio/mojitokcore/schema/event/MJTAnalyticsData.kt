package com.zenrovio.mojitokcore.schema.event

/** The analytics payload: SDK version, analytics version, platform and the events. */
data class MJTAnalyticsData(
    val sv: String,
    val av: String,
    val p: String,
    val events: List<MJTAnalyticsEvent>
)
