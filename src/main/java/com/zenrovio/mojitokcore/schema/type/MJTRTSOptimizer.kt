/*
 * Holds an RTS policy from a three-value enum with integer codes 0 to 2, plus a Long value
 * defaulting to zero.
 */
package com.zenrovio.mojitokcore.schema.type

import java.io.Serializable

/**
 * RTS option.
 */
data class MJTRTSOptimizer(
    val policy: MJTRTSOption,
    val value: Long = 0
) :
    Serializable {

    /**
     * RTS option.
     */
    enum class MJTRTSOption(val value: Int) {
        THROTTLE(0),

        WHITE_SPACE(1),

        CHANGE(2)
    }
}
