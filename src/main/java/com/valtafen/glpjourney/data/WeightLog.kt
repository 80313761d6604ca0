package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

/**
 * One weigh-in in pounds; source is "manual" unless imported (e.g. "health_connect").
 */
@Serializable
data class WeightLog(
    val id: String = newId(),
    val at: Long,
    val lb: Double,
    val source: String = "manual",
)
