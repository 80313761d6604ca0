package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

/**
 * The latest sleep session read from Health Connect, as start and end epoch millis.
 */
@Serializable
data class SleepLog(
    val start: Long,
    val end: Long,
)
