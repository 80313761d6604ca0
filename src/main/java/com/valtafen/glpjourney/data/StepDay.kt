/*
 * Serializable record pairing a day, kept as a string, with its step count.
 */
package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

@Serializable
data class StepDay(
    val day: String,
    val steps: Long,
)
