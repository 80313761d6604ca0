package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

/** The latest sleep session imported from Health Connect (epoch ms). */
@Serializable
data class SleepSummary(val start: Long, val end: Long)
