/*
 * Serializable mood entry with an integer rating; the id defaults to a fresh random UUID.
 */
package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

@Serializable
data class MoodLog(
    val id: String = newId(),
    val at: Long,
    val rating: Int,
    val note: String = ""
)
